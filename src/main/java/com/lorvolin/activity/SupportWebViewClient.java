/*
 * Tells the support activity, through onFinish, each time its web view finishes loading a page.
 */
package com.lorvolin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class SupportWebViewClient extends WebViewClient{

	SupportWebViewClient(SupportActivity supportactivity) {
		activity = supportactivity;
	}

	@Override
	public final void onPageFinished(WebView webview, String s) {
		activity.onFinish();
	}

	final SupportActivity activity;
}
