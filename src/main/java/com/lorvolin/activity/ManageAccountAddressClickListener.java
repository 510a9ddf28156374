package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the address text link in the manage account activity
 */
final class ManageAccountAddressClickListener implements View.OnClickListener
{
    /**
     * Pointer to the manage account activity
     */
    final ManageAccountActivity activity;
    
    /**
     * Constructor
     * 
     * @param activity
     *            Pointer to the manage account activity
     */
    ManageAccountAddressClickListener(ManageAccountActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Show the address listing activity
     */
    public final void onClick(
        View view
    )
    {
        // Opens the address listing without extras. The manage account screen is not finished, so
        // it stays underneath on the back stack.
        Intent intent = new Intent(activity, ManageAddressActivity.class);
        activity.startActivity(intent);
    }
}
