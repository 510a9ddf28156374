/*
 * Keeps link navigation inside the share WebView, because shouldOverrideUrlLoading returns false
 * for every URL. It also reports each finished page to SocialShareActivity.onFinish.
 */
package com.lorvolin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SocialShareWebViewClient extends WebViewClient {
    final SocialShareActivity activity;

    SocialShareWebViewClient(SocialShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        activity.onFinish();
    }
}
