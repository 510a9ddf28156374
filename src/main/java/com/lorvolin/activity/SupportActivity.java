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

/** Shows the support page in a WebView */
public class SupportActivity extends BaseActivity {

	/** Tag used for logging */
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:"
			+ SupportActivity.class.getSimpleName();

	/** URL of the page which is to be loaded */
	private String pageUrl;
	
	/** WebView to load page using url */
	private WebView webView;

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View contentView = getLayoutInflater().inflate(R.layout.layout_web_view, null);
		initDrawerContent(R.layout.layout_web_view, contentView);
		Logger.logDebug(LOG_TAG, "onCreate");
		onStartProgress();

		webView = (WebView) findViewById(R.id.webView);
		// The page is chosen by the pageName query value; the address is fixed.
		pageUrl = "https://shop.example/mobile/WebApi/SecuStaticPages?pageName=support";
		
		// Even the constant address passes through the validator before loading, so any change to
		// it is checked the same way.
		pageUrl = InputValidator.encodeUrl(pageUrl);
		/** Accessing pageUrl in webView */
		webView.loadUrl(pageUrl);

		/** Setting WebViewClient */
		webView.setWebViewClient(new SupportWebViewClient(this));

		/** Enabling JavaScript in WebView */
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/**
	 * This method is used to display the data to the activity/listener.
	 * 
	 * @param objOperationalResult
	 *            Contains the data that is to be shown in the activity.
	 */
	@Override
	public final void onSuccess(
			final OperationalResult objOperationalResult) {
		// No result codes are handled here; the page loads through the WebView, not the service
		// layer.
		super.onSuccess(objOperationalResult);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
