/*
 * Opens or closes the category drawer when the action bar menu icon is tapped, using
 * BaseActivity.drawerOpen as the state. Opening fills the list from the AppState categories if any
 * are cached; otherwise it starts a category request through CategoryService. Closing hides the
 * drawer and brings the main content forward.
 */
package com.lorvolin;

import android.view.View;
import android.widget.ArrayAdapter;

import com.lorvolin.net.CategoryService;
import com.lorvolin.model.Result;
import com.lorvolin.util.AppState;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

final class MenuClickListener implements View.OnClickListener {

	final BaseActivity activity;

	MenuClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		
		activity.hideKeyboard();
		
		// This flag is set on every tap, whether the drawer opens or closes.
		AppState.isHomeScreen = true;
		if (!activity.drawerOpen) {
			// The drawer is both closed and hidden.
			// We need to open and show it
			if (AppState.mainCategoryList != null
					&& AppState.mainCategoryList.size() > 0) {
				List<String> categoryList = new ArrayList<String>();
				for (Result result : AppState.mainCategoryList) {
					categoryList.add(result.getMainCategoryName());
				}
				categoryList.add("eGift Card");
				ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(
						activity, R.layout.row_browse_categories,
						categoryList);
				activity.categoryListView.setAdapter(categoryAdapter);
			} else {
				// The request is sent with an empty parameter list. The drawer below is shown at
				// once, even while the request is still pending.
				List<NameValuePair> dataList = new LinkedList<NameValuePair>();
				CategoryService categoryService = new CategoryService(
						activity);
				String mainUrl = "https://www.shop.example/mobile/api/catalogapi/SecuMainCategories";
				categoryService.getCategoryData(mainUrl, dataList);
			}

			// The drawer is GONE while closed, so it must be made visible before openDrawer;
			// bringToFront then puts it above the content.
			activity.drawerLayout.setVisibility(View.VISIBLE);
			activity.drawerLayout
					.openDrawer(activity.navigationLayout);
			activity.drawerLayout.bringToFront();
			activity.drawerOpen = true;
		} else {
			// close and hide the drawer, bring the content view to front
			activity.drawerLayout.closeDrawer(activity.navigationLayout);
			activity.drawerLayout.setVisibility(View.GONE);
			activity.mainContentView.bringToFront();
			activity.drawerOpen = false;
		}
	}
}
