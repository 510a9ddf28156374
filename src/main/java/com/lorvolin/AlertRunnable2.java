/*
 * Holds the arguments of one alert so it can be posted to the UI thread. There, run() builds and
 * shows a dialog with a single OK button handled by AlertClickListener2.
 */
package com.lorvolin;

import android.app.AlertDialog;

final class AlertRunnable2 implements Runnable {

	final boolean finishOnClose;

	final String message;
	final String title;

	final BaseFragment fragment;

	AlertRunnable2(BaseFragment fragment, boolean finishOnClose, String message, String title) {
		this.fragment = fragment;
		this.title = title;
		this.message = message;
		this.finishOnClose = finishOnClose;
	}

	@Override
	public final void run() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
		builder.setCancelable(false).setPositiveButton("OK", new AlertClickListener2(this)).setMessage(message)
				.setTitle(title);
		
		AlertDialog alert = builder.create();
		// Non-cancelable on both the builder and the dialog, so back presses and outside touches
		// do not close it, leaving OK to do so.
		alert.setCancelable(false);
		alert.show();
	}
}
