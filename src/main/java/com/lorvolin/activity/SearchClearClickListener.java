/*
 * Empties SearchActivity's search field when tapped, only by setting its text to an empty string.
 */
package com.lorvolin.activity;

import android.view.View;

final class SearchClearClickListener implements View.OnClickListener {
    final SearchActivity activity;

    SearchClearClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.searchEditText.setText("");
    }
}
