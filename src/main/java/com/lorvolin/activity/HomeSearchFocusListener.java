package com.lorvolin.activity;

import android.view.View;

/**
 * Click listener for the search field
 */
final class HomeSearchFocusListener implements View.OnClickListener
{
    /**
     * Pointer to the home activity
     */
    final HomeActivity activity;
    
    /**
     * Constructor for the listener
     * 
     * @param activity
     *            Pointer to the home activity
     */
    HomeSearchFocusListener(HomeActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Makes the cursor visible on field click
     */
    public final void onClick(
        View view
    )
    {
        // The cursor is shown only once the user taps the field. Nothing in this listener hides it
        // again.
        activity.searchField.setCursorVisible(true);
    }
}
