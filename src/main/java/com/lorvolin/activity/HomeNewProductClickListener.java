package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.BaseActivity;

/**
 * Listener for the new product view all link
 */
final class HomeNewProductClickListener implements View.OnClickListener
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
    HomeNewProductClickListener(HomeActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Launches the new product activity from the home activity
     */
    public final void onClick(
        View view
    )
    {
        // This static field is shared by every activity, so it is reset to -1 before the next
        // screen opens.
        BaseActivity.defaultRequestCode = -1;
        Intent intent = new Intent(activity, NewProductActivity.class);
        // The "homeActivity" intent type tags the launch, so the opened screen can tell it came
        // from home.
        intent.putExtra("intentType", "homeActivity");
        activity.startActivity(intent);
    }
}
