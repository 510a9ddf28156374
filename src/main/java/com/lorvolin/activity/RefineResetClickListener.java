/*
 * Switches the product list to rating order while keeping the stored filters. It acts only when no
 * rating sort is stored. It records the rating sort, marks a refine selection and drops the name
 * and price sorts. It then builds a search or category URL with orderby=Rating, appends each
 * stored filter and opens ProductListActivity with that URL. While "ratingSort" is stored, a tap
 * does nothing.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvolin.util.PreferenceStore;

final class RefineResetClickListener implements View.OnClickListener {
    final RefineActivity activity;

    RefineResetClickListener(RefineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if(PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "ratingSort") == null) {
            // These writes happen before the URL is built. The "ratingSort" value saved here is
            // what the guard above tests on later taps.
            PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "ratingSort", "Rating");
            PreferenceStore.saveString(PreferenceStore.getRefinePreferences(), "refineSelected", "");
            PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "nameSort");
            PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(), "priceSort");
            Intent intent = new Intent(activity, ProductListActivity.class);
            intent.putExtra("refineFlag", true);
            String filterValue;
            if(activity.isSearch) {
                // The keyword goes into the query percent-encoded.
                activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuSearch/?keyword=" + Uri.encode(activity.keyword) + "&searchType=Global&orderby=" + "Rating";
                intent.putExtra("searchFlag", true);
                intent.putExtra("keyword", activity.keyword);
            } else {
                // A non-null, empty subCategoryId adds "&searchType=Direct"; any other value
                // leaves it out.
                if(activity.subCategoryId != null && activity.subCategoryId.length() == 0) {
                    activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId=" + activity.mainCategoryId + "&categoryId=" + activity.categoryId + "&subCategoryId=" + activity.subCategoryId + "&orderby=" + "Rating" + "&searchType=Direct";
                } else {
                    activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId=" + activity.mainCategoryId + "&categoryId=" + activity.categoryId + "&subCategoryId=" + activity.subCategoryId + "&orderby=" + "Rating";
                }

                intent.putExtra("searchFlag", false);
                intent.putExtra("mainCategoryId=", activity.mainCategoryId);
                intent.putExtra("&categoryId=", activity.categoryId);
                intent.putExtra("&subCategoryId=", activity.subCategoryId);
                intent.putExtra("categoryName", activity.categoryName);
            }

            // The "priceFilter" key only decides whether this block runs; the value sent is read
            // from "priceFilterValue".
            if(PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilter") != null) {
                filterValue = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilterValue");
                activity.url += "&refineFilters=Price&refineFilterValues=" + filterValue;
            }

            String categoryFilter = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "categoryFilter");
            if(categoryFilter != null) {
                // Unlike price and attribute, the category value sent is the "categoryFilter"
                // key's own value.
                activity.url += "&refineFilters=category&refineFilterValues=" + categoryFilter;
            }

            if(PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "attributeFilter") != null) {
                filterValue = PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "attributeFilterValue");
                // An attribute filter with no stored "attributeFilterValue" is left out of the
                // URL.
                if(filterValue != null) {
                    activity.url += "&refineFilters=attribute&refineFilterValues=" + filterValue;
                }
            }

            // Example: price value "10-20", category "5" and userApproved true give
            // "...&orderby=Rating&refineFilters=Price&refineFilterValues=10-20&refineFilters=category&refineFilterValues=5&isUserGenericApproved=true&pageIndex=".
            activity.url += "&isUserGenericApproved=" + activity.userApproved + "&pageIndex=";
            intent.putExtra("refineUrl", activity.url);
            activity.startActivity(intent);
        }

    }
}
