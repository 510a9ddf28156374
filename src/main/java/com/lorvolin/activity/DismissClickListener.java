/*
 * Closes the dialog it is attached to and does nothing else.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class DismissClickListener implements android.content.DialogInterface.OnClickListener
{
    final GiftCardConfirmDialogRunnable owner;

    DismissClickListener( GiftCardConfirmDialogRunnable parent )
    {
        owner = parent;
    }

    @Override
    public final void onClick( final DialogInterface dialog, int which )
    {
        dialog.dismiss();
    }
}
