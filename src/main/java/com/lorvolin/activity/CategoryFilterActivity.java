/*
 * Shows the category list for the New Products or Clearance screen. onCreate chooses the lookup
 * screen from the intentType extra and requests it, and onSuccess handles code 1034 by filling the
 * list view and attaching a click listener built from the same category list.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CategoryFilterAdapter;
import com.lorvolin.model.AccountTypes;
import com.lorvolin.model.ClearanceCategories;
import com.lorvolin.net.CategoryFilterService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * All methods related to Category filters ( New Products, Clearance, etc)  are defined here
 */
public class CategoryFilterActivity extends BaseActivity {

	public static final String	logTag		= "com.lorvolin.Lorvolin:"
			+ CategoryFilterActivity.class.getSimpleName();

	private ListView			filterListView;

	String lookupUrl;
	/**
	 * newProductActivity in any case selects the newproducts lookup; any other value, or none,
	 * selects Clearance.
	 */
	String intentType;
	
	/**
	 * Handles final result for asynchronous service request.
	 * 
	 * @param result
	 */

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);

		if (!isFinishing()) {
			switch (result.getResultCode()) {
			case 1034:
				ClearanceCategories lookUpData = (ClearanceCategories) result
				.getBundle().getSerializable("RESULTCODEBEAN");
				// Checked in order: a missing bean gives a toast, a non-null message the generic
				// webservice_down alert, an errorMessage that text itself, and only then is the
				// list shown.
				if (lookUpData != null) {
					if (lookUpData.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					}
					else {
						if (lookUpData.getErrorMessage() != null) {
							showAlert("Alert", lookUpData.getErrorMessage(), false);
						}
						else {
							List<AccountTypes> categoriesList = lookUpData.getCategoryList();
							// The adapter receives the list size as a separate count; the click
							// listener shares the same list instance, so a clicked position maps
							// to the entry the adapter shows there.
							CategoryFilterAdapter adapter = new CategoryFilterAdapter(this,
									categoriesList.size(), categoriesList);
							filterListView.setAdapter(adapter);
							filterListView.setOnItemClickListener(new CategoryFilterItemClickListener(this, categoriesList));
						}
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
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
		initDrawerContent(R.layout.activity_category_filter, getLayoutInflater()
				.inflate(R.layout.activity_category_filter, null));
		Logger.logDebug(logTag, "onCreate");

		filterListView = (ListView) findViewById(R.id.filterLV);

		Intent intent = getIntent();
		if (intent != null) {
			intentType = intent.getStringExtra("intentType");
			// Empty parameter list; the screen choice is carried in the query string.
			LinkedList<NameValuePair> lookupGetList = new LinkedList<NameValuePair>();			

			if(intentType != null && intentType.equalsIgnoreCase("newProductActivity")) {
				lookupUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=newproducts";
			}
			else {
				lookupUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=Clearance";
			}
			CategoryFilterService categoryFilterService = new CategoryFilterService(this);
			categoryFilterService.getCategoryFilterData(lookupUrl, lookupGetList);
		}
		else {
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
