package com.lorvolin.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.lorvolin.net.SearchService;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Drives autocomplete in the home search field. On each text change it either shows the result
 * list and close button and requests suggestions through SearchService, or, for blank text, hides
 * them and brings back the voice button.
 */
final class SearchTextWatcher implements TextWatcher {

	final HomeActivity activity;

	SearchTextWatcher(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
	}

	@Override
	public final void beforeTextChanged(final CharSequence s,
			final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start,
			final int before, final int count) {
		// Reads the field itself, trimmed, rather than s, so spaces alone count as empty.
		final String text = activity.searchField.getText().toString().trim();
		Log.e(HomeActivity.logTag + "$$$$$$$$$$$$$$", text);

		if (text.length() > 0) {
			activity.searchResultList.setVisibility(View.VISIBLE);
			activity.closeButton.setVisibility(View.VISIBLE);
			activity.voiceButton.setVisibility(View.GONE);
			final LinkedList<NameValuePair> params = new LinkedList<NameValuePair>();
			// Each change overwrites homeUrl and starts a new request. Typing ab sends keyword=a
			// and then keyword=ab.
			activity.homeUrl = "https://www.shop.example/mobile/api/catalogapi/SecuAutoComplete?keyword="
					+ Uri.encode(text);

			final SearchService service = new SearchService(activity);
			service.getSearchList(activity.homeUrl, params);
		} else {
			activity.searchResultList.setVisibility(View.GONE);
			activity.closeButton.setVisibility(View.GONE);
			activity.voiceButton.setVisibility(View.VISIBLE);
		}

	}
}
