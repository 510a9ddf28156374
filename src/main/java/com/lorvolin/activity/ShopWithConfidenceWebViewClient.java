/*
 * Passes the end of each page load in its WebView to ShopWithConfidenceActivity.onFinish; all
 * other WebViewClient behaviour stays at the default.
 */
package com.lorvolin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ShopWithConfidenceWebViewClient extends WebViewClient {
    final ShopWithConfidenceActivity activity;

    ShopWithConfidenceWebViewClient(ShopWithConfidenceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.onFinish();
    }
}
