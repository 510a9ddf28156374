/*
 * Opens ProductGalleryActivity for the ProductDetail captured at construction, passing that
 * detail's product id and its image count as extras.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.model.ProductDetail;

final class ProductGalleryOpenClickListener implements View.OnClickListener {

	ProductGalleryOpenClickListener(ProductDetailActivity activity, ProductDetail productDetail) {
		this.activity = activity;
		detail = productDetail;
	}

	public final void onClick(View v) {
		// The image quantity arrives as text and must parse as an int after trimming; for example
		// " 4 " becomes 4, which is sent as an int extra.
		int imageCount = Integer.parseInt(detail.getProductImageQuantity().trim());
		Class class1 = ProductGalleryActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("productId", detail.getProductId());
		intent.putExtra("imageCount", imageCount);
		activity.startActivity(intent);
	}

	final ProductDetailActivity activity;
	final ProductDetail detail;
}
