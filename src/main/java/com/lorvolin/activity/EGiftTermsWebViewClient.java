/*
 * Drives the eGift terms WebView. It reports each finished page to the activity and intercepts one
 * contact-us link, opening the native ContactUsActivity in its place.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class EGiftTermsWebViewClient extends WebViewClient {
    final EGiftTermsConditionActivity activity;

    EGiftTermsWebViewClient(final EGiftTermsConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(final WebView view, final String url) {
        activity.onFinish();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(final WebView view,
            final String url) {
        // Returning true stops the WebView from loading the intercepted link, and any other URL
        // returns false and loads in place. Case is ignored, but the match must be exact, so the
        // same link with a query string is not caught.
        boolean isLoadUrl = false;
        if (url
                .equalsIgnoreCase("https://www.shop.example/mobile/Home/ContactUs")) {
            isLoadUrl = true;
            final Intent contactUs = new Intent(activity,
                    ContactUsActivity.class);
            activity.startActivity(contactUs);
        }
        return isLoadUrl;
    }
}
