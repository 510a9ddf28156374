/*
 * Lets a user look up an order by email, order number, zip code and country. onCreate requests
 * country lookup data through ForgotPasswordService, and the 1013 branch of onSuccess turns the
 * returned list into the country spinner's entries. checkOrderStatus is static and takes the
 * activity as an argument; it packs the four values into one JSON parameter and posts it through
 * OrderStatusService. A 1050 reply either raises an alert or opens OrderDetailActivity with the
 * order detail. orderStatusUrl is shared state that onCreate and checkOrderStatus each overwrite
 * before sending.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CountryAdapter;
import com.lorvolin.model.CheckOrderStatus;
import com.lorvolin.model.CheckOrderStatusResponse;
import com.lorvolin.model.Countries;
import com.lorvolin.model.ForgotPasswordLookupData;
import com.lorvolin.model.OrderDetail;
import com.lorvolin.net.OrderStatusService;
import com.lorvolin.net.ForgotPasswordService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class CheckOrderStatusActivity extends BaseActivity{

	// Build a TAG based on class information for LogCat logs
	
	public static final String TAG5 = "com.lorvolin.Lorvolin:" + CheckOrderStatusActivity.class.getSimpleName();

	private Button searchButton;
	/**
	 * These fields are package-private, so classes in com.lorvolin.activity can reach the views
	 * directly.
	 */
	Spinner countrySpinner;
	EditText emailEditText;
	EditText orderEditText;
	EditText zipcodeEditText;
	/**
	 * Holds whichever endpoint was set last: onCreate stores the lookup URL, and checkOrderStatus
	 * replaces it with the order status URL.
	 */
	String orderStatusUrl;
	
	/**
	 * Both listeners are created when the activity object is constructed, before onCreate binds
	 * any views. onCreate attaches them afterwards.
	 */
	AdapterView.OnItemSelectedListener countrySelectedListener = new OrderCountrySelectedListener(this);

	View.OnClickListener searchClickListener = new OrderStatusSubmitListener(this);
	
	
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_check_order_status, getLayoutInflater().inflate(R.layout.activity_check_order_status, null));
		Logger.logDebug(TAG5, "onCreate");
		emailEditText = (EditText) findViewById(R.id.emailET);
		orderEditText = (EditText) findViewById(R.id.orderET);
		zipcodeEditText = (EditText) findViewById(R.id.zipcodeET);
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		searchButton = (Button) findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(searchClickListener);
		orderStatusUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=ForgotPassword";
		// The lookup sends an empty parameter list, because the screen is selected in the query
		// string.
		List<NameValuePair> paramsRequest = new LinkedList<NameValuePair>();
		ForgotPasswordService loginService = new ForgotPasswordService(this);
		// The spinner has no adapter until onSuccess handles result code 1013.
		loginService.getLookupData(orderStatusUrl, paramsRequest);
		
		countrySpinner.setOnItemSelectedListener(countrySelectedListener);
		
	}

	// Sends the order status lookup request built from the entered values
	static void checkOrderStatus(CheckOrderStatusActivity activity, String emailAddress, String orderNo, String zipcode, String country) {
		activity.onStartProgress();
		activity.orderStatusUrl = "https://www.store.example/mobile/api/AccountApi/SecuCheckOrderStatus";
		List<NameValuePair> paramsRequest = new LinkedList<NameValuePair>();
		CheckOrderStatus orderStatus = new CheckOrderStatus();
		orderStatus.setCountry(country);
		orderStatus.setEmailAddress(emailAddress);
		orderStatus.setOrderNo(orderNo);
		orderStatus.setZipcode(zipcode);
		// Gson turns the CheckOrderStatus bean into one JSON string, sent as the single form field
		// jsonRequest. With Gson's default settings, null fields such as an empty country are left
		// out.
		String jsonRequest = new Gson().toJson(orderStatus);
		paramsRequest.add(new BasicNameValuePair("jsonRequest", jsonRequest));
		OrderStatusService orderStatusService = new OrderStatusService(activity);
		orderStatusService.postOrderStatus(activity.orderStatusUrl, paramsRequest);
	}
	
	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		// Skips all UI work once the activity is finishing, so no alert or new screen is started
		// from a closing screen.
		if (!isFinishing()) {
			// Result codes other than 1013 and 1050 do nothing here beyond the superclass
			// handling.
			switch (operationalResult.getResultCode()) {
			
			case 1013:
				ForgotPasswordLookupData passwordLookupData = (ForgotPasswordLookupData) operationalResult
				        .getBundle().getSerializable("RESULTCODEBEAN");
				if (passwordLookupData != null) {
					// A non-null message counts as a service failure and shows the generic
					// webservice_down text, not the message itself.
					if (passwordLookupData.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
						        false);
					} else {
						List<Countries> countryList = passwordLookupData
						        .getCountryList();
						// A null or empty country list gives the no_data_exist alert instead of an
						// adapter.
						if (countryList != null && countryList.size() > 0) {
							Countries defaultCountry = new Countries();
							defaultCountry.setKey("Select Country");
							defaultCountry.setValue("Select Country");
							// Inserts a placeholder at index 0 whose key and value are both
							// "Select Country", so the spinner starts on it. This changes the
							// bean's own list. For example, three returned countries become four
							// entries, with the placeholder first.
							countryList.add(0, defaultCountry);
							CountryAdapter adapter = new CountryAdapter(this,
							        countryList);
							// the drop down view
							adapter.setDropDownViewResource(R.layout.row_country);
							countrySpinner.setAdapter(adapter);
						} else {
							showAlert("Alert", getString(R.string.no_data_exist),
							        false);
						}
					}
				} else {
					showAlert("Alert", getString(R.string.no_data_exist),
					        false);
				}
				break;
			
			case 1050:
				CheckOrderStatusResponse orderStatusDetail = (CheckOrderStatusResponse) operationalResult
				        .getBundle().getSerializable("RESULTCODEBEAN");
				if (orderStatusDetail != null) {
					String message = orderStatusDetail.getMessage();
					String errorMsg = orderStatusDetail.getErrorMessage();
					// Precedence is message, then errorMsg, then success. errorMsg is shown
					// verbatim, while message is replaced with the generic text.
					if (message != null) {
						showAlert("Alert", getString(R.string.webservice_down),
						        false);
					} else if (errorMsg != null){
						showAlert("Alert", errorMsg,
						        false);
					} else {
						OrderDetail orderDetail = orderStatusDetail.getOrderDetail();
						Intent intent = new Intent(this, OrderDetailActivity.class);
						// Object extras must be Serializable or Parcelable for putExtra. The
						// intentType extra names this screen as the caller.
						intent.putExtra("orderHistoryDetailObject", orderDetail);
						intent.putExtra("paidBy", orderStatusDetail.getPaidBy());
						intent.putExtra("intentType", "checkOrderStatusActivity");
						startActivity(intent);
					}
				} else {
					showAlert("Alert", getString(R.string.no_data_exist),
					        false);
				}
				break;
			}
		}
	}
	
	@Override
	protected void onStart() {
	  super.onStart();
	  // activityStart here and activityStop in onStop are paired, so EasyTracker sees one visible
	  // period per start/stop cycle.
	  com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
	  super.onStop();
	  com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
		
	}
