/*
 * Shows a Yes/No dialog on the quick reorder results screen with the given message and title,
 * which cannot be cancelled. No only dismisses it. Yes, through
 * QuickReorderRemovePreorderYesListener, rebuilds the add-to-cart payload from this object's
 * activity and posts it to the remove-preorder quick reorder endpoint.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class QuickReorderRemovePreorderRunnable implements Runnable {
        QuickReorderRemovePreorderRunnable(QuickReorderResultsActivity activity, String message, String title) {
          this.activity       = activity; 
          this.message        = message;
          this.title          = title;
        }

		@Override
		public final void run() {
        	 AlertDialog.Builder builder = new AlertDialog.Builder(activity);
	         builder.setMessage(message)
	        	 .setTitle(title)
	        	 .setCancelable(false)
	               .setNegativeButton("No", new QuickReorderRemovePreorderNoListener(this))
	               .setPositiveButton("Yes",new QuickReorderRemovePreorderYesListener(this));
	             AlertDialog alertDialog = builder.create(); // create AlertDialog
	             alertDialog.setCancelable(false);
	             alertDialog.show(); // show AlertDialog
	}
	final QuickReorderResultsActivity activity;	
       final String  message;
       final String  title;
	}
