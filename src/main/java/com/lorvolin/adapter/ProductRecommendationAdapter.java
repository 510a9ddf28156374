/*
 * Supplies the cells of a recommended products strip on the product detail screen. Each cell shows
 * a name, a dollar price and the product's first image, read from the detail object's recommended
 * products list.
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
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.model.Product;
import com.lorvolin.model.ProductDetail;
import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

/**
 * This Custom Adapter class used to show Recommended Products list
 *
 */
public final class ProductRecommendationAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	private ProductRecommendationHolder holder;
	/**
	 * Supplied by the caller. It must not exceed the recommended list's size, since getView
	 * indexes that list by position.
	 */
	private int count;
	private Activity activity;
	/**
	 * Must be non-null, because getView dereferences it for every cell even though the list inside
	 * may be null.
	 */
	private ProductDetail productDetail;

	public ProductRecommendationAdapter(ProductDetailActivity activity,
			int count, ProductDetail productDetail) {

		this.count = count;
		this.activity = (Activity) activity;
		this.productDetail = productDetail;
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
			// Inflated against the parent without attaching to it, so the layout's own size
			// parameters apply.
			viewToUse = inflater.inflate(
					R.layout.row_horizontal_product_detail, parent, false);
			holder = new ProductRecommendationHolder();
			holder.productNameText = (TextView) viewToUse
					.findViewById(R.id.productName);
			holder.priceText = (TextView) viewToUse
					.findViewById(R.id.price);
			holder.featuredImage = (ImageView) viewToUse
					.findViewById(R.id.featuredProductIV);
			viewToUse.setTag(holder);
		} else {
			viewToUse = view;
			holder = (ProductRecommendationHolder) viewToUse.getTag();
		}
		if (productDetail.getRecommendedProducts() != null) {
			// Elements are cast to Product, so the list must hold only Product objects.
			Product product = (Product) productDetail.getRecommendedProducts().get(
					position);
			holder.productNameText.setText(product.getProductName());
			holder.priceText.setText("$"
					+ InputValidator.formatPrice(product.getProductPrice()));

			// Example: id " 4567" is trimmed to "4567" and loads "45671.jpg", image number 1.
			String imageUrl = "https://images2.store.example/mobile/120/"
					+ product.getProductId().trim() + "1.jpg";
			HttpClientProvider.getClient().load(InputValidator.encodeUrl(imageUrl)).fit().centerInside()
					.into(holder.featuredImage);
		}
		return viewToUse;
	}
}
