/*
 * Handles Cancel on the sort dialog by dismissing it. A choice already tapped stays in the
 * activity's sortOrder and lastPosition.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class WishlistSortCancelListener implements android.content.DialogInterface.OnClickListener {

	WishlistSortCancelListener(WishlistSortDialog wishlistsortdialog) {
		dialog = wishlistsortdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}

	final WishlistSortDialog dialog;
}
