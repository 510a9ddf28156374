/*
 * Shows a non-cancelable alert with the given title and message on the cart activity, so run it on
 * the UI thread. AlertDismissListener reads its refreshCart flag to decide whether OK also
 * finishes sign-in.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

	class ShowAlertRunnable2 implements Runnable {
		final CartActivity cartActivity;
		final boolean refreshCart;
		final String message;
		final String title;
		ShowAlertRunnable2(CartActivity cartActivity, boolean refreshCart, String message, String title) {
			this.cartActivity = cartActivity;
			this.refreshCart = refreshCart;
			this.message = message;
			this.title = title;
		}
		
		public void run() {
			AlertDialog.Builder builder = new AlertDialog.Builder(cartActivity);
	        builder.setCancelable(false)
	        .setPositiveButton("OK", new AlertDismissListener(this))
	         .setMessage(message).setTitle(title);
	        AlertDialog alert = builder.create();
	        alert.setCancelable(false);
	        alert.show();
		};
	}
