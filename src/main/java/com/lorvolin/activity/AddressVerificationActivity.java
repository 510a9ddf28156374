/*
 * Shows the customer's entered shipping address next to any recommended alternatives from a
 * verification result, and lets the user pick a suggestion, keep the original or edit it. onCreate
 * reads the address and the verification result from the launching intent and renders them through
 * showAddressDetails; the three click listeners are separate classes constructed with this
 * activity. When a started activity returns result code 1027, onActivityResult serializes the
 * returned address to JSON and sends it for verification. onSuccess then either re-renders this
 * screen when the verification type is not "0", or finishes with the formatted address and the
 * address object under result code 1027. The shippingAddress and verifyAddress fields are the
 * shared state that each of these steps reads and replaces.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.QASAddress;
import com.lorvolin.model.QASModel;
import com.lorvolin.model.VerifyAddress;
import com.lorvolin.net.CartService2;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * This class is used to verify customer's entered address.
 *
 */
public class AddressVerificationActivity extends BaseActivity {

	/**
	 * Prefix plus the simple class name, passed as the tag to every Logger call in this class.
	 */
	public static final String logTag = "com.lorvolin.Lorvolin:" + AddressVerificationActivity.class.getSimpleName();
	
	private TextView qasErrorTextView, nameTextView, originalAddressTextView, undeliverableTextView, recommendedAddressTextView;
	private Button shipToOriginalButton, editAddressButton;
	private LinearLayout recommendedAddressLayout;
	
	/**
	 * userId and authToken come from login preferences in onCreate; verifyUrl is set only when a
	 * verify request is built in onActivityResult.
	 */
	private String userId, verifyUrl, authToken;
	
	/**
	 * Address being verified: set from the intent in onCreate, replaced by returned data in
	 * onActivityResult, and read by showAddressDetails and onSuccess.
	 */
	CartShippingAddress shippingAddress;
	/**
	 * Latest verification result, first from the intent and then replaced by each 1045 service
	 * response, whatever that response contains.
	 */
	VerifyAddress verifyAddress;
	/**
	 * Read from the "guestCheckout" extra, defaulting to false when the extra is absent.
	 */
	boolean guestCheckout;
	
	/**
	 * Holds the inflated screen layout at first, then is reassigned to each recommended-address
	 * row in showAddressDetails, so after a render it refers to the last row added.
	 */
	private View rowView;
	//OnClickListener for recommended address.
	View.OnClickListener recommendedAddressClickListener = new AddressSelectionListener(this);
	
	//OnClickListener for shipping to original address.
	View.OnClickListener shipToOriginalListener = new AddressConfirmClickListener(this);
	
