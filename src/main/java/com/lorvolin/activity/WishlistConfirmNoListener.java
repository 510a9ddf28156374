/*
 * Handles No on the wishlist confirmation by dismissing the dialog; the wishlist and cart are left
 * unchanged.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class WishlistConfirmNoListener
implements android.content.DialogInterface.OnClickListener {

	WishlistConfirmNoListener(WishlistConfirmDialog wishlistconfirmdialog) {
		dialog = wishlistconfirmdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
	}

	final WishlistConfirmDialog dialog;
}
