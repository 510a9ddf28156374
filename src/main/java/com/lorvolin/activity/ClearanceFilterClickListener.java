/*
 * Opens the category filter screen from the clearance screen, tagging it with intentType
 * "clearanceActivity".
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class ClearanceFilterClickListener implements View.OnClickListener
{

    /** Outer class instance **/
    final ClearanceActivity	activity;

    /**
     * Constructor
     * 
     * @param clearanceActivity
     */
    ClearanceFilterClickListener(ClearanceActivity clearanceActivity)
    {
        activity = clearanceActivity;
    }

    @Override
    public final void onClick(View v)
    {
        final Intent intent = new Intent(activity, CategoryFilterActivity.class);

        // This value is not "newProductActivity", so CategoryFilterItemClickListener builds
        // clearance lookups for the chosen category.
        intent.putExtra("intentType", "clearanceActivity");
        activity.startActivity(intent);

    }
}
