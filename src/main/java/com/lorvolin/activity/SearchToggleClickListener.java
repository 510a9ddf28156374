/*
 * Calls SearchActivity.startVoiceSearch on each tap; the listener holds no state and passes
 * nothing on.
 */
package com.lorvolin.activity;

import android.view.View;

final class SearchToggleClickListener implements View.OnClickListener{
    final SearchActivity activity;

    SearchToggleClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startVoiceSearch();
    }
}
