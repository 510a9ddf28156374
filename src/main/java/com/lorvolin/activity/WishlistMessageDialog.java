/*
 * Runnable that shows a non-cancelable wishlist message with a single OK button, whose listener
 * takes the user to the home screen; post it on the UI thread.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class WishlistMessageDialog implements Runnable {

	WishlistMessageDialog(WishlistActivity wishlistactivity, String dialogMessage, String dialogTitle) {
		activity = wishlistactivity;
		message = dialogMessage;
		title = dialogTitle;
	}

	@Override
	public final void run() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setCancelable(false).setPositiveButton("OK", new WishlistHomeOkListener(this)).setMessage(message).setTitle(title);
		AlertDialog alertdialog = builder.create();
		alertdialog.setCancelable(false);
		alertdialog.show();
	}

	final WishlistActivity activity;
	final String message;
	final String title;
}
