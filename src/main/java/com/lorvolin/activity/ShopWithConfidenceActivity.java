/*
 * Shows a fixed information page in a WebView placed inside the drawer layout. onCreate calls
 * onStartProgress before the WebView is bound or any page is requested. The address is a constant
 * that is passed through InputValidator.encodeUrl before loading. ShopWithConfidenceWebViewClient,
 * built with this activity, then receives the WebView's page callbacks. JavaScript is enabled for
 * the page. onSuccess only defers to BaseActivity, and EasyTracker brackets the visible span in
 * onStart and onStop.
 */
package com.lorvolin.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class ShopWithConfidenceActivity extends BaseActivity {

	public static final String TAG30 = "com.lorvolin.Lorvolin:"
			+ ShopWithConfidenceActivity.class.getSimpleName();
	private WebView webView;
	private String pageUrl;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.layout_web_view, getLayoutInflater().inflate(R.layout.layout_web_view, null));

		Logger.logDebug(TAG30, "onCreate");
		// Progress is started before loading begins, so it is already showing while the first
		// request is under way.
		onStartProgress();

		// initialize the instances
		webView = (WebView) findViewById(R.id.webView);

		this.pageUrl = "https://www.shop.example/mobile/WebApi/SecuStaticPages?pageName=confidence";
		this.pageUrl = InputValidator.encodeUrl(this.pageUrl);

		webView.loadUrl(pageUrl);
		webView
				.setWebViewClient(new ShopWithConfidenceWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
	}

	/*
	 * Google Analytics Tracking
	 */

	@Override
	protected void onStart() {
		super.onStart();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
