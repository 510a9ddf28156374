package com.lorvolin.activity;

import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvolin.net.SearchService;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Requests autocomplete suggestions as text is typed and swaps the voice and clear buttons.
 */
final class SearchTextWatcher2 implements TextWatcher{
    final SearchActivity activity;

    SearchTextWatcher2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        LinkedList<NameValuePair> headers = new LinkedList<>();
        // count is the number of characters just inserted. The branch follows the length of the
        // text that remains, so a deletion that leaves text keeps the clear button.
        if(charSequence.length() > 0) {
            activity.voiceButton.setVisibility(View.GONE);
            activity.closeButton.setVisibility(View.VISIBLE);
            // A request goes out on every change that leaves text in the field.
            activity.searchUrl = "https://www.shop.example/mobile/api/catalogapi/SecuAutoComplete?keyword=" + Uri.encode(activity.searchEditText.getText().toString().trim());
            (new SearchService(activity)).getSearchList(activity.searchUrl, headers);
        } else {
            activity.closeButton.setVisibility(View.GONE);
            activity.voiceButton.setVisibility(View.VISIBLE);
        }
    }
}
