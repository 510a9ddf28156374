/*
 * Applies sort-by-price on the refine screen and reopens the product list. It acts only when no
 * price sort is saved yet. It then stores "Price", clears the selection and the name and rating
 * sort keys, and builds a search or category URL ordered by price. Any saved filters and the
 * approval flag are appended to that URL, which is kept on the activity and sent as refineUrl to
 * ProductListActivity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvolin.util.PreferenceStore;

final class RefinePriceSortClickListener implements View.OnClickListener {
        final RefineActivity activity;

        RefinePriceSortClickListener(RefineActivity activity) {
            this.activity = activity;
        }
	
        @Override
        public final void onClick(View view) {
			String priceSort = PreferenceStore.getString(PreferenceStore
					.getRefinePreferences(), "priceSort");
			// When "priceSort" is already saved the tap is ignored, so choosing the current sort
			// again triggers no reload.
			if(priceSort == null){
				PreferenceStore.saveString(PreferenceStore.getRefinePreferences(),
						"priceSort", "Price");
				PreferenceStore.saveString(PreferenceStore.getRefinePreferences(),
						"refineSelected", "");
				// Clearing the name and rating sort keys leaves price as the only sort stored in
				// refine preferences.
				PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(),
						"nameSort");
				PreferenceStore.removePreference(PreferenceStore.getRefinePreferences(),
						"ratingSort");
				Intent intent = new Intent(
						activity,
						ProductListActivity.class);
				intent.putExtra("refineFlag", true);
			    // A search builds on the URI-encoded keyword with a Global search type; otherwise
			    // the main, category and sub-category ids identify the listing.
			    if(activity.isSearch){
			    	activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuSearch/?keyword="+Uri.encode(activity.keyword)+
							"&searchType=Global"+
							"&orderby=Price";
					intent.putExtra("searchFlag", true);
					intent.putExtra("keyword", activity.keyword);
			    }else{
			    	// searchType=Direct is added only when subCategoryId is an empty, non-null
			    	// string; for example, "" gives
			    	// subCategoryId=&orderby=Price&searchType=Direct.
			    	if(activity.subCategoryId != null && activity.subCategoryId.length() == 0){
			    		activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId="+activity.mainCategoryId+
								"&categoryId="+activity.categoryId+
								"&subCategoryId="+activity.subCategoryId+
								"&orderby=Price"+
								"&searchType=Direct";
			    	}else{
			    		activity.url = "https://www.shop.example/mobile/api/catalogapi/SecuProducts?mainCategoryId="+activity.mainCategoryId+
								"&categoryId="+activity.categoryId+
								"&subCategoryId="+activity.subCategoryId+
								"&orderby=Price";
			    	}
					intent.putExtra("searchFlag", false);
			    	intent.putExtra("mainCategoryId=", activity.mainCategoryId);
			    	intent.putExtra("&categoryId=", activity.categoryId);
			    	intent.putExtra("&subCategoryId=", activity.subCategoryId);
			    	intent.putExtra("categoryName", activity.categoryName);
			    }
				
			// Whether a price filter applies is decided by the priceFilter key, while the value
			// appended comes from priceFilterValue.
			if (PreferenceStore.getString(PreferenceStore.getRefinePreferences(),
					"priceFilter") != null) {
				String selectedPrice = PreferenceStore.getString(PreferenceStore
						.getRefinePreferences(), "priceFilterValue");
				activity.url = activity.url + "&refineFilters=Price&refineFilterValues=" + selectedPrice;
			}
			String refineCategory = null;
			refineCategory = PreferenceStore.getString(PreferenceStore
					.getRefinePreferences(), "categoryFilter");
			// Category and attribute filters follow the price filter in that fixed order, each
			// adding a separate refineFilters and refineFilterValues pair.
			if (refineCategory != null) {
				activity.url = activity.url + "&refineFilters=category&refineFilterValues=" + refineCategory;
			}
			// An attribute filter is appended only when attributeFilter is saved and
			// attributeFilterValue is non-null.
			if (PreferenceStore.getString(PreferenceStore.getRefinePreferences(),
					"attributeFilter") != null) {
				String selectedAttribute = PreferenceStore.getString(PreferenceStore
						.getRefinePreferences(), "attributeFilterValue");
				if (selectedAttribute != null) {
					activity.url = activity.url + "&refineFilters=attribute&refineFilterValues=" + selectedAttribute;
				}
			}
			// The URL is left ending in an empty pageIndex parameter, so a page number appended to
			// refineUrl fills it in.
			activity.url = activity.url + "&isUserGenericApproved=" + activity.userApproved + "&pageIndex=";
			intent.putExtra("refineUrl", activity.url);
			activity.startActivity(intent);
			}
        }
	}
