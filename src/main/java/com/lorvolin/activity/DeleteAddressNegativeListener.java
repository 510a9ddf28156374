package com.lorvolin.activity;

import android.content.DialogInterface;

/**
 * Negative listener for the delete address dialog
 */
final class DeleteAddressNegativeListener implements DialogInterface.OnClickListener
{
    /**
     * Pointer to the parent creating this listener
     */
    final ManageAddressDeleteConfirmRunnable parent;
    
    /**
     * Constructor for the listener
     * 
     * @param parent
     *            Pointer to the parent creating this listener
     */
    DeleteAddressNegativeListener(ManageAddressDeleteConfirmRunnable parent)
    {
        this.parent = parent;
    }

    /**
     * Handler for the dialog onclick events
     */
    public final void onClick(
        DialogInterface dialog,
        int which
    )
    {
        // No only closes the dialog. No request is sent and the address list stays as it was.
        dialog.dismiss();
    }
}
