/*
 * Opens ProductListActivity for a tapped search suggestion, passing the keyword and
 * productListFlag true. The tapped position indexes the suggestion list given to the constructor,
 * which must hold Strings in the adapter's order. The keyboard is hidden first.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

final class SuggestionItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;
    final List items;

    SuggestionItemClickListener(SearchActivity activity, List suggestionList) {
        this.activity = activity;
        items = suggestionList;
    }

    @Override
    public final void onItemClick(AdapterView parent, View item, int index, long id) {
        activity.hideKeyboard();
        String keyword = (String) items.get(index);
        Intent intent = new Intent(activity, ProductListActivity.class);
        intent.putExtra("keyword", keyword);
        intent.putExtra("productListFlag", true);
        activity.startActivity(intent);
    }
}
