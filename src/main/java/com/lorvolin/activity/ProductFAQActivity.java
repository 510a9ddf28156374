/*
 * Loads a product's FAQ list by id and shows it in a ListView, or shows the server's error text
 * when no list comes back. onCreate reads the productId extra, builds the FAQ address from its
 * trimmed value and sends it through ProductDescriptionService.getProductDescription with an empty
 * parameter list. onSuccess handles code 1009 by building a FaqAdapter from the returned list and
 * its size.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.FaqAdapter;
import com.lorvolin.model.ProductFaq;
import com.lorvolin.net.ProductDescriptionService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ProductFAQActivity extends BaseActivity {
	
	public static final String logTag = "com.lorvolin.Lorvolin:" + ProductFAQActivity.class.getSimpleName();
	private String faqUrl, productId;
	private ListView faqListView;
	private TextView errorTextView;
	
	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);

		// Results are ignored once the activity is finishing.
		if (!isFinishing()) {
			switch (result.getResultCode()) {
			// product FAQ response
			case 1009: {

				ProductFaq productFaq = (ProductFaq) result.getBundle()
						.getSerializable("RESULTCODEBEAN");
				if (productFaq != null) {
					String msg = productFaq.getMessage();

					// A non-null message wins over everything else and shows only the generic
					// webservice_down alert.
					if (msg != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					} else {
						// errorMessage is consulted only when the list is null. If both are null,
						// the list stays empty and errorTextView is left unchanged.
						if (productFaq.getProductFaq() != null) {
							FaqAdapter faqAdapter = new FaqAdapter(
									ProductFAQActivity.this, productFaq.getProductFaq().size(), productFaq.getProductFaq());
							faqListView.setAdapter(faqAdapter);
						} else {

							if (productFaq.getErrorMessage() != null) {
								errorTextView.setText(productFaq.getErrorMessage());
								// The error view becomes visible only here, after its text is set.
								errorTextView.setVisibility(View.VISIBLE);
							}
						}
					}
				} else {
					// When no bean is stored under RESULTCODEBEAN, a no_data_exist toast is shown
					// instead.
					Toast.makeText(ProductFAQActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG)
							.show();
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
		View parentView = getLayoutInflater().inflate(R.layout.activity_product_faq, null);
		initDrawerContent(R.layout.activity_product_faq, parentView);

		Logger.logDebug(logTag, "onCreate");

		faqListView = (ListView) findViewById(R.id.faqLV);
		errorTextView = (TextView) findViewById(R.id.errorTV);

		Intent intent = getIntent();
		if (intent != null) {
			productId = intent.getStringExtra("productId");
			
			// The trimmed id ends the address, so " 123 " is sent as 123.
			faqUrl = "https://www.store.example/mobile/api/ProductApi/SecuProductFAQs/" + productId.trim();
			List<NameValuePair> listValuePairs = new LinkedList<NameValuePair>();

			new ProductDescriptionService(ProductFAQActivity.this)
					.getProductDescription(faqUrl, listValuePairs);
		} else {
			Toast.makeText(ProductFAQActivity.this,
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