	//OnClickListener for editing shipping address.
	View.OnClickListener editAddressListener = new ShippingAddressClickListener2(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Inflated with no parent and passed to initDrawerContent with its layout id before any of
		// the view lookups below run.
		rowView = getLayoutInflater().inflate(R.layout.activity_address_verification,
				null);
		initDrawerContent(R.layout.activity_address_verification, rowView);

		Logger.logDebug(logTag, "onCreate");
		qasErrorTextView = (TextView) findViewById(R.id.qasErrorTV);
		nameTextView = (TextView) findViewById(R.id.nameTV);
		originalAddressTextView = (TextView) findViewById(R.id.originalAddressTV);
		undeliverableTextView = (TextView) findViewById(R.id.undeliverableTV);
		recommendedAddressTextView = (TextView) findViewById(R.id.recommendedAddressTV);
		recommendedAddressLayout = (LinearLayout) findViewById(R.id.recommendedAddressLL);
		shipToOriginalButton = (Button) findViewById(R.id.shipToOriginalAddressBtn);
		editAddressButton = (Button) findViewById(R.id.editAddressBtn);
		
		// Either value may be null here; a null authToken is replaced by AppState.authToken just
		// before a verify request is built.
		authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
		
		Intent intent = getIntent();
		// Fields are read and the screen is rendered only when an intent is present; the button
		// listeners are attached in both cases.
		if (intent != null) {
			// getSerializableExtra returns null for a missing extra; showAddressDetails then
			// renders nothing for a null address and only the original address for a null
			// verification result.
			shippingAddress = (CartShippingAddress)intent.getSerializableExtra("shippingAddressObject");
			verifyAddress = (VerifyAddress)intent.getSerializableExtra("verifyAddressObject");
			guestCheckout = intent.getBooleanExtra("guestCheckout", false);
			showAddressDetails();
		}
		
		shipToOriginalButton.setOnClickListener(shipToOriginalListener);
		editAddressButton.setOnClickListener(editAddressListener);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// Only result code 1027 triggers a new verification; any other code, including a cancelled
		// result, leaves the screen unchanged.
		if (resultCode == 1027) {
			// The returned address replaces the current one before it is sent, so a later
			// successful verification in onSuccess returns this edited address.
			shippingAddress = (CartShippingAddress)data.getSerializableExtra("shippingAddressObject");
			
			if (authToken == null) {
				authToken = AppState.authToken;
			}
			
			// Gson serializes the whole address object, and the JSON travels as the "jsonRequest"
			// header rather than in a request body.
			Gson gson = new Gson();
			String stringValue = gson.toJson(shippingAddress);
			List<NameValuePair> requestHeaders = new LinkedList<NameValuePair>();
			verifyUrl = "https://www.shop.example/mobile/tapi/AccountApi/VerifyAddress";
			requestHeaders.add(new BasicNameValuePair("Authorization", "ApiAuth"));
			requestHeaders.add(new BasicNameValuePair("Auth-Token", authToken));
			requestHeaders.add(new BasicNameValuePair("UserId", userId));
			requestHeaders.add(new BasicNameValuePair("jsonRequest", stringValue));
			
			// onSuccess expects the response to this request under result code 1045.
			CartService2 cartService = new CartService2(this);
			cartService.verifyAddress(verifyUrl, requestHeaders);
		}
	}

