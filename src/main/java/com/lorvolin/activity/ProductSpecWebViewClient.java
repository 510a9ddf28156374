/*
 * Web view client that tells the product specification activity a page has finished loading by
 * calling its onFinish; every other WebViewClient callback keeps its default behaviour.
 */
package com.lorvolin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ProductSpecWebViewClient extends WebViewClient {
    final ProductSpecificationActivity activity;

    ProductSpecWebViewClient(ProductSpecificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
         activity.onFinish();
    }
}
