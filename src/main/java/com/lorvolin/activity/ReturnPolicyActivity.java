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
 *         Return Policy Class displays a static page so no need to catch the
 *         response
 */

public class ReturnPolicyActivity extends BaseActivity 
{
	/**
	 * Log tag used by this screen's info logging.
	 */
	public static final String TAG27 = "com.lorvolin.Lorvolin:" + ReturnPolicyActivity.class.getSimpleName();
	
	private WebView webView;
	private String url;

	/* 
	 * Override onSuccess method of BaseActivity
	 */
	@Override
	public final void onSuccess(final OperationalResult result) 
	{
		// Nothing is requested through the service layer here, so results are left to the base
		// handling.
		super.onSuccess(result);
	}
	
	/* 
	 * Override onCreate method
	 */
	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		initDrawerContent(R.layout.layout_web_view, getLayoutInflater().inflate(R.layout.layout_web_view, null));
		Logger.logInfo(TAG27, "onCreate");

		onStartProgress();

		// Access objects
		webView = (WebView) findViewById(R.id.webView);

		// Construct url
		url = "https://www.shop.example/mobile/WebApi/SecuStaticPages?pageName=return";

		// Validate url, to have proper format
		url = InputValidator.encodeUrl(url);

		// Load the url
		webView.loadUrl(url);
		// Page loading inside the view is handled by ReturnPolicyWebViewClient, which receives
		// this activity.
		webView.setWebViewClient(new ReturnPolicyWebViewClient(ReturnPolicyActivity.this));
		// JavaScript is enabled for the loaded page. The SetJavaScriptEnabled lint warning is
		// suppressed on onCreate for this call.
		webView.getSettings().setJavaScriptEnabled(true);
	}
	
	/* 
	 * Override onStart method
	 */
	@Override
    protected void onStart() 
	{
       super.onStart();
       com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
   }

	/* 
	 * Override onStop method
	 */
	@Override
    protected void onStop() 
	{
       super.onStop();
       com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
   }
}
