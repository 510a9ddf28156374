/*
 * Negative-button handler for the promotion product confirmation dialog; it only dismisses the
 * dialog, and the stored runnable is never read.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class PromotionProductConfirmNoListener implements DialogInterface.OnClickListener {
        final PromotionProductConfirmRunnable confirm;

        PromotionProductConfirmNoListener(PromotionProductConfirmRunnable confirm) {
            this.confirm = confirm;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
        	 dialog.dismiss();
        }
	}
