/*
 * Opens the product list for a tapped subcategory row. The row position indexes the category's
 * result list, and that result's ids and name are passed to ProductListActivity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.MainCategory;
import com.lorvolin.model.Result;

final class SubCategoryItemClickListener
implements android.widget.AdapterView.OnItemClickListener {

	SubCategoryItemClickListener(SubCategoryActivity subcategoryactivity, MainCategory maincategory) {
		activity = subcategoryactivity;
		category = maincategory;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		Result result = (Result) category.getResult().get(i);
		Intent intent = new Intent(activity, com.lorvolin.activity.ProductListActivity.class);
		// The extra keys are literal strings that include "=" and "&", so the receiving screen
		// must read them by exactly these keys.
		intent.putExtra("mainCategoryId=", result.getMainCategoryId());
		intent.putExtra("&categoryId=", result.getCategoryId());
		intent.putExtra("&subCategoryId=", result.getSubCategoryId());
		intent.putExtra("categoryName", result.getSubCategoryName());
		intent.putExtra("productListFlag", false);
		activity.startActivity(intent);
	}

	final SubCategoryActivity activity;
	final MainCategory category;
}
