/*
 * Shows the disclaimer as a static web page in a WebView placed in the drawer layout. onCreate
 * starts the progress indicator, encodes the page URL with InputValidator.encodeUrl, loads it,
 * then attaches DisclaimerWebViewClient and turns on JavaScript; onSuccess only defers to the base
 * class.
 */
package com.lorvolin.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.Logger;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.OperationalResult;

/**
 * This class displays the Disclaimer page.
 */
public class DisclaimerActivity extends BaseActivity{

	private WebView webView;
	private String pageUrl;
	public static final String TAG15 = "com.lorvolin.Lorvolin:" + DisclaimerActivity.class.getSimpleName();

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.layout_web_view, getLayoutInflater().inflate(R.layout.layout_web_view, null));
		Logger.logDebug(TAG15, "onCreate");
		// Progress starts before the page loads; this class never ends it itself.
		onStartProgress();
		webView = (WebView)findViewById(R.id.webView);


		pageUrl = "https://www.store.example/mobile/WebApi/SecuStaticPages?pageName=disclaimer";
		pageUrl = InputValidator.encodeUrl(pageUrl);
		webView.loadUrl(pageUrl);
		// The web client and JavaScript setting are applied after loadUrl has been called.
		webView.setWebViewClient(new DisclaimerWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
	}

	@Override
	protected void onStart() {
		// Analytics tracking starts here and is paired with activityStop in onStop.
		super.onStart();
		// Get an Analytics tracker to report app starts.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
