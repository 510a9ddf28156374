package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the new product activity category click event
 */
final class NewProductCategoryClickListener implements View.OnClickListener
{
    /**
     * Pointer to the new product activity
     */
    final NewProductActivity activity;
    
    /**
     * Constructor for the listener
     * 
     * @param activity
     *            Pointer to the new product activity
     */
    NewProductCategoryClickListener(NewProductActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * The click handler for the new product category
     */
    public final void onClick(
        View view
    )
    {
        // Tags the launch with "newProductActivity" so the category filter can tell where it was
        // opened from. The shared request code is not reset here.
        Intent intent = new Intent(activity, CategoryFilterActivity.class);
        intent.putExtra("intentType", "newProductActivity");
        activity.startActivity(intent);
    }
}
