/*
 * Opens product detail for the tapped row, using the product id at the same position in
 * activity.products, so the adapter's rows must follow the order of that list.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.BannerProduct;

final class PromotionProductItemClickListener implements AdapterView.OnItemClickListener {
	final PromotionProductActivity activity;

	PromotionProductItemClickListener(PromotionProductActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		BannerProduct product = activity.products.get(position);
		Intent intent = new Intent(activity, ProductDetailActivity.class);
		intent.putExtra("productId", product.getProductId());
	    activity.startActivity(intent);
	}
}
