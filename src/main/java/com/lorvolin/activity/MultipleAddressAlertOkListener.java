package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Listener for the address activity alert button
 */
final class MultipleAddressAlertOkListener implements DialogInterface.OnClickListener
{
    /**
     * Pointer to the parent runnable declaring this class
     */
    final MultipleAddressAlertRunnable parent;
    
    /**
     * Constructor
     * 
     * @param parent
     *            Pointer to the parent runnable declaring this class
     */
    MultipleAddressAlertOkListener(MultipleAddressAlertRunnable parent)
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
        dialog.dismiss();
        Intent intent = new Intent(parent.activity, ManageAddressActivity.class);
        // The editor is finished and a new listing instance is started. startActivity still works
        // because finish() only schedules teardown.
        parent.activity.finish();
        parent.activity.startActivity(intent);      
    }
}
