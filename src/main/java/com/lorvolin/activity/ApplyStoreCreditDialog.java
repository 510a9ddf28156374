/*
 * Runnable that shows a store credit alert with one OK button; the OK listener reads finishOnOk
 * and activity from this object to decide whether to end the activity.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class ApplyStoreCreditDialog implements Runnable {

	ApplyStoreCreditDialog(ApplyStoreCreditActivity applystorecreditactivity, boolean finishActivity, String dialogMessage, String dialogTitle) {
		activity = applystorecreditactivity;
		finishOnOk = finishActivity;
		message = dialogMessage;
		title = dialogTitle;
	}

	@Override
	public final void run() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setCancelable(false).setPositiveButton("OK", new ApplyStoreCreditOkListener(this)).setMessage(message).setTitle(title);
		AlertDialog alertdialog = builder.create();
		// Back and outside taps are ignored, so OK is the only way out.
		alertdialog.setCancelable(false);
		alertdialog.show();
	}

	final ApplyStoreCreditActivity activity;
	final boolean finishOnOk;
	final String message;
	final String title;
}
