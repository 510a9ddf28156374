/*
 * Shows the privacy policy page in a WebView inside the shared drawer layout. onCreate inflates
 * the web-view layout, starts the progress indicator and loads the encoded page address. It then
 * attaches a PrivacyPolicyWebViewClient built with this activity and turns on JavaScript, while
 * onStart and onStop report the activity to EasyTracker.
 */
package com.lorvolin.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class PrivacyPolicyActivity extends BaseActivity {
	public static final String logTag = "com.lorvolin.Lorvolin:" + PrivacyPolicyActivity.class.getSimpleName();
	private String pageUrl;
	private WebView webView;

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
	}

	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View parentView = getLayoutInflater().inflate(R.layout.layout_web_view, null);
		initDrawerContent(R.layout.layout_web_view, parentView);

		Logger.logDebug(logTag, "onCreate");

		this.onStartProgress();

		webView = (WebView) findViewById(R.id.webView);
		pageUrl = "https://www.store.example/mobile/WebApi/SecuStaticPages?pageName=privacy";
		// The fixed address goes through InputValidator.encodeUrl before loading, the same step
		// the product image address takes in ProductDetailActivity.
		pageUrl = InputValidator.encodeUrl(pageUrl);
		webView.loadUrl(pageUrl);

		webView.setWebViewClient(new PrivacyPolicyWebViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/**
	 * Hook in place for Google Analytics tracking
	 */
	@Override
	protected void onStart() {
	    super.onStart();
	    EasyTracker.getInstance(this).activityStart(this);
	}
	    
	/**
	 * Hook in place for Google Analytics tracking
	 */
	@Override
	protected void onStop() {
	    super.onStop();
	    EasyTracker.getInstance(this).activityStop(this);
	}
}
