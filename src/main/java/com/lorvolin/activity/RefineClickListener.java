/*
 * Starts RefineActivity from ProductListActivity. The boolean searchFlag is always sent, along
 * with whichever set of extras it selects.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens refine with either the search keyword or the category ids, depending on searchFlag.
 */
final class RefineClickListener implements View.OnClickListener {
	RefineClickListener(ProductListActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Class class1 = RefineActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("searchFlag", activity.searchFlag);
		if(activity.searchFlag) {
			intent.putExtra("keyword", activity.keyword);
		} else {
			// The category keys are used exactly as written, including the "=" and "&" characters,
			// so any code reading these extras must use the same strings.
			intent.putExtra("mainCategoryId=", activity.mainCategoryId);
			intent.putExtra("&categoryId=", activity.categoryId);
			intent.putExtra("&subCategoryId=", activity.subCategoryId);
			intent.putExtra("categoryName", activity.categoryName);
		}
		activity.startActivity(intent);
	}

	final ProductListActivity activity;
}
