/*
 * Handles the "No" button of the ProductConfirmDialogRunnable dialog by only dismissing it, so no
 * request is sent and the activity is unchanged.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class ProductDismissListener
	implements android.content.DialogInterface.OnClickListener
{

	ProductDismissListener(ProductConfirmDialogRunnable productconfirmdialogrunnable)
	{
		runnable = productconfirmdialogrunnable;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	final ProductConfirmDialogRunnable runnable;
}
