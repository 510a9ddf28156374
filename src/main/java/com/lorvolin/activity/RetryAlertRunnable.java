package com.lorvolin.activity;

import android.app.AlertDialog;

/**
 * Shows a non-cancelable alert with the given title and message. Its single Retry button is
 * handled by HomeRefreshDialogListener.
 */
final class RetryAlertRunnable implements Runnable {
	final HomeActivity activity;
	final String message;
	final String title;

	RetryAlertRunnable(final HomeActivity activity, final String message,
			final String title) {
		this.activity = activity;
		this.message = message;
		this.title = title;
	}

	@Override
	public final void run() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCancelable(false)
				.setPositiveButton("Retry", new HomeRefreshDialogListener(this))
				.setMessage(message)
				.setTitle(title);

		// Stored on activity.alertDialog, replacing any earlier reference, so the activity can
		// reach the dialog now on screen.
		activity.alertDialog = builder.create();
		activity.alertDialog
		.setCancelable(false);

		activity.alertDialog.show();

	}
}
