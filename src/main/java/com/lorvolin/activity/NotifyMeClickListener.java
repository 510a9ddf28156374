/*
 * Logs a "Notify Me" analytics event with the product id as its numeric value, then opens
 * NotifyMeActivity for that product.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class NotifyMeClickListener
	implements View.OnClickListener
{

	NotifyMeClickListener(ProductDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		// The id must parse as an int after trimming, or the screen does not open.
		int productNumber = Integer.parseInt(activity.productId.trim());
		activity.tracker.trackEvent("Product Detail Screen", "Click", "Notify Me", productNumber);
		Class class1 = NotifyMeActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("productId", activity.productId);
		activity.startActivity(intent);
	}

	final ProductDetailActivity activity;
}
