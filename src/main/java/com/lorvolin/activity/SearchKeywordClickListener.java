package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

/**
 * Opens ProductListActivity for a tapped search suggestion. It closes the keyboard first and
 * passes the keyword with productListFlag set to true.
 */
final class SearchKeywordClickListener implements AdapterView.OnItemClickListener {
	final HomeActivity activity;
	final List<String> keywords;

	SearchKeywordClickListener(final HomeActivity activity, final List<String> list) {
		this.activity = activity;
		keywords = list;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent, final View view,
			final int position, final long id) {

		activity.hideKeyboard();
		// position indexes the list given at construction, so that list must match the adapter's
		// rows.
		String searchKeyword = keywords.get(position);
		Intent intent = new Intent(activity, ProductListActivity.class);
		intent.putExtra("keyword", searchKeyword);
		intent.putExtra("productListFlag", true);
		activity.startActivity(intent);
	}
}
