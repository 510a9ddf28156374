/*
 * Shows a Yes/No confirmation on NewProductActivity with the given message and title. Each button
 * listener is given this runnable, so the Yes handler can read the activity and the stored action.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class NewProductConfirmDialogRunnable
	implements Runnable
{

	NewProductConfirmDialogRunnable(NewProductActivity activity, String message, String title, String action)
	{
		this.activity = activity;
		this.message = message;
		this.title = title;
		this.action = action;
	}

	public final void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog d = builder.setMessage(message).setTitle(title).setCancelable(false).setNegativeButton("No", new ConfirmDismissListener(this)).setPositiveButton("Yes", new ConfirmYesListener(this)).create();
		// Cancelable is turned off on both the builder and the dialog, so the back key and outside
		// taps cannot close it; only the two buttons do.
		d.setCancelable(false);
		d.show();
	}

	final NewProductActivity activity;
	final String message;
	final String title;
	final String action;

}
