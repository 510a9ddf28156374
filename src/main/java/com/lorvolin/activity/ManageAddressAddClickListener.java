package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the address add text link click
 */
final class ManageAddressAddClickListener implements View.OnClickListener
{
    /**
     * Pointer to the parent activity
     */
    final ManageAddressActivity activity;

    /**
     * Constructor for the listener
     * 
     * @param activity
     *            Pointer to the activity
     */
    ManageAddressAddClickListener(ManageAddressActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handler for the click action
     */
    public final void onClick(
        View view
    )
    {
        // Unlike item clicks, no "addressObject" extra is attached, so the editor opens without an
        // existing address.
        Intent intent = new Intent(activity, MultipleAddressActivity.class);
        activity.startActivity(intent);
    }
}
