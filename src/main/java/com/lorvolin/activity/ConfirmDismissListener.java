/*
 * Handles the "No" button of the NewProductConfirmDialogRunnable dialog by only dismissing it, so
 * choosing No sends no request and opens no screen.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class ConfirmDismissListener
	implements android.content.DialogInterface.OnClickListener
{

	ConfirmDismissListener(NewProductConfirmDialogRunnable newproductconfirmdialogrunnable)
	{
		runnable = newproductconfirmdialogrunnable;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	final NewProductConfirmDialogRunnable runnable;
}
