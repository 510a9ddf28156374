/*
 * Shows a product's specification page in a WebView, chosen by the productId extra of the
 * launching intent. onCreate starts a progress indicator and builds the address from the trimmed
 * id, then encodes and loads it. It installs ProductSpecWebViewClient, which is given this
 * activity, and enables JavaScript. onStart and onStop pair the analytics start and stop calls.
 */
package com.lorvolin.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class ProductSpecificationActivity extends BaseActivity {

	private String productId, specificationUrl;
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:" +  ProductSpecificationActivity.class.getSimpleName();
	private WebView specWebView;
	
	@Override
    final public void onSuccess(OperationalResult result) {
        super.onSuccess(result);
    }
	
	@SuppressLint("SetJavaScriptEnabled") @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.layout_web_view, null);
		initDrawerContent(R.layout.layout_web_view, view);
		Logger.logDebug(LOG_TAG, "onCreate");

		specWebView = (WebView)this.findViewById(R.id.webView);
		Intent intent = getIntent();
		if(intent != null)
		{
			// Progress is started before the load; the web view client receives this activity as
			// its only argument.
			onStartProgress();
			productId = intent.getStringExtra("productId");
			// The trimmed id becomes the last path segment, so " 77 " is appended as 77 before
			// encodeUrl runs.
			specificationUrl = "https://www.store.example/mobile/WebApi/SecuProductSpecification/" + productId.trim();
			specificationUrl = InputValidator.encodeUrl(specificationUrl);
			specWebView.loadUrl(specificationUrl);
			specWebView.setWebViewClient(new ProductSpecWebViewClient(this));			
			specWebView.getSettings().setJavaScriptEnabled(true);
		}else{
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}	
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
