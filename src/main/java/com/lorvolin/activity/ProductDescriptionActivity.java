/*
 * Fetches a product's description by id and renders it as HTML in a WebView. onCreate takes the
 * productId extra, builds the request address from its trimmed value and hands it to
 * ProductDescriptionRequest with an empty parameter list. onSuccess handles result code 1008: it
 * either raises an alert or loads the description into the WebView bound in onCreate.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.ProductDescription;
import com.lorvolin.net.ProductDescriptionRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ProductDescriptionActivity extends BaseActivity {

	public static final String logTag = "com.lorvolin.Lorvolin:" + ProductDescriptionActivity.class.getSimpleName();

	private String productUrl;
	private String productId;
	private WebView webView;

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);

		// Results that arrive while the activity is finishing are dropped, so no alert or WebView
		// update targets a closing screen.
		if (!isFinishing()) {
			switch (result.getResultCode()) {
			// product description response
			case 1008: {

				ProductDescription pd = (ProductDescription) result.getBundle().getSerializable("RESULTCODEBEAN");
				if (pd != null) {
					String msg = pd.getMessage();
					String productDescription = pd.getProductSpecification();
					String errorMessage = pd.getErrorMessage();

					// A non-null message shows only the generic webservice_down text, not the
					// message itself; the server's error text is shown only when message is null.
					if (msg != null) {
						showAlert("Alert",
								getString(R.string.webservice_down), false);
					} else if (errorMessage != null) {
						showAlert("Alert", errorMessage, false);
					} else {
						// The specification is wrapped in a minimal document, e.g. "<p>Steel</p>"
						// becomes "<html><body><p>Steel</p></body></html>", and loaded with no
						// base URL and no history URL.
						productDescription = "<html><body>" + productDescription + "</body></html>";
						String mime = "text/html";
						// The data is passed as plain UTF-8 text, not base64.
						String encoding = "UTF-8";
						webView.loadDataWithBaseURL(null, productDescription, mime, encoding, null);
					}
				} else {
					// When no bean is stored under RESULTCODEBEAN, the no_data_exist toast is
					// shown instead of an alert.
					Toast.makeText(ProductDescriptionActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			}
			default:
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View parentView = getLayoutInflater().inflate(R.layout.layout_web_view, null);
		initDrawerContent(R.layout.layout_web_view, parentView);

		Logger.logDebug(logTag, "onCreate");

		webView = (WebView) findViewById(R.id.webView);
		Intent intent = getIntent();
		if (intent != null) {
			productId = intent.getStringExtra("productId");
			productUrl = "https://www.store.example/mobile/api/ProductApi/SecuProductDescription/"
					+ productId.trim();
			List<NameValuePair> listValuePairs = new LinkedList<NameValuePair>();

			new ProductDescriptionRequest(ProductDescriptionActivity.this)
					.getProductDescription(productUrl, listValuePairs);
		} else {
			Toast.makeText(ProductDescriptionActivity.this,
					R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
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
