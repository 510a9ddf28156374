package com.lorvolin.activity;

import android.view.View;

/**
 * Listener for the clear search field event
 */
final class HomeSearchClearListener implements View.OnClickListener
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
    HomeSearchClearListener(HomeActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Clears the search field
     */
    public final void onClick(
        View view
    )
    {
        // The text is replaced with an empty string. The cursor visibility set when the field is
        // tapped is left as it was.
        activity.searchField.setText("");
    }
}
