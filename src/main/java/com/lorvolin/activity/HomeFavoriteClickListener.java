package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Click listener that opens the customer favorite screen from the home activity.
 */
final class HomeFavoriteClickListener implements View.OnClickListener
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
    HomeFavoriteClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Launches the customer favorite activity from the home activity
     */
    public final void onClick(
        View view
    )
    {
        // Unlike the new product and clearance links, this leaves the shared request code alone
        // and adds no intent type.
        Intent intent = new Intent(activity, CustomerFavoriteActivity.class);
        activity.startActivity(intent); 
    } 
}
