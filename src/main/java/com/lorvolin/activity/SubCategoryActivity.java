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
import com.lorvolin.adapter.CategoryAdapter;
import com.lorvolin.model.MainCategory;
import com.lorvolin.net.SubCategoryService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Manages all sub categories.
 */
public class SubCategoryActivity extends BaseActivity {

	/** Tag for logging */
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:"
			+ SubCategoryActivity.class.getSimpleName();

	/** URL of the category */
	private String categoryUrl;
	
	/** Main category Id */
	private String mainCategoryId;
	
	/** Category Id */
	private String categoryId;
	
	/** Category name */
	private String categoryName;
	
	/** TextView for showing category name */
	private TextView titleText;
	
	/** List View for displaying sub categories */
	private ListView subCategoryList;

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final View contentView = getLayoutInflater().inflate(R.layout.activity_sub_category, null);
		initDrawerContent(R.layout.activity_sub_category, contentView);
		Logger.logDebug(LOG_TAG, "onCreate");

		titleText = (TextView) findViewById(R.id.subCategoryTV);
		subCategoryList = (ListView) findViewById(R.id.subCategoryLV);

		final Intent intent = getIntent();
		if (intent != null) {
			/** Fetching values from intent which are passed with key */
			mainCategoryId = intent.getStringExtra("mainCategoryId=");
			categoryId = intent.getStringExtra("&categoryId=");
			categoryName = intent.getStringExtra("categoryName");

			// A missing or empty name hides the title instead of leaving a blank line.
			if (categoryName != null && categoryName.length() > 0) {
				titleText.setText(categoryName);
			} else {
				titleText.setVisibility(View.GONE);
			}

			/** URL for webservice to be accessed */
			categoryUrl = "https://shop.example/mobile/api/catalogapi/SecuSubCategories?mainCategoryId="
					+ mainCategoryId
					+ "&categoryId=" + categoryId;

			/** Parameters to be passed with request */
			final LinkedList<NameValuePair> postParameters = new LinkedList<NameValuePair>();
			// The URL joins both ids. If either extra is absent, string concatenation puts the
			// text "null" into the query.
			final SubCategoryService mService = new SubCategoryService(this);
			mService.getSubCategoryData(categoryUrl, postParameters);
		} else {
			// Without an intent no request is sent and the list stays empty.
			Toast.makeText(SubCategoryActivity.this, R.string.no_data_exist,
					Toast.LENGTH_LONG).show();
		}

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
		super.onSuccess(objOperationalResult);
		if (!isFinishing()) {
			final int resultCode = objOperationalResult.getResultCode();
			switch (resultCode) {
			// 1005 is the sub category response; other codes are ignored.
			case 1005:
				final MainCategory mainCategory = (MainCategory) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (mainCategory != null) {
					final String message = mainCategory.getMessage();
					// A service message shows a generic alert and leaves the list as it was.
					if (message != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else {
						// A null result leaves the list unchanged and sets no click listener.
						if (mainCategory.getResult() != null) {
							/**
							 * Setting adapter with ListView to show categories
							 * list
							 */
							final CategoryAdapter subCategoryAdapter = new CategoryAdapter(
									SubCategoryActivity.this, mainCategory
											.getResult().size(), mainCategory
											.getResult());
							// The adapter gets the result size and list together; the click
							// listener is given the whole response rather than the adapter.
							subCategoryList.setAdapter(subCategoryAdapter);

							/**
							 * Handles the click event of the items in the
							 * ListView
							 */
							subCategoryList
									.setOnItemClickListener(new SubCategoryItemClickListener(
											SubCategoryActivity.this,
											mainCategory));
						}
					}
				} else {
					// A null bean shows the no-category message, not the no-data message used
					// elsewhere.
					Toast.makeText(SubCategoryActivity.this,
							R.string.no_category_error, Toast.LENGTH_LONG)
							.show();
				}
				break;
			}
		}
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
