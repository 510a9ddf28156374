package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvolin.activity.ClearanceActivity;
import com.lorvolin.activity.NewProductActivity;
import com.lorvolin.activity.NotifyMeActivity;
import com.lorvolin.activity.ProductListActivity;

/**
 * Class to handle Notify me button clicks in the product list view.
 * 
 */
final class NotifyMeListener implements View.OnClickListener {
	/**
	 * Parent adapter
	 */
	final ProductListAdapter adapter;

	/**
	 * Position of the product
	 */
	final int position;

	/**
	 * Ctor.
	 * 
	 * @param _adapter
	 *            Parent adapter
	 * @param _position
	 *            Position of product in list
	 */
	NotifyMeListener(ProductListAdapter _adapter, int _position) {
		adapter = _adapter;
		position = _position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {
		String productId = adapter.products.get(position).getProductId();
		// The flag is set before the screen opens, so the next bind of this row shows the
		// out-of-stock label instead of the button.
		adapter.products.get(position).setNotifyMe(true);
		// A non-numeric id throws here, before the notify screen starts.
		int id = Integer.parseInt(productId);
		// Only these three screens send an analytics event. Any other activity sends none.
		if (adapter.activity instanceof ProductListActivity) {
			adapter.analyticsTracker.trackEvent("Product List Screen", "Click",
					"Notify Me", id);

		} else if (adapter.activity instanceof NewProductActivity) {
			adapter.analyticsTracker.trackEvent(
					"New Product List Screen", "Click", "Notify Me", id);
		} else if (adapter.activity instanceof ClearanceActivity) {
			adapter.analyticsTracker.trackEvent(
					"Clearance List Screen", "Click", "Notify Me", id);
		}

		// Starts notify me screen for the product
		Intent i = new Intent(adapter.activity, NotifyMeActivity.class);
		i.putExtra("productId", productId);
		adapter.activity.startActivity(i);
	}
}
