/*
 * Shows a Yes/No dialog on the promotion product screen with the given message and title, which
 * cannot be cancelled. No only dismisses it. The Yes listener reads this object's productId and
 * activity, and treats a productId equal to "RemovePreorder" as a request to remove the preorder.
 * Any other productId leads to submitting one, so the field decides the action as well as naming a
 * product.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class PromotionProductConfirmRunnable implements Runnable {
        PromotionProductConfirmRunnable(PromotionProductActivity activity, String message, String title, String productId) {
          this.activity       = activity; 
          this.message        = message;
          this.title          = title;
          this.productId      = productId;
        }

		@Override
		public final void run() {
        	 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	         builder.setMessage(message)
	        	 .setTitle(title)
	        	 .setCancelable(false)
	               .setNegativeButton("No", new PromotionProductConfirmNoListener(this))
	               .setPositiveButton("Yes",new PromotionProductConfirmYesListener(this));
	             AlertDialog alertDialog = builder.create(); // create AlertDialog
	             alertDialog.setCancelable(false);
	             alertDialog.show(); // show AlertDialog
	}
	final PromotionProductActivity activity;	
        final String  message;
        final String  title;
        final String  productId;
	}
