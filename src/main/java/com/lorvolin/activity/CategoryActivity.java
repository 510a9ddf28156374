/*
 * Shows the subcategories of one main category. onCreate sets the header from the categoryName
 * extra, or hides it when that is missing or empty, and requests the category list for the id
 * found under the extra key &categoryId=. onSuccess handles code 1004 by filling the list view and
 * attaching a click listener that receives the whole response.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CategoryAdapter2;
import com.lorvolin.model.MainCategory;
import com.lorvolin.model.Result;
import com.lorvolin.net.CategoryDataService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * All methods related to Categories are defined here
 */
public class CategoryActivity extends BaseActivity {

	public static final String	logTag	= "com.lorvolin.Lorvolin:"
												+ CategoryActivity.class
														.getSimpleName();

	private ListView			categoryListView2;

	private String				categoriesUrl;
	private TextView			categoryTextView;

	/**
	 * Handles final result for asynchronous service request.
	 * 
	 * @param result
	 */

	@Override
	public final void onSuccess(OperationalResult result) {
		// Results are ignored while finishing; only code 1004 is handled and others are dropped.
		super.onSuccess(result);		

		if (!isFinishing()) {
			switch (result.getResultCode()) {
			case 1004:
				final MainCategory categories = (MainCategory) result.getBundle()
						.getSerializable("RESULTCODEBEAN");
				if (categories != null) {
					// A non-null message is treated as a service failure; a null result list
					// leaves the list empty with no notice.
					if (categories.getMessage() != null) {						
						showAlert("Alert", getString(R.string.webservice_down), false);
					}
					else {
						if (categories.getResult() != null) {
							categories.getResult().size();
							List<Result> resultList = categories.getResult();
							CategoryAdapter2 adapter = new CategoryAdapter2(this,
									resultList);
							categoryListView2.setAdapter(adapter);
							// The click listener gets the full MainCategory object rather than
							// only the adapter's list.
							categoryListView2
							.setOnItemClickListener(new CategoryItemClickListener(
									this, categories));
						}						

					}
				} else {
					// A missing bean shows the category-specific error toast instead of the
					// generic no-data one.
					Toast.makeText(this, R.string.no_category_error, Toast.LENGTH_LONG)
					.show();
				}
				break;

			default:
				break;

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_category, getLayoutInflater()
				.inflate(R.layout.activity_category, null));
		Logger.logDebug(logTag, "onCreate");

		categoryTextView = (TextView) findViewById(R.id.categoryTV);
		categoryListView2 = (ListView) findViewById(R.id.categoryLV);

		Intent intent = getIntent();
		if (intent != null) {
			String selectedCatName = intent.getStringExtra("categoryName");
			// The extra key includes the query punctuation; if nothing is stored under it the
			// value is null, and string concatenation then writes the text null into the URL.
			String categoryId = intent.getStringExtra("&categoryId=");

			if (selectedCatName != null && selectedCatName.length() > 0) {
				categoryTextView.setText(selectedCatName);
			} else {
				categoryTextView.setVisibility(View.GONE);
			}

			categoriesUrl = "https://www.store.example/mobile/api/catalogapi/SecuCategories?mainCategoryId=" + categoryId;

			// Empty parameter list, since the id travels only in the query string.
			LinkedList<NameValuePair> categoryList = new LinkedList<NameValuePair>();
			CategoryDataService categoryDataService = new CategoryDataService(this);
			categoryDataService.getCategoryData(categoriesUrl, categoryList);

		} else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports the screen's start to the analytics tracker, paired with activityStop in onStop.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

}
