/*
 * Dialog button handler that only closes the dialog it is attached to; the stored
 * ProductListConfirmDialogRunnable is never read.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
        final ProductListConfirmDialogRunnable confirm;

        DismissListener(ProductListConfirmDialogRunnable confirm) {
            this.confirm = confirm;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
        	 dialog.dismiss();
        }
	}
