/*
 * Builds the single-choice sort dialog from the activity's sortOptions, with lastPosition
 * preselected. The choice, Cancel and OK listeners all reach the activity through this object's
 * listener field.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

import com.lorvolin.R;

final class WishlistSortDialog implements Runnable {

	WishlistSortDialog(WishlistSortClickListener wishlistsortclicklistener) {
		listener = wishlistsortclicklistener;
	}

	@Override
	public final void run() {
		// The second argument is the theme passed to AlertDialog.Builder.
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(listener.activity, 2);
		builder.setTitle(listener.activity.getString(R.string.sort_by)).setCancelable(false).setSingleChoiceItems(listener.activity.sortOptions, listener.activity.lastPosition, new WishlistSortChoiceListener(this)).setNegativeButton(listener.activity.getString(R.string.cancel), new WishlistSortCancelListener(this)).setPositiveButton("OK", new WishlistSortOkListener(this));
		AlertDialog alertdialog = builder.create();
		alertdialog.setCancelable(false);
		alertdialog.show();
	}

	final WishlistSortClickListener listener;
}
