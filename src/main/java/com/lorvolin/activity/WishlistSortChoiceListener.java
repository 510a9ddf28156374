/*
 * Records the tapped sort option at once, before OK. Index i picks the label from sortOptions as
 * sortOrder and is kept as lastPosition so the next dialog preselects it.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class WishlistSortChoiceListener
implements android.content.DialogInterface.OnClickListener {

	WishlistSortChoiceListener(WishlistSortDialog wishlistsortdialog) {
		dialog = wishlistsortdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialog.listener.activity.sortOrder = dialog.listener.activity.sortOptions[i];
		dialog.listener.activity.lastPosition = i;
	}

	final WishlistSortDialog dialog;
}
