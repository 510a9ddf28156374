/*
 * Handles the OK press on the dialog built by AlertRunnable: it dismisses the dialog, then
 * finishes the owning activity if asked to.
 */
package com.lorvolin;

import android.content.DialogInterface;

final class AlertClickListener implements DialogInterface.OnClickListener {

	final AlertRunnable alert;
	AlertClickListener(AlertRunnable alertRunnable) {
		this.alert = alertRunnable;
		
	}
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		arg0.dismiss();
		if (alert.finishOnOk) {
			alert.activity.finish();
		}
	}
}
