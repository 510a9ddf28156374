/*
 * Opens another product detail screen for a tapped recommended product, sending that product's id.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Product;
import com.lorvolin.model.ProductDetail;

final class ProductRecommendedItemClickListener implements AdapterView.OnItemClickListener {
	ProductRecommendedItemClickListener(ProductDetailActivity activity, ProductDetail productDetail) {
		this.activity = activity;
		detail = productDetail;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// The position indexes the recommendation list of the ProductDetail captured when the
		// listener was built, not a list read from the activity at click time.
		Product prod = (Product) detail.getRecommendedProducts().get(position);
		Class class1 = ProductDetailActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("productId", prod.getProductId());
		activity.startActivity(intent);
	}

	final ProductDetailActivity activity;
	final ProductDetail detail;
}
