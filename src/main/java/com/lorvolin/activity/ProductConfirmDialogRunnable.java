/*
 * Shows a Yes/No confirmation on ProductDetailActivity with the given message and title. No only
 * dismisses through ProductDismissListener. Yes goes to RemovePreorderYesListener, which reads the
 * stored action to choose between removing a preorder, submitting one or opening sign-in.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class ProductConfirmDialogRunnable implements Runnable {
	ProductConfirmDialogRunnable(ProductDetailActivity activity, String message, String title, String action) {
		this.activity = activity;
		this.message = message;
		this.title = title;
		this.action = action;
	}

	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog d = builder.setMessage(message).setTitle(title).setCancelable(false)
				.setNegativeButton("No", new ProductDismissListener(this))
				.setPositiveButton("Yes", new RemovePreorderYesListener(this)).create();
		// With cancel turned off, only the two buttons can close the dialog.
		d.setCancelable(false);
		d.show();
	}

	final ProductDetailActivity activity;
	final String message;
	final String title;
	final String action;

}
