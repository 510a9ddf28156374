package com.lorvolin.activity;

import android.content.DialogInterface;

/** Dialog was dismissed. */
final class DialogDismissListener implements DialogInterface.OnClickListener
{
    final RemoveAddressDialogRunnable runnable;

    /** 
     * Constructor.
     * @param runnable Runnable that is handling the dismissal.
     */
    DialogDismissListener(final RemoveAddressDialogRunnable runnable)
    {
        this.runnable = runnable;
    }
    
    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        // This only closes the dialog; no request is sent and the address stays.
        dialog.dismiss();
    }
}
