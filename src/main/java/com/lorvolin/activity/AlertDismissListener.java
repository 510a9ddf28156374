/*
 * Handles OK on the alert built by ShowAlertRunnable2. It dismisses the dialog and, when that
 * alert's refreshCart flag is false, calls the cart activity's finishSignInActivity.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

	class AlertDismissListener implements DialogInterface.OnClickListener {

		final ShowAlertRunnable2 alert;
		AlertDismissListener(ShowAlertRunnable2 alert) {
			this.alert = alert;
		}
		
		public void onClick(DialogInterface dialog, int which) {
			dialog.dismiss();
			if (!alert.refreshCart)
				alert.cartActivity.finishSignInActivity();
		}

	}
