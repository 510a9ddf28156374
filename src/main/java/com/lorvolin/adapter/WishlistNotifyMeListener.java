package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvolin.activity.NotifyMeActivity;
import com.lorvolin.util.AppState;

/**
 * This listener marks the given product for notification and opens the notify me screen for it.
 */
final class WishlistNotifyMeListener implements OnClickListener {
	
	final WishlistAdapter adapter;
	final int position;
	
	/**
	 * This constructor will initialize the required values for Wishlist adapter and the position argument
	 * to get the appropriate product id to be used in this list.
	 */
	WishlistNotifyMeListener(WishlistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * This method will open the notify me screen for the product of this row.
	 */
	@Override
	public final void onClick(View view) {
		String productId = adapter.items.get(position).getProduct().getProductId();
		AppState.productId = productId;
		// Flagging the product here makes the adapter draw its notify-me button disabled on the
		// next bind.
		adapter.items.get(position).getProduct().setNotifyMe(true);
		
		// The id is parsed only for the event value, and a non-numeric id throws here.
		int value = Integer.parseInt(productId);
		adapter.tracker.trackEvent( "Wishlist Screen", "Click", "Notify Me", value);
		
		AppState.refreshWishlist = true;
		
		// The product id is kept in AppState and is also passed as the "productId" extra.
		Intent notifyMe_i = new Intent(adapter.activity, NotifyMeActivity.class);
		notifyMe_i.putExtra("productId", productId);
		adapter.activity.startActivity(notifyMe_i);
	}
}
