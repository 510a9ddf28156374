/*
 * Opens a refreshed product list when a refine selection is stored, and otherwise shows a toast.
 * It clears the refine preference store and builds either a keyword search URL or a category URL
 * from RefineActivity's fields. That URL is saved in the activity's url field and passed to
 * ProductListActivity as "refineUrl", with flags that say which kind of list it is.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.util.PreferenceStore;

final class RefineApplyClickListener implements View.OnClickListener {
    final RefineActivity activity;

    RefineApplyClickListener(RefineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The "refineSelected" key only needs to exist; an empty string still counts as a
        // selection.
        if(PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "refineSelected") != null) {
            // The store is cleared before the intent is built, so stored price, category and
            // attribute filters are not added to this URL.
            PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
            Intent intent = new Intent(activity, ProductListActivity.class);
            intent.putExtra("refineFlag", true);
            if(activity.isSearch) {
                activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuSearch/?keyword=" + Uri.encode(activity.keyword) + "&searchType=Global&orderby=Relevance" + "&isUserGenericApproved=" + activity.userApproved + "&pageIndex=";
                intent.putExtra("searchFlag", true);
                intent.putExtra("keyword", activity.keyword);
            } else {
                // A non-null, empty subCategoryId adds "&searchType=Direct"; any other value
                // leaves it out.
                if(activity.subCategoryId != null && activity.subCategoryId.length() == 0) {
                    activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId=" + activity.mainCategoryId + "&categoryId=" + activity.categoryId + "&subCategoryId=" + activity.subCategoryId + "&orderby=Relevance&isUserGenericApproved=" + activity.userApproved + "&searchType=Direct&pageIndex=";
                } else {
                    activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId=" + activity.mainCategoryId + "&categoryId=" + activity.categoryId + "&subCategoryId=" + activity.subCategoryId + "&orderby=Relevance" + "&isUserGenericApproved=" + activity.userApproved + "&pageIndex=";
                }

                intent.putExtra("searchFlag", false);
                intent.putExtra("mainCategoryId=", activity.mainCategoryId);
                intent.putExtra("&categoryId=", activity.categoryId);
                intent.putExtra("&subCategoryId=", activity.subCategoryId);
                intent.putExtra("categoryName", activity.categoryName);
            }

            // Each URL built here ends in "&pageIndex=" with no page number after it.
            intent.putExtra("refineUrl", activity.url);
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, R.string.clear_filter_check, Toast.LENGTH_LONG).show();
        }

    }
}
