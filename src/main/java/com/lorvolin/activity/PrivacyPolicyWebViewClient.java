/*
 * Calls PrivacyPolicyActivity.onFinish each time the WebView reports that a page has finished
 * loading, including pages loaded after the first.
 */
package com.lorvolin.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class PrivacyPolicyWebViewClient extends WebViewClient
{

	PrivacyPolicyWebViewClient(PrivacyPolicyActivity activity)
	{
		super();
		this.activity = activity;
	}

	public final void onPageFinished(WebView view, String url)
	{
		activity.onFinish();
	}

	final PrivacyPolicyActivity activity;
}
