/*
 * Opens the product list for a tapped filter category. The tapped AccountTypes entry's key goes
 * into a catalog lookup URL, and the activity's intentType chooses whether new products or
 * clearance items are shown.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.BaseActivity;
import com.lorvolin.model.AccountTypes;

import java.util.List;

final class CategoryFilterItemClickListener implements AdapterView.OnItemClickListener
{

    /** Outer class instance **/
    final CategoryFilterActivity	activity;
    /**
     * Raw list indexed by the tapped position, so its order must match the adapter's and each item
     * must be an AccountTypes.
     */
    final List						accountTypes;

    /**
     * Constructor
     * 
     * @param categoryFilterActivity
     * @param accountTypesList
     */
    CategoryFilterItemClickListener(CategoryFilterActivity categoryFilterActivity,
            List accountTypesList)
    {
        activity = categoryFilterActivity;
        accountTypes = accountTypesList;
    }

    @Override
    public final void onItemClick(AdapterView<?> arg0, final View arg1, int arg2, long arg3)
    {
        final AccountTypes accounttype = (AccountTypes) accountTypes.get(arg2);

        // Records the tapped position in a shared static field of BaseActivity.
        BaseActivity.defaultRequestCode = arg2;
        final Intent intent;

        // Only "newProductActivity", in any case, selects new products; null or any other value,
        // such as "clearanceActivity", selects clearance.
        if (activity.intentType != null
                && activity.intentType.equalsIgnoreCase("newProductActivity"))
        {
            // The URL ends with an empty pageIndex value and is passed unchanged in the "url"
            // extra, with the trimmed display value as the category name.
            activity.lookupUrl = "https://www.store.example/mobile/api/catalogapi/SecuNewProducts?customCategoryId="
                    + accounttype.getKey().trim() + "&pageIndex=";
            intent = new Intent(activity, NewProductActivity.class);
        }
        else
        {
            activity.lookupUrl = "https://www.store.example/mobile/api/catalogapi/SecuClearance?customCategoryId="
                    + accounttype.getKey().trim() + "&pageIndex=";
            intent = new Intent(activity, ClearanceActivity.class);
        }
        intent.putExtra("url", activity.lookupUrl);
        intent.putExtra("categoryName", accounttype.getValue().trim());

        activity.startActivity(intent);
    }
}
