/*
 * Supplies the image cells of a product gallery. Each cell loads a picture through the shared
 * image client, scaled to fit inside the cell, from a URL built from the product id and the cell's
 * position.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lorvolin.R;
import com.lorvolin.activity.ProductGalleryActivity;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

/**
 * This custom Adapter class used to show Product Gallery
 *
 */
public final class ProductGalleryAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	private GalleryHolder holder;
	/**
	 * The number of gallery images. Positions 0 to count-1 map to image numbers 1 to count.
	 */
	private int count;
	private Activity activity;
	String productId;

	public ProductGalleryAdapter(ProductGalleryActivity activity, int count,
			String productId) {

		this.count = count;
		this.activity = (Activity) activity;
		this.productId = productId;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return count;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		View viewToUse = null;

		if (view == null) {
			// Inflated against the parent without attaching to it, so the layout's size parameters
			// are honoured.
			viewToUse = inflater.inflate(R.layout.row_product_image_gallery,
					parent, false);

			holder = new GalleryHolder();
			holder.productImage = (ImageView) viewToUse
					.findViewById(R.id.productIV);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (GalleryHolder) viewToUse.getTag();
		}
		// Example: id " 4567 " at position 2 is trimmed to "4567", then 3 is appended, giving
		// "45673.jpg".
		if (productId != null) {
			// Gallery image numbers start at 1
			String imageUrl = "https://images2.store.example/mobile/120/"
					+ productId.trim() + String.valueOf((position + 1)) + ".jpg";
			HttpClientProvider.getClient().load(InputValidator.encodeUrl(imageUrl)).fit().centerInside()
					.into(holder.productImage);
		}
		return viewToUse;
	}

}
