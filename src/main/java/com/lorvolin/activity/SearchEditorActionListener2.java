/*
 * Runs a product search when the keyboard's done action fires in SearchActivity. Gift-card
 * keywords open the e-gift card screen instead. Any other keyword, including an empty one, becomes
 * a search URL that is stored in the activity and sent to SearchService for the first page.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.widget.TextView;

import com.lorvolin.net.SearchService;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

final class SearchEditorActionListener2 implements TextView.OnEditorActionListener{
    final SearchActivity activity;

    SearchEditorActionListener2(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // 6 is the IME "done" action
        if(actionId == 6){
            String keyword = activity.searchEditText.getText().toString().trim();
            activity.hideKeyboard();
            // The four spellings match case-insensitively after trimming, so " giftcard " also
            // opens CreateEGiftCardActivity.
            if(keyword.equalsIgnoreCase("eGift Card") || keyword.equalsIgnoreCase("eGiftCard") || keyword.equalsIgnoreCase("Gift Card") || keyword.equalsIgnoreCase("GiftCard")){
                Intent createGiftCard = new Intent(activity, CreateEGiftCardActivity.class);
                activity.startActivity(createGiftCard);
            }else{
                String userApproved = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userApproved");
                // A user with no stored approval value searches as not approved.
                if(userApproved == null){userApproved = "false";}
                // The search URL ends in "&pageIndex="; the "1" below requests the first page.
                activity.searchUrl = "https://www.shop.example/mobile/api/catalogapi/SecuSearch/?keyword=" + Uri.encode(keyword) + "&searchType=Global" + "&orderby=Relevance" + "&isUserGenericApproved=" + userApproved + "&pageIndex=";
                LinkedList headers = new LinkedList();
                (new SearchService(activity)).getProductList(activity.searchUrl + "1", headers);
            }
        }
        // False is returned for every action, so the event is never reported as consumed.
        return false;
    }
}
