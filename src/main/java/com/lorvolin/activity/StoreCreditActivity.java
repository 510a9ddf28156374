/*
 * Reads the logged-in user's id and auth token from the login preferences and asks the store
 * credit service for that user's balance. The token and user id are sent both as request headers
 * and, for the id, in the query string. The answer arrives in onSuccess under result code 1057 and
 * is shown in the credit text view. A service failure shows an alert, and a missing result shows a
 * toast.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.StoreCredit;
import com.lorvolin.net.StoreCreditService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** Manages store credit functionalities of the application. */
public class StoreCreditActivity extends BaseActivity {

	/** Tag for logging */
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:"
			+ StoreCreditActivity.class.getSimpleName();

	/** Authorization token */
	private String authToken;
	
	/** Store credit url */
	private String storeCreditUrl;
	
	/** User Id of the logged in user */
	private String userId;
	
	/** TextView for displaying credits */
	private TextView creditText;
	
	/** TextView for displaying messages */
	private TextView messageText;

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated here and handed to the BaseActivity drawer setup. The views are
		// looked up only after that call, because findViewById searches the content already
		// installed.
		final View contentView = getLayoutInflater().inflate(R.layout.activity_store_credit, null);
		initDrawerContent(R.layout.activity_store_credit, contentView);
		Logger.logDebug(LOG_TAG, "onCreate");

		creditText = (TextView) findViewById(R.id.storeCreditTV);
		messageText = (TextView) findViewById(R.id.messageTV);

		/**
		 * Fetching user id and auth-token from application preferences to use
		 * in further requests
		 */
		userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"userId");
		// Both values come from the login preferences and are read once per creation. They do not
		// change for the rest of this screen's lifetime.
		authToken = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"authtoken");

		// Three headers go with the request: a fixed scheme name, the stored token and the user
		// id.
		final List<NameValuePair> nameValuePairsHeader = new LinkedList<NameValuePair>();
		nameValuePairsHeader.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairsHeader.add(new BasicNameValuePair("Auth-Token",
				authToken));
		nameValuePairsHeader.add(new BasicNameValuePair("UserId",
				userId));
		// The user id is appended as it stands. If none is stored, string concatenation puts the
		// literal text null into the query.
		storeCreditUrl = "https://shop.example/mobile/tapi/AccountApi/StoreCredit?userId=" + userId;
		final StoreCreditService mService = new StoreCreditService(this);
		mService.getStoreCredit(storeCreditUrl, nameValuePairsHeader);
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
		// The base class sees every result first; this screen then handles only its own code.
		super.onSuccess(objOperationalResult);
		// Results that arrive after the activity began finishing are dropped, so views are never
		// updated on a closing screen.
		if (!isFinishing()) {
			final int resultCode = objOperationalResult.getResultCode();
			switch (resultCode) {
			// Result code 1057 is the only code this screen reacts to.
			case 1057:
				final StoreCredit storeCredit = (StoreCredit) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (storeCredit != null) {
					final String webMessage = storeCredit.getMessage();
					final String errorMessage = storeCredit.getErrorMessage();
					final String successMessage = storeCredit
							.getSuccessMessage();

					// The three messages are checked in order: service failure, then error text,
					// then success text. If all three are null, the views stay unchanged.
					if (webMessage != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else if (errorMessage != null) {
						// Error text replaces the credit display, and the extra message view stays
						// in its layout default state.
						creditText.setText(errorMessage);
					} else if (successMessage != null) {
						creditText.setText(successMessage);
						// The message view is made visible only in the success branch.
						messageText.setVisibility(View.VISIBLE);
					}
				} else {
					// A null result object means no data came back, so a long toast is shown and
					// the views are left empty.
					Toast.makeText(StoreCreditActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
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
		// The analytics start and stop calls are paired with onStop below.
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
