/*
 * Handles taps in the drawer's category list, whose rows are the AppState categories followed by a
 * trailing eGift Card row.
 */
package com.lorvolin;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.activity.CategoryActivity;
import com.lorvolin.activity.CreateEGiftCardActivity;
import com.lorvolin.model.Result;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

final class CategoryItemClickListener implements AdapterView.OnItemClickListener {
	
	final BaseActivity activity;

	CategoryItemClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view,
			int arg2, long arg3) {
		
		/*
		 * Clear refine search Preferences
		 */
		PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
		// The position equal to the list size is the appended eGift row. For example, with 4
		// categories, rows 0 to 3 open CategoryActivity and row 4 opens eGift card creation.
		if (AppState.mainCategoryList.size() == arg2) {
			final Intent intent = new Intent(activity,
					CreateEGiftCardActivity.class);
			activity.startActivity(intent);
		} else {
			final Result mainCategory = AppState.mainCategoryList
					.get(arg2);
			// The refine preferences were cleared above, so browsing a category starts without
			// earlier filters.
			final Intent intent = new Intent(activity, CategoryActivity.class);
			intent.putExtra("categoryName",
					mainCategory.getMainCategoryName());
			intent.putExtra("&categoryId=", mainCategory.getMainCategoryId());
			activity.startActivity(intent);
		}
		// close drawer every time perform any operation
		activity.drawerLayout.closeDrawer(activity.navigationLayout);
	}

}