	/**
	 * This method is used to display address verification details.
	 */
	private void showAddressDetails() {

		// Clears rows from an earlier render, since onSuccess can call this method again and would
		// otherwise stack duplicate recommendation rows.
		if (recommendedAddressLayout.getChildCount() > 0)
			recommendedAddressLayout.removeAllViews();

		if (shippingAddress != null) {
			
			nameTextView.setText(shippingAddress.getFullName());
			// Each non-empty part is appended with its own separator: company and street lines end
			// in a newline, city takes ", ", state and zip take a space, and country and phone
			// each start a new line. City "Springfield", state "IL" and zip "62701" give
			// "Springfield, IL 62701 ".
			StringBuilder addressVal = new StringBuilder();
			String companyName = shippingAddress.getCompanyName();
			if (companyName != null && companyName.length() > 0) {
				addressVal.append(companyName + "\n");
			}
			String addressLine1 = shippingAddress.getAddressOne();
			if (addressLine1 != null && addressLine1.length() > 0) {
				addressVal.append(addressLine1 + "\n");
			}
			String addressLine2 = shippingAddress.getAddressTwo();
			if (addressLine2 != null && addressLine2.length() > 0) {
				addressVal.append(addressLine2 + "\n");
			}
			String city = shippingAddress.getCity();
			if (city != null && city.length() > 0) {
				addressVal.append(city + ", ");
			}
			String state = shippingAddress.getState();
			if (state != null && state.length() > 0) {
				addressVal.append(state + " ");
			}
			String zipCode = shippingAddress.getZipCode();
			if (zipCode != null && zipCode.length() > 0) {
				addressVal.append(zipCode + " ");
			}
			String country = shippingAddress.getCountry();
			if (country != null && country.length() > 0) {
				addressVal.append("\n" + country);
			}
			String phoneNum = shippingAddress.getPhone();
			if (phoneNum != null && phoneNum.length() > 0) {
				addressVal.append("\n" + phoneNum);
			}
			originalAddressTextView.setText(addressVal.toString());
			
			// Without a verification result or model, only the name and original address are
			// filled in; the error, undeliverable and recommendation views keep their layout
			// defaults.
			if (verifyAddress != null) {
				QASModel model = verifyAddress.getQasModel();
				if (model != null) {
					if (model.getQasErrorMessage() != null) {
						// The message is passed through Html.fromHtml, so markup in it is rendered
						// as formatted text.
						qasErrorTextView.setText(Html.fromHtml(model.getQasErrorMessage()));
						qasErrorTextView.setVisibility(View.VISIBLE);
					} else {
						qasErrorTextView.setVisibility(View.GONE);
					}
					
					// The flag is a string, and only a case-insensitive "true" shows the
					// undeliverable notice. Any other value hides that view.
					if (model.getIsAddressError() != null && model.getIsAddressError().equalsIgnoreCase("true")) {
						undeliverableTextView.setVisibility(View.VISIBLE);
					} else {
						undeliverableTextView.setVisibility(View.GONE);
					}
					
					List<QASAddress> recommendedAddressList = model.getRecommendedAddressList();
					if (recommendedAddressList != null && recommendedAddressList.size() > 0) {
						// The heading appends the count, so three suggestions show the
						// recommended_address string followed by " (3)".
						recommendedAddressTextView.setText(getString(R.string.recommended_address) + " (" + 
												recommendedAddressList.size() + ")");
						recommendedAddressTextView.setVisibility(View.VISIBLE);
						// Each row's button gets its zero-based position in recommendedAddressList
						// as its tag, giving the one shared listener that index.
						int tagValue = 0;
						for (QASAddress qasAddress : recommendedAddressList) {
							
							LayoutInflater inflater = getLayoutInflater();
							// The container is passed only for layout parameters with attach set
							// to false; addView at the end of the loop attaches the row.
							rowView = inflater.inflate(R.layout.row_verify_address, recommendedAddressLayout, false);
							TextView nameTV = (TextView) rowView.findViewById(R.id.recommendedNameTV);
							TextView addressTV = (TextView) rowView.findViewById(R.id.recommendedAddressTV);
							Button shipToRecommendedButton = (Button) rowView.findViewById(R.id.shipToRecommendedAddressBtn);
							
							// Name, company, country and phone come from the original address;
							// only the street lines, city, state and zip come from the suggestion.
							nameTV.setText(shippingAddress.getFullName());
							// Built like the original address but joined with "<br>", because
							// Html.fromHtml collapses plain newlines into spaces.
							StringBuilder addressLine = new StringBuilder();
							if (companyName != null && companyName.length() > 0) {
								addressLine.append(companyName + "<br>");
							}
							String formattedAddressLine1 = qasAddress.getFormattedAddressOne();
							if (formattedAddressLine1 != null && formattedAddressLine1.length() > 0) {
								addressLine.append(formattedAddressLine1 + "<br>");
							}
							String formattedAddressLine2 = qasAddress.getFormattedAddressTwo();
							if (formattedAddressLine2 != null && formattedAddressLine2.length() > 0) {
								addressLine.append(formattedAddressLine2 + "<br>");
							}
							String formattedCity = qasAddress.getFormattedCity();
							if (formattedCity != null && formattedCity.length() > 0) {
								addressLine.append(formattedCity + ", ");
							}
							String formattedState = qasAddress.getFormattedState();
							if (formattedState != null && formattedState.length() > 0) {
								addressLine.append(formattedState + " ");
							}
							String pinCode = qasAddress.getFormattedZipCode();
							if (pinCode != null && pinCode.length() > 0) {
								addressLine.append(pinCode + " ");
							}
							if (country != null && country.length() > 0) {
								addressLine.append("<br>" + country);
							}
							if (phoneNum != null && phoneNum.length() > 0) {
								addressLine.append("<br>" + phoneNum);
							}
							addressTV.setText(Html.fromHtml(addressLine.toString()));
							
							shipToRecommendedButton.setTag(tagValue++);
							shipToRecommendedButton.setOnClickListener(recommendedAddressClickListener);
							recommendedAddressLayout.addView(rowView);
						}
					} else {
						recommendedAddressTextView.setVisibility(View.GONE);
					}
				}
			}

		}
	}
	
