package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Change account password link click listener
 */
final class ManageAccountChangePasswordClickListener implements View.OnClickListener
{
    /**
     * Pointer to the manage account activity
     */
    final ManageAccountActivity activity;
    
    /**
     * Constructor for the class
     * 
     * @param activity
     *            Pointer to the manage account activity
     */
    ManageAccountChangePasswordClickListener(ManageAccountActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Shows the change password screen
     */
    public final void onClick(
        View view
    )
    {
        // Opens the change password screen without extras. The manage account screen is not
        // finished, so it stays underneath on the back stack.
        Intent intent = new Intent(activity, ChangePasswordActivity.class);
        activity.startActivity(intent);
    }
}
