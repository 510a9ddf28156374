/*
 * Runnable that asks a yes/no question on the wishlist screen. No only dismisses, while Yes runs
 * the preorder step chosen by action.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class WishlistConfirmDialog implements Runnable {

	WishlistConfirmDialog(WishlistActivity wishlistactivity, String dialogMessage, String dialogTitle, String dialogAction) {
		activity = wishlistactivity;
		message = dialogMessage;
		title = dialogTitle;
		action = dialogAction;
	}

	@Override
	public final void run() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setMessage(message).setTitle(title).setCancelable(false).setNegativeButton("No", new WishlistConfirmNoListener(this)).setPositiveButton("Yes", new WishlistConfirmYesListener(this));
		AlertDialog alertdialog = builder.create();
		// Neither Back nor an outside tap closes it; the user must choose.
		alertdialog.setCancelable(false);
		alertdialog.show();
	}

	final WishlistActivity activity;
	final String action;
	final String message;
	final String title;
}
