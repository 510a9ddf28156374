/*
 * Shows a Yes/No confirmation on ProductListActivity with the given message and title. No goes to
 * DismissListener and Yes to PreorderConfirmListener. Each is given this runnable with its
 * activity, message, title and action fields.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class ProductListConfirmDialogRunnable
	implements Runnable
{

	ProductListConfirmDialogRunnable(ProductListActivity activity, String message, String title, String action)
	{
		this.activity = activity;
		this.message = message;
		this.title = title;
		this.action = action;
	}

	public final void run()
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		AlertDialog d = builder.setMessage(message).setTitle(title).setCancelable(false).setNegativeButton("No", new DismissListener(this)).setPositiveButton("Yes", new PreorderConfirmListener(this)).create();
		d.setCancelable(false);
		d.show();
	}

	final ProductListActivity activity;
	final String message;
	final String title;
	final String action;

}
