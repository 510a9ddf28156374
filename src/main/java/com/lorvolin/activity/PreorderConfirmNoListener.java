/*
 * Handles the No button of the preorder dialog.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class PreorderConfirmNoListener implements DialogInterface.OnClickListener
{

    /** Outer class instance **/
    final PreorderConfirmDialogRunnable	dialog;

    /**
     * Constructor
     * 
     * @param preorderConfirmDialogRunnable
     */
    PreorderConfirmNoListener(PreorderConfirmDialogRunnable preorderConfirmDialogRunnable)
    {
        dialog = preorderConfirmDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
        // Only dismisses the dialog; no request is sent, and the clearance screen's state is left
        // as it was.
        arg0.dismiss();
    }

}
