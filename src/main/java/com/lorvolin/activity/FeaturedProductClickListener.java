/*
 * Opens ProductDetailActivity for a tapped featured product and passes its productId. The row
 * position indexes getFeaturedProducts() of the HomeData captured at construction.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.HomeData;
import com.lorvolin.model.Product;

final class FeaturedProductClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;
	final HomeData data;

	FeaturedProductClickListener(final HomeActivity activity, final HomeData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {
		// The list is read on every tap, so it must stay in the same order as the adapter's rows,
		// or a different product opens.
		final Product products = data.getFeaturedProducts().get(position);
		final String productId = products.getProductId();
		final Intent productIntent = new Intent(activity,
				ProductDetailActivity.class);
		productIntent.putExtra("productId", productId);
		activity.startActivity(productIntent);
	}

}
