/*
 * Collects a quantity, email, phone and carrier for a product and posts them as a notify-me
 * request. onCreate reads the product id from the intent, fetches carrier lookup data, and binds
 * the spinner and submit listeners; sendNotifyMeRequest later posts the stored values. Both
 * requests go through CarrierListRequest and share the lookupUrl field, which each request
 * overwrites. In onSuccess, result code 1039 fills the carrier spinner and 1040 reports the
 * registration outcome, setting AppState flags on success.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CountryAdapter;
import com.lorvolin.model.Countries;
import com.lorvolin.model.NotifyMe;
import com.lorvolin.model.NotifyMeLookupData;
import com.lorvolin.model.NotifyMeResponse;
import com.lorvolin.net.CarrierListRequest;
import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class NotifyMeActivity extends BaseActivity {

	public static final String TAG20 = "com.lorvolin.Lorvolin:"
			+ NotifyMeActivity.class.getSimpleName();

	EditText quantityEditText, emailEditText, phoneEditText;
	private TextView messageTextView;
	private Spinner carrierSpinner;
	private Button submitButton;
	/**
	 * These start as empty strings, so a request sent before they are filled carries empty values
	 * rather than nulls. productId is replaced from the intent in onCreate and becomes null if
	 * that extra is missing.
	 */
	String productQuantity = "", emailAddress = "", mobileNumber = "",
			carrierLabel = "", carrierCode = "", productId = "", lookupUrl;

	/**
	 * Both listeners receive this activity at construction, before onCreate has bound any views.
	 */
	AdapterView.OnItemSelectedListener carrierSelectedListener = new NotifyMeSpinnerListener(
			this);
	View.OnClickListener submitClickListener = new NotifyMeSubmitClickListener(this);

	// Builds the notify-me request from the entered values and posts it
	static void sendNotifyMeRequest(NotifyMeActivity activity) {
		activity.hideKeyboard();
		List<NameValuePair> parameters = new LinkedList<NameValuePair>();
		NotifyMe notifyMe = new NotifyMe();
		notifyMe.setCarrierCode(activity.carrierCode);
		notifyMe.setEmailAddress(activity.emailAddress);
		// The IP address is taken from InputValidator at send time rather than from a stored
		// field.
		notifyMe.setIpAddress(InputValidator.getIpAddress());
		notifyMe.setMobileNumber(activity.mobileNumber);
		notifyMe.setProductId(activity.productId);
		notifyMe.setProductQuantity(activity.productQuantity);
		// SMS is always off in this request, whatever phone number was entered.
		notifyMe.setSmsFlag(false);
		// The whole NotifyMe object becomes one JSON string, sent as the single jsonRequest
		// parameter.
		String jsonRequest = new Gson().toJson(notifyMe);
		parameters.add(new BasicNameValuePair("jsonRequest", jsonRequest));
		activity.lookupUrl = "https://www.shop.example/mobile/api/productapi/SecuNotifyMe";
		CarrierListRequest notifyMeRequest = new CarrierListRequest(activity);
		// Uses the Alt variant of the call; the lookup fetch in onCreate uses getCarrierList
		// instead.
		notifyMeRequest.getCarrierListAlt(activity.lookupUrl, parameters);
	}

	@Override
	public final void onSuccess(final OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		// Replies that reach a finishing activity are dropped without touching the views.
		if (!isFinishing()) {
			NotifyMeResponse notifyMeResponse = null;
			NotifyMeLookupData notifyMeLookupData = null;
			String message = null, errorMessage = null, successMessage = null;
			switch (operationalResult.getResultCode()) {
			case 1039:
				notifyMeLookupData = (NotifyMeLookupData) operationalResult
						.getBundle().getSerializable("RESULTCODEBEAN");
				if (notifyMeLookupData != null) {
					// A non-null message shows the service-down alert and leaves the switch
					// without touching the spinner.
					if (notifyMeLookupData.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
						break;
					}
					// Carrier list for the spinner, headed by a placeholder entry
					if (notifyMeLookupData.getCountryList() != null
							&& notifyMeLookupData.getCountryList().size() > 0) {
						// The placeholder with key 0 sits at position 0, so the real carriers
						// start at position 1. A null or empty list leaves the spinner as it was
						// and shows the no-data alert.
						List<Countries> carriers = new ArrayList<Countries>();
						Countries dummyCountry = new Countries();
						dummyCountry.setKey("0");
						dummyCountry.setValue("Select Carrier");
						carriers.add(dummyCountry);
						carriers.addAll(notifyMeLookupData.getCountryList());
						CountryAdapter countryListAdapter = new CountryAdapter(
								this, carriers);
						countryListAdapter
								.setDropDownViewResource(R.layout.row_country);
						carrierSpinner.setAdapter(countryListAdapter);
					} else {
						showAlert("Alert", getString(R.string.no_data_exist),
								false);
					}
				} else {
					showAlert("Alert", getString(R.string.no_data_exist), false);
				}
				break;
			case 1040:
				notifyMeResponse = (NotifyMeResponse) operationalResult
						.getBundle().getSerializable("RESULTCODEBEAN");
				if (notifyMeResponse != null) {
					message = notifyMeResponse.getMessage();
					errorMessage = notifyMeResponse.getErrorMessage();
					// The checks run in order: message, then errorMessage, then success. Only the
					// success branch sets the AppState flags and passes true to showAlert.
					if (message != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
						break;
					} else if (errorMessage != null) {
						showAlert("Alert", errorMessage, false);
						break;
					} else {
						// Marks a completed registration and cancels the clearing that onCreate
						// switched on.
						AppState.notifyMeRegistered = true;
						AppState.clearNotifyMe = false;
						successMessage = notifyMeResponse.getSuccessMessage();
						showAlert("Alert", successMessage, true);
						break;
					}
				} else {
					showAlert("Alert", getString(R.string.no_data_exist), false);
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
		initDrawerContent(R.layout.activity_notify_me, getLayoutInflater()
				.inflate(R.layout.activity_notify_me, null));
		Logger.logDebug(TAG20, "onCreate");
		messageTextView = (TextView) findViewById(R.id.messageTV);
		quantityEditText = (EditText) findViewById(R.id.qtyET);
		emailEditText = (EditText) findViewById(R.id.emailET);
		phoneEditText = (EditText) findViewById(R.id.phoneET);
		carrierSpinner = (Spinner) findViewById(R.id.carrierSpinner);
		submitButton = (Button) findViewById(R.id.submitBtn);
		Intent intent = getIntent();
		if (intent != null) {
			productId = intent.getStringExtra("productId");
			// The text reads product_message, the id in parentheses, then product_in_stock; a
			// missing extra makes the id appear as null.
			messageTextView.setText(getString(R.string.product_message) + " ("
					+ productId + ") " + getString(R.string.product_in_stock));
		}
		// Until a registration succeeds, the lists this screen returns to clear their rows'
		// notify-me marks.
		AppState.clearNotifyMe = true;
		// The lookup is requested with an empty parameter list, before the listeners are attached.
		lookupUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=notifyme";
		List<NameValuePair> parameters = new LinkedList<NameValuePair>();
		CarrierListRequest countryListRequest = new CarrierListRequest(this);
		countryListRequest.getCarrierList(lookupUrl, parameters);
		carrierSpinner.setOnItemSelectedListener(carrierSelectedListener);
		submitButton.setOnClickListener(submitClickListener);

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
