/*
 * Handles OK on the sort dialog. With a non-empty sortOrder, it dismisses the dialog and reloads
 * the wishlist in that order; with an empty one, it only shows the sort_validation toast.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.widget.Toast;

import com.lorvolin.R;

final class WishlistSortOkListener
implements android.content.DialogInterface.OnClickListener {

	WishlistSortOkListener(WishlistSortDialog wishlistsortdialog) {
		dialog = wishlistsortdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		if(!dialog.listener.activity.sortOrder.equalsIgnoreCase(""))
		{
			dialoginterface.dismiss();
			dialog.listener.activity.loadWishlist(dialog.listener.activity.sortOrder);
		} else
		{
			Toast.makeText(dialog.listener.activity, dialog.listener.activity.getString(R.string.sort_validation), Toast.LENGTH_LONG).show();
		}
	}

	final WishlistSortDialog dialog;
}
