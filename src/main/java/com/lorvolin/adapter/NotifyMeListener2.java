/*
 * Opens the notify-me screen for a promotion product. A tap marks the product at the listener's
 * position as notify-me in the adapter's shared list and logs an analytics event with the numeric
 * id. It then starts NotifyMeActivity with the id as a string extra.
 */
package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvolin.activity.NotifyMeActivity;
import com.lorvolin.model.BannerProduct;

final class NotifyMeListener2 implements View.OnClickListener {

	/** The adapter. */
	final PromotionProductAdapter adapter;

	/** The position. */
	final int position;

	/**
	 * Instantiates a new notify me listener.
	 * 
	 * @param adapter
	 *            the adapter
	 * @param position
	 *            the position
	 */
	NotifyMeListener2(PromotionProductAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		String productId = ((BannerProduct) adapter.products.get(position)).getProductId();
		((BannerProduct) adapter.products.get(position)).setNotifyMe(true);
		// A non-numeric id throws here, after the flag is already set but before the screen opens.
		int productIdInt = Integer.parseInt(productId);
		adapter.analyticsTracker.trackEvent("Promotion Banner Screen", "Click", "Notify Me", productIdInt);
		Intent intent = new Intent(adapter.activity, NotifyMeActivity.class);
		intent.putExtra("productId", productId);
		adapter.activity.startActivity(intent);
	}

}
