/*
 * Builds and shows an alert with a single OK button that cannot be cancelled, and is posted to the
 * UI thread by BaseActivity.showAlert. AlertClickListener reads its fields back to decide whether
 * pressing OK also finishes the activity.
 */
package com.lorvolin;

import android.app.AlertDialog;

final class AlertRunnable implements Runnable {

	final boolean finishOnOk;
	final String message;
	final String title;
	final BaseActivity activity;
	AlertRunnable(final BaseActivity activity,
			final boolean finishAcitivity, String message, String title) {	
		this.activity = activity;
		this.finishOnOk = finishAcitivity;
		this.message = message;
		this.title = title;
	}
	
	@Override
	public final void run() {
		AlertDialog.Builder alert;
		alert = new AlertDialog.Builder(activity);
		alert.setCancelable(false)
				.setPositiveButton("OK", new AlertClickListener(this))
				.setMessage(message).setTitle(title);
		AlertDialog alertDY = alert.create();
		alertDY.setCancelable(false);
		alertDY.show();
	}
}