	@Override
	public final void onSuccess(OperationalResult opResult) {
		
		super.onSuccess(opResult);
		// Drops callbacks that arrive once finish() has been called, so no alert or view update
		// targets a closing activity.
		if (isFinishing()) {
			return;
		}
		int resultCode = opResult.getResultCode();
		switch (resultCode) {
			case 1045:
				// Stored before any check, so even an error response replaces the verification
				// result used by later renders.
				verifyAddress =	(VerifyAddress) opResult.getBundle().getSerializable("RESULTCODEBEAN");
				if (verifyAddress != null) {
					String message = verifyAddress.getMessage();
					// Any non-null message is treated as a service failure: the generic
					// webservice_down text is shown instead of the message itself.
					if (message != null) {
						showAlert("Alert", getString(R.string.webservice_down), true);
						return;
					}
					
					QASModel model = verifyAddress.getQasModel();
					if (model != null) {
						String qasErrorType = model.getQasErrorType();
						// A non-null type other than "0" re-renders this screen with the new
						// errors and suggestions; a null type falls through to the success path.
						if (qasErrorType != null && !qasErrorType.equalsIgnoreCase("0")) {
							showAddressDetails();
							return;
						}
						
						// Same formatting as showAddressDetails, except that a non-empty full name
						// leads as its own line.
						StringBuilder addressVal = new StringBuilder();
						String fullName = shippingAddress.getFullName();
						if (fullName != null && fullName.length() > 0) {
							addressVal.append(fullName + "\n");
						}
						String companyName = shippingAddress.getCompanyName();
						if (companyName != null && companyName.length() > 0) {
							addressVal.append(companyName + "\n");
						}
						String addressLine1 = shippingAddress.getAddressOne();
						if (addressLine1 != null && addressLine1.length() > 0) {
							addressVal.append(addressLine1 + "\n");
						}
						String addressLine2 = shippingAddress.getAddressTwo();
						if (addressLine2 != null && addressLine2.length() > 0) {
							addressVal.append(addressLine2 + "\n");
						}
						String city = shippingAddress.getCity();
						if (city != null && city.length() > 0) {
							addressVal.append(city + ", ");
						}
						String state = shippingAddress.getState();
						if (state != null && state.length() > 0) {
							addressVal.append(state + " ");
						}
						String zipCode = shippingAddress.getZipCode();
						if (zipCode != null && zipCode.length() > 0) {
							addressVal.append(zipCode + " ");
						}
						String country = shippingAddress.getCountry();
						if (country != null && country.length() > 0) {
							addressVal.append("\n" + country);
						}
						String phoneNum = shippingAddress.getPhone();
						if (phoneNum != null && phoneNum.length() > 0) {
							addressVal.append("\n" + phoneNum);
						}
						
						//Here address validation success i.e, QAS error type is 0 or not set.
						Intent resultIntent = new Intent();
						// The caller receives both the display text and the address object, under
						// the same 1027 code that onActivityResult here accepts.
						resultIntent.putExtra("shippingAddress", addressVal.toString());
						resultIntent.putExtra("shippingAddressObject", shippingAddress);
						setResult(1027, resultIntent);
						finish();
					} else {
						// A response without a model shows the same no-data toast as a missing
						// response and leaves the screen open.
						Toast.makeText(this, R.string.no_data_exist,
								Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist,
							Toast.LENGTH_LONG).show();
				}
			break;
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// EasyTracker activityStart here is paired with activityStop in onStop.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
	
}
