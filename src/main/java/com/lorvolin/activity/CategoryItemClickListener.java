/*
 * Routes a tap on a main category either to its sub categories or straight to its product list.
 * The choice depends on how many items the category holds compared with a threshold read from the
 * config preferences.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.MainCategory;
import com.lorvolin.model.Result;
import com.lorvolin.util.PreferenceStore;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener
{

    /** Outer class instance **/
    final CategoryActivity	activity;
    final MainCategory		category;

    /**
     * Constructor
     * 
     * @param categoryActivity
     * @param mainCategory
     */
    CategoryItemClickListener(CategoryActivity categoryActivity, MainCategory mainCategory)
    {
        activity = categoryActivity;
        category = mainCategory;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        final int auxConfigType = PreferenceStore
                .getInt(PreferenceStore.getConfigPreferences(), "categoryThreshold");

        // The tapped position indexes the category's result list, whose items must be Result.
        final Result result = (Result) category.getResult().get(arg2);

        final String availProductStr = result.getItemCount();
        int availableProducts = 0;

        if (availProductStr != null && availProductStr.length() > 0)
        {
            // A null or empty count becomes 0, and a non-numeric one throws NumberFormatException.
            // With a threshold of 20, "35" opens sub categories and "" opens the product list.
            availableProducts = Integer.parseInt(availProductStr.trim());
        }

        // Categories at or above the threshold open their sub categories
        if (availableProducts >= auxConfigType)
        {
            final Intent intent = new Intent(activity, SubCategoryActivity.class);
            // The extra keys include the literal "=" and "&" characters, so the receiving activity
            // must read them with exactly these strings.
            intent.putExtra("mainCategoryId=", result.getMainCategoryId());
            intent.putExtra("&categoryId=", result.getCategoryId());
            intent.putExtra("categoryName", result.getCategoryName());

            activity.startActivity(intent);
        }
        else
        {
            final Intent intent = new Intent(activity, ProductListActivity.class);
            intent.putExtra("mainCategoryId=", result.getMainCategoryId());
            intent.putExtra("&categoryId=", result.getCategoryId());
            // Passed empty because the tap is on a main category, not a sub category.
            intent.putExtra("&subCategoryId=", "");
            intent.putExtra("categoryName", result.getCategoryName());

            activity.startActivity(intent);
        }
    }

}
