package com.lorvolin.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.lorvolin.activity.WishlistActivity;

/**
 * This listener will be triggered when the user clicks on the remove button in the wishlist
 * adapter. It asks the wishlist screen to remove the given product.
 */
final class WishlistRemoveListener implements OnClickListener {

	final WishlistAdapter adapter;
	final int position;
			
	/**
	 * This constructor will initialize the required variables to be used for the wishlist adapter.
	 */
	WishlistRemoveListener(WishlistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * This method will ask the wishlist activity to remove the product of this row.
	 */
	@Override
	public final void onClick(View view) {
		String productId = adapter.items.get(position).getProduct().getProductId();
		
		// The id is parsed only for the event value. A non-numeric id throws before removal is
		// requested.
		int value = Integer.parseInt(productId);
		adapter.tracker.trackEvent( "Wishlist Screen", "Click", "Remove from Wishlist", value);

		// This cast holds because the adapter's constructor accepts only a WishlistActivity.
		WishlistActivity wishlistActivity = (WishlistActivity)adapter.activity;
		wishlistActivity.removeProduct(productId);
	}
}
