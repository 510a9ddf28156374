package com.lorvolin.activity;

import android.view.View;

/**
 * Listener that starts the voice search of the home activity
 */
final class HomeReloadClickListener implements View.OnClickListener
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
    HomeReloadClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Starts the voice search
     */
    public final void onClick(
        View view
    )
    {
        // Despite the class name, a click starts voice search; it does not reload the page.
        activity.startVoiceSearch();
    }
}
