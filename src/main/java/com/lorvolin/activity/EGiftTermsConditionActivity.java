/*
 * Shows the gift card terms page in a WebView. onCreate starts the progress indicator and passes a
 * fixed URL through InputValidator.encodeUrl. It then loads the URL with JavaScript enabled and
 * attaches EGiftTermsWebViewClient. onSuccess only forwards to the base class.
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

/**
 * Represents Egift terms and condition screen. 
 */
public class EGiftTermsConditionActivity extends BaseActivity {
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ EGiftTermsConditionActivity.class.getSimpleName();

	private WebView webView;
	private String pageUrl;

	@Override
	public final void onSuccess(final OperationalResult result) {
		super.onSuccess(result);

	}

	/**
	 * The lint suppression covers the setJavaScriptEnabled(true) call below.
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.layout_web_view,getLayoutInflater().inflate(R.layout.layout_web_view, null));
		Logger.logDebug(logTag, "onCreate");
		// Progress is started here; nothing in this class ends it.
		onStartProgress();
		webView = (WebView) findViewById(R.id.webView);
		pageUrl = "https://www.store.example/mobile/WebApi/SecuStaticPages?pageName=giftcardtc";
		// The static page URL is passed through InputValidator.encodeUrl before loading.
		pageUrl = InputValidator.encodeUrl(pageUrl);
		webView.loadUrl(pageUrl);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new EGiftTermsWebViewClient(this));
	}

	/**
	 * Pairs with activityStop in onStop to track the screen's visible period in EasyTracker.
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
