package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the create gift card link
 */
final class HomeCreateEGiftCardClickListener implements View.OnClickListener
{
    /**
     * Pointer to the home activity
     */
    final HomeActivity activity;
    
    /**
     * Constructor
     * 
     * @param activity
     *            Pointer to the home activity
     */
    HomeCreateEGiftCardClickListener(HomeActivity activity)
    {
        this.activity = activity;
    } 
    
    /**
     * Starts the create a gift card activity
     */
    public final void onClick(
        View view
    )
    {
        // No extras are attached. Unlike the new product and clearance links, the shared request
        // code is not reset here.
        Intent intent = new Intent(activity, CreateEGiftCardActivity.class);
        activity.startActivity(intent);
    } 
}
