/*
 * Opens the sort dialog on the UI thread when the sort control is tapped, and skips it if the
 * activity is finishing.
 */
package com.lorvolin.activity;

import android.view.View;

final class WishlistSortClickListener implements android.view.View.OnClickListener {

	WishlistSortClickListener(WishlistActivity wishlistactivity) {
		activity = wishlistactivity;
	}

	@Override
	public final void onClick(View view) {
		if(!activity.isFinishing())
			activity.runOnUiThread(new WishlistSortDialog(this));
	}

	final WishlistActivity activity;
}
