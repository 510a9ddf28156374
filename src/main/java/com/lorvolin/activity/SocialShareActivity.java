/*
 * Opens one of five fixed social profile pages in a WebView inside the drawer layout. The page is
 * chosen by the int extra "socialShareId": ids 1 to 5 each map to one address. Progress starts
 * before the WebView is bound. The chosen address goes through InputValidator.encodeUrl.
 * SocialShareWebViewClient, built with this activity, is attached before loadUrl. JavaScript is
 * enabled for the loaded page. onSuccess only defers to BaseActivity.
 */
package com.lorvolin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class SocialShareActivity extends BaseActivity {

	public static final String TAG32 = "com.lorvolin.Lorvolin:"
			+ SocialShareActivity.class.getSimpleName();
	private WebView webView;
	private String pageUrl;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.layout_web_view, getLayoutInflater().inflate(R.layout.layout_web_view, null));

		Logger.logDebug(TAG32, "onCreate");
		onStartProgress();
		// initialize the instances
		webView = (WebView) findViewById(R.id.webView);

		Intent socialIntent = getIntent();

		if (socialIntent != null) {
			// A missing extra reads as 0, and 0 matches none of the ids below.
			int socialID = socialIntent
					.getIntExtra(
							"socialShareId",
							0);

			if (socialID == 1) {
				pageUrl = "http://www.facebook.com/exampleshop/";
			} else if (socialID == 2) {
				pageUrl = "http://www.pinterest.com/exampleshop";
			} else if (socialID == 3) {
				pageUrl = "http://www.youtube.com/exampleshop";
			}

			else if (socialID == 4) {
				pageUrl = "http://www.twitter.com/exampleshop";
			} else if (socialID == 5) {
				pageUrl = "http://www.instagram.com/exampleshop";
			}

		}

		pageUrl = InputValidator.encodeUrl(pageUrl);

		// The client is attached before loadUrl, so the first page load's callbacks already go to
		// it.
		webView.setWebViewClient(new SocialShareWebViewClient(this));
		webView.loadUrl(pageUrl);
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
	}

}
