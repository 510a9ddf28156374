package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK listener for the manage address alert, restarts the address listing
 */
final class ManageAddressAlertOkListener implements DialogInterface.OnClickListener
{
    /**
     * Pointer to the parent creating this listener
     */
    final ManageAddressAlertRunnable parent;
    
    /**
     * Constructor
     * 
     * @param parent
     *            Pointer to the parent creating this listener
     */
    ManageAddressAlertOkListener(ManageAddressAlertRunnable parent)
    {
        this.parent = parent;
    }

    /**
     * Click handler of the dialog
     */
    public final void onClick(
        DialogInterface dialog,
        int which
    )
    {
        dialog.dismiss();       
        Intent intent = new Intent(parent.activity, ManageAddressActivity.class);       
        // The current listing is finished, then a fresh one is started in its place. startActivity
        // still works after finish(), because finish() only schedules teardown.
        parent.activity.finish();
        parent.activity.startActivity(intent);
    }
}
