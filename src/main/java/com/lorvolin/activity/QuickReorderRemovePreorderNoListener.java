/*
 * Negative-button handler for the quick reorder remove-preorder dialog; it only dismisses the
 * dialog, and the stored runnable is never read.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class QuickReorderRemovePreorderNoListener implements DialogInterface.OnClickListener {
        final QuickReorderRemovePreorderRunnable confirm;

        QuickReorderRemovePreorderNoListener(QuickReorderRemovePreorderRunnable confirm) {
            this.confirm = confirm;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
        	 dialog.dismiss();
        }
	}
