/*
 * Runs a search when the keyboard's Done action fires in the home search field. Gift card keywords
 * open CreateEGiftCardActivity instead. Any other text becomes a paged search URL, stored in
 * activity.homeUrl and fetched from page 1 through SearchService.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lorvolin.net.SearchService;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

final class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final HomeActivity activity;

	SearchEditorActionListener(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		// Other editor actions, such as Search or Go, do nothing here.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			String keyword = activity.searchField.getText().toString().trim();
			activity.hideKeyboard();

			// Gift card searches open the eGift card screen instead
			if (keyword.equalsIgnoreCase("eGift Card")
					|| keyword.equalsIgnoreCase("eGiftCard")
					|| keyword.equalsIgnoreCase("Gift Card")
					|| keyword.equalsIgnoreCase("GiftCard")) {
				final Intent eGiftCard = new Intent(activity,
						CreateEGiftCardActivity.class);
				activity.startActivity(eGiftCard);
			}

			else {
				String userApproved = PreferenceStore.getString(
						PreferenceStore.getLoginPreferences(), "userApproved");
				// A missing approval flag is sent as false, so the URL always carries a value.
				if (userApproved == null) {
					userApproved = "false";
				}
				// homeUrl ends at pageIndex= so a page number can be appended, as the call below
				// does with 1. For example, the keyword red shoes gives
				// ...?keyword=red%20shoes&...&pageIndex=1.
				activity.homeUrl = "https://www.shop.example/mobile/api/catalogapi/SecuSearch/?keyword="
						+ Uri.encode(keyword)
						+ "&searchType=Global&orderby=Relevance&isUserGenericApproved="
						+ userApproved + "&pageIndex=";
				final LinkedList<NameValuePair> params = new LinkedList<NameValuePair>();
				final SearchService service = new SearchService(activity);
				service.getProductList(activity.homeUrl + "1", params);
			}
		}
		// Returns false even after handling Done, so the editor's default handling of the action
		// still runs.
		return false;
	}

}
