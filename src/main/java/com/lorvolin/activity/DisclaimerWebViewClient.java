/*
 * Calls the disclaimer screen's onFinish each time the WebView reports that a page has finished
 * loading.
 */
package com.lorvolin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class DisclaimerWebViewClient extends WebViewClient {

	final DisclaimerActivity activity;

	DisclaimerWebViewClient(final DisclaimerActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageFinished(final WebView view, final String url) {
		activity.onFinish();
	}
}
