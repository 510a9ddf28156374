/*
 * Runnable that shows a one-button alert on the promotion code screen with the given title and
 * message. Its OK button is wired to PromotionCodeAlertOkListener, which reads this object's
 * navigateToCart and activity fields. Because it is a Runnable, it can be handed to the UI thread
 * to run.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class PromotionCodeAlertRunnable implements Runnable {
        PromotionCodeAlertRunnable(PromotionCodeActivity activity, boolean navigateToCart, String message, String title) {
          this.activity       =  activity;
          this.navigateToCart = navigateToCart;
          this.message        = message;
          this.title          = title;
        }

		@Override
		public final void run() {
        	AlertDialog.Builder alert = new AlertDialog.Builder(activity);
	        alert.setCancelable(false)
	                .setPositiveButton("OK", new PromotionCodeAlertOkListener(this))
	                .setMessage(message)
	                .setTitle(title);
	        AlertDialog promotionCodeAlert = alert.create(); // create AlertDialog
	        // Cancelable is turned off on both the builder and the created dialog, so neither the
	        // back key nor an outside tap can close it; only OK does.
	        promotionCodeAlert.setCancelable(false);
	        promotionCodeAlert.show(); // show AlertDialog
	}
	final String  message;
        final boolean navigateToCart;
        final String  title;
        final PromotionCodeActivity activity;
	}
