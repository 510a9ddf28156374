/*
 * Binds featured products from HomeData into horizontal rows of name, price and image. The image
 * address is derived from the product id and loaded through the shared client from
 * HttpClientProvider.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.model.HomeData;
import com.lorvolin.model.Product;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

public final class HomeProductAdapter extends BaseAdapter {

	private LayoutInflater layoutInflater = null;

	/**
	 * Given by the caller; getView indexes getFeaturedProducts() with each position, so the count
	 * must not exceed that list's size.
	 */
	private int count = 0;
	private Activity activity = null;
	private ProductViewHolder holder = null;
	private HomeData homeData;

	public HomeProductAdapter(final HomeActivity activity,
			final int count, final HomeData homeData) {
		this.count = count;
		this.activity = activity;
		this.homeData = homeData;
		layoutInflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {

		if (convertView == null) {
			// Inflating against parent without attaching gives the row the parent's layout
			// parameters; the adapter view adds the row itself.
			convertView = layoutInflater.inflate(
					R.layout.row_horizontal_product, parent, false);
			holder = new ProductViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.productName);
			holder.priceView = (TextView) convertView.findViewById(R.id.price);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.featuredProductIV);
			convertView.setTag(holder);
		} else {
			holder = (ProductViewHolder) convertView.getTag();
		}

		// With no featured list, the row is returned without binding.
		if (homeData.getFeaturedProducts() != null) {

			Product productData = (Product) homeData.getFeaturedProducts().get(position);

			holder.nameView.setText(productData.getProductName());
			holder.priceView.setText("$"
					+ InputValidator.formatPrice(productData.getProductPrice()));
			// The id is trimmed and followed by "1" and ".jpg", so id "42" ends the address in
			// "421.jpg" before it is encoded.
			String imageUrl = "https://images2.shop.example/mobile/120/"
					+ productData.getProductId().trim() + "1" + ".jpg";

			imageUrl = InputValidator.encodeUrl(imageUrl);

			// Loads the image into the row's ImageView, scaled to fit inside its bounds.
			HttpClientProvider.getClient().load(imageUrl)
					.fit()
					.centerInside()
					.into(holder.imageView);
		}
		return convertView;
	}
}
