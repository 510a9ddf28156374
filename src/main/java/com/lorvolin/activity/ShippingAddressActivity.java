/*
 * Shows a shipping-address form and sends the finished address back toward the cart. onCreate
 * fills the form from one of two sources. In guest checkout, the shipping estimate values come
 * from intent extras. Otherwise, the fields come from a serialized CartShippingAddress. onCreate
 * then sets up the country, state and length limits from countryNameDisplay. For the United States
 * and Canada it starts a state lookup, and onSuccess later fills stateSpinner from the returned
 * States bean. saveShippingAddress is static and reads this activity's fields. In guest checkout
 * it starts CartActivity; otherwise it returns the address as this activity's result.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.StateCanadaAdapter;
import com.lorvolin.adapter.StateUsAdapter;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.model.States;
import com.lorvolin.net.StatesService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ShippingAddressActivity extends BaseActivity {

	public static final String TAG29 = "com.lorvolin.Lorvolin:"
			+ ShippingAddressActivity.class.getSimpleName();
	/**
	 * The form fields are bound once in onCreate. saveShippingAddress reads zipCodeEditText's
	 * visibility from outside the instance, so these are package-visible.
	 */
	EditText firstNameEditText, lastNameEditText, companyNameEditText,
			addressOneEditText, addressTwoEditText, contactNumberEditText,
			cityEditText, stateEditText, zipCodeEditText;
	Spinner stateSpinner, countrySpinner;
	/**
	 * "guestCheckout" (any case) selects the guest path in both onCreate and saveShippingAddress.
	 * Any other value, or null, selects the edit-existing-address path.
	 */
	String intentType;
	/**
	 * selectedState holds the state from a passed CartShippingAddress. It fills stateEditText, and
	 * onSuccess matches it against spinner keys. In guest checkout it is never assigned.
	 */
	private String selectedState = "", stateLookupUrl;
	/**
	 * The shipping* and promotionCode values are read only in guest checkout and are handed back
	 * unchanged to CartActivity. countryNameDisplay and countryCode come from whichever source
	 * onCreate used, and they end up in the saved address.
	 */
	String promotionCode, shippingMethodId, shippingCountryCode,
			shippingZipCode, countryNameDisplay, countryCode;
	private String shippingCountryName;
	private Button saveButton;

	/**
	 * Created during field initialisation with this activity, before onCreate runs. It is attached
	 * to saveButton at the end of onCreate.
	 */
	View.OnClickListener saveClickListener = new ShippingAddressSubmitListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_shipping_address, getLayoutInflater().inflate(R.layout.activity_shipping_address, null));

		Logger.logDebug(TAG29, "onCreate");

		// Getting the instances of View Elements
		firstNameEditText = (EditText) findViewById(R.id.firstNameET);
		lastNameEditText = (EditText) findViewById(R.id.lastNameET);
		companyNameEditText = (EditText) findViewById(R.id.companyNameET);
		contactNumberEditText = (EditText) findViewById(R.id.contactNumET);
		addressOneEditText = (EditText) findViewById(R.id.addressOneET);
		addressTwoEditText = (EditText) findViewById(R.id.addressTwoET);
		cityEditText = (EditText) findViewById(R.id.cityET);
		stateEditText = (EditText) findViewById(R.id.stateET);
		zipCodeEditText = (EditText) findViewById(R.id.zipCodeET);
		stateSpinner = (Spinner) findViewById(R.id.stateSpinner);
		countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
		saveButton = (Button) findViewById(R.id.saveBtn);
		// The zip field starts disabled, and onCreate never enables it again. In guest checkout it
		// still shows the estimate's zip set below.
		zipCodeEditText.setEnabled(false);

		Intent shippingIntent = getIntent();

		if (shippingIntent != null) {
			this.intentType = shippingIntent.getStringExtra("intentType");
			if (intentType != null
					&& intentType.equalsIgnoreCase("guestCheckout")) {
				// These keys end in "=". The sender must use the exact same keys, and
				// saveShippingAddress writes them back under the same names.
				this.shippingCountryCode = shippingIntent
						.getStringExtra("shippingCountryCode=");
				this.shippingMethodId = shippingIntent
						.getStringExtra("shippingMethodId=");
				this.shippingZipCode = shippingIntent
						.getStringExtra("shippingZipCode=");
				this.shippingCountryName = shippingIntent.getStringExtra("shippingCountryName");
				this.promotionCode = shippingIntent
						.getStringExtra("promotionCode");
				zipCodeEditText.setText(this.shippingZipCode);
				// In guest checkout, the country name and code come from the estimate. They take
				// the place of the values an existing address would supply.
				this.countryNameDisplay = this.shippingCountryName;
				this.countryCode = this.shippingCountryCode;
			} else {
				CartShippingAddress cartShippingAddress = (CartShippingAddress) shippingIntent
						.getSerializableExtra("shippingAddress");

				// With no address extra, only a toast is shown. countryNameDisplay stays null, so
				// the country block below is skipped and the length filters fall to the 20/10
				// default branch.
				if (cartShippingAddress != null) {
					firstNameEditText.setText(
							cartShippingAddress.getFirstName());
					lastNameEditText.setText(
							cartShippingAddress.getLastName());
					companyNameEditText.setText(
							cartShippingAddress.getCompanyName());
					contactNumberEditText.setText(
							cartShippingAddress.getPhone());
					addressOneEditText.setText(
							cartShippingAddress.getAddressOne());
					addressTwoEditText.setText(
							cartShippingAddress.getAddressTwo());
					cityEditText.setText(cartShippingAddress.getCity());
					selectedState = cartShippingAddress.getState();
					zipCodeEditText.setText(
							cartShippingAddress.getZipCode());
					this.countryNameDisplay = cartShippingAddress.getCountryNameDisplay();
					this.countryCode = cartShippingAddress.getCountry();
				} else {
					Toast.makeText(this, R.string.no_data_exist,
							Toast.LENGTH_LONG).show();
				}
			}

			// A null or empty country name leaves the country spinner without an adapter and the
			// state field untouched.
			if (countryNameDisplay != null && countryNameDisplay.length() > 0) {

				// The country spinner only shows the selected country
				String[] countries = { countryNameDisplay };
				ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(
						this, android.R.layout.simple_spinner_item, countries);

				// Specify the layout to use when the list of choices
				// appears
				countryAdapter
						.setDropDownViewResource(R.layout.row_country);

				countrySpinner.setAdapter(countryAdapter);

				// Only the full names United States and Canada start the state lookup, sent with
				// an empty parameter list. onSuccess then builds the state spinner if the response
				// holds a non-empty list for that country.
				if (countryNameDisplay
						.equalsIgnoreCase("UNITED STATES")
						|| countryNameDisplay
								.equalsIgnoreCase("CANADA")) {
					this.stateLookupUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=cart";
					List<NameValuePair> pairs = new LinkedList<NameValuePair>();
					StatesService statesService = new StatesService(this);

					statesService.getStates(this.stateLookupUrl, pairs);
				} else if (countryNameDisplay
						.equalsIgnoreCase("COLOMBIA")
						|| countryNameDisplay
								.equalsIgnoreCase("COSTA RICA")
						|| countryNameDisplay
								.equalsIgnoreCase("PANAMA")
						|| countryNameDisplay
								.equalsIgnoreCase("URUGUAY")
						|| countryNameDisplay
								.equalsIgnoreCase("VENEZUELA")
						|| countryNameDisplay
								.equalsIgnoreCase("IRELAND")

						|| countryNameDisplay
								.equalsIgnoreCase("CO")
						|| countryNameDisplay
								.equalsIgnoreCase("CR")
						|| countryNameDisplay
								.equalsIgnoreCase("PA")
						|| countryNameDisplay
								.equalsIgnoreCase("UY")
						|| countryNameDisplay
								.equalsIgnoreCase("VE")
						|| countryNameDisplay
								.equalsIgnoreCase("IE")) {

					// The listed countries are matched by full name or two-letter code. They get a
					// free-text state prefilled with selectedState, as do all other countries. The
					// extra setEnabled(false) is the only difference, and it repeats the earlier
					// one.
					stateEditText.setVisibility(View.VISIBLE);
					stateEditText.setText(selectedState);

					zipCodeEditText.setEnabled(false);
				} else {
					stateEditText.setVisibility(View.VISIBLE);
					stateEditText.setText(selectedState);
				}
			}

			// setFilters replaces any earlier filters. Only the full country names match here, so
			// a two-letter value such as "US" gets the default limits. United States: phone 10,
			// zip 5. Canada: phone 10, zip 6. Everything else: phone 20, zip 10.
			if ("UNITED STATES".equalsIgnoreCase(countryNameDisplay)) {
				InputFilter[] filterArray1 = new InputFilter[1];
				filterArray1[0] = new InputFilter.LengthFilter(10);
				contactNumberEditText.setFilters(filterArray1);

				InputFilter[] filterArray = new InputFilter[1];
				filterArray[0] = new InputFilter.LengthFilter(5);
				zipCodeEditText.setFilters(filterArray);
			} else if ("CANADA".equalsIgnoreCase(countryNameDisplay)) {
				InputFilter[] filterArray1 = new InputFilter[1];
				filterArray1[0] = new InputFilter.LengthFilter(10);
				contactNumberEditText.setFilters(filterArray1);

				InputFilter[] filterArray = new InputFilter[1];
				filterArray[0] = new InputFilter.LengthFilter(6);
				zipCodeEditText.setFilters(filterArray);
			} else {
				InputFilter[] filterArray1 = new InputFilter[1];
				filterArray1[0] = new InputFilter.LengthFilter(20);
				contactNumberEditText.setFilters(filterArray1);

				InputFilter[] filterArray = new InputFilter[1];
				filterArray[0] = new InputFilter.LengthFilter(10);
				zipCodeEditText.setFilters(filterArray);
			}
		} else {
			// A null intent only shows the toast. The form stays empty, but the save listener is
			// still attached below.
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
					.show();
		}

		// Setting action listener to save button
		saveButton.setOnClickListener(saveClickListener);
	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);

		// Results that arrive while the activity is finishing are dropped, so no spinner or dialog
		// is touched.
		if (!isFinishing()) {
			// Only result code 1029 is handled; any other code just goes through
			// BaseActivity.onSuccess. The bean is read from the "RESULTCODEBEAN" key of the result
			// bundle.
			switch (operationalResult.getResultCode()) {
			case 1029: {
				States states = (States) operationalResult.getBundle()
						.getSerializable("RESULTCODEBEAN");

				if (states != null) {
					// A non-null message is treated as a service failure and shows the generic
					// service-down alert instead of any list.
					if (states.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
					} else {

						List<StateUS> stateUSList = states.getStateUS();
						List<StateCanada> stateCanadaList = states
								.getStateCanada();

						// Here both full names and two-letter codes match. The branch needs a
						// non-empty list for the matching country; otherwise the spinner is left
						// without an adapter.
						if ((countryNameDisplay
								.equalsIgnoreCase("UNITED STATES") || countryNameDisplay
								.equalsIgnoreCase("US"))
								&& stateUSList != null
								&& stateUSList.size() > 0) {

							// adding over choose your state
							StateUS tempStateUs = new StateUS();
							tempStateUs.setKey("State");
							tempStateUs.setValue("State");
							// The "State" prompt entry is inserted at index 0 of the returned list
							// itself. Every server entry therefore moves down by one, and the loop
							// below indexes that same shifted list.
							stateUSList.add(0, tempStateUs);

							StateUsAdapter stateUsAdapter = new StateUsAdapter(
									this, R.layout.row_states, stateUSList);
							stateUsAdapter
									.setDropDownViewResource(R.layout.row_country);

							stateSpinner.setAdapter(stateUsAdapter);

							// The match is case-insensitive, and a later match overrides an
							// earlier one. With no match, the spinner stays on the prompt.
							// Example: for the list [State, AL, AK] and selectedState "ak",
							// setSelection(2).
							for (int i = 0; i < stateUSList.size(); i++) {
								StateUS state = stateUSList.get(i);

								if (state.getKey().equalsIgnoreCase(
										selectedState)) {
									stateSpinner.setSelection(i);
								}
							}

						} else if ((countryNameDisplay
								.equalsIgnoreCase("CANADA")
								|| countryNameDisplay
										.equalsIgnoreCase("CA")) && stateCanadaList != null
								&& stateCanadaList.size() > 0) {

							// adding over choose your state

							StateCanada tempStateTemp = new StateCanada();
							tempStateTemp.setKey("State");
							tempStateTemp.setValue("State");

							// The Canada branch follows the same rule: the prompt goes at index 0
							// before the adapter is built, so spinner positions equal list
							// indexes.
							stateCanadaList.add(0, tempStateTemp);

							StateCanadaAdapter stateCanadaAdapter = new StateCanadaAdapter(
									this, stateCanadaList);
							stateCanadaAdapter
									.setDropDownViewResource(R.layout.row_country);

							stateSpinner.setAdapter(stateCanadaAdapter);

							for (int i = 0; i < stateCanadaList.size(); i++) {
								StateCanada state = stateCanadaList.get(i);

								if (state.getKey().equalsIgnoreCase(
										selectedState)) {
									stateSpinner.setSelection(i);
								}
							}
						}
					}
				} else {
					// A bean missing from the bundle shows a toast instead of an alert.
					Toast.makeText(this, R.string.no_category_error,
							Toast.LENGTH_LONG).show();
				}
			}
				break;
			}
		}
	}

	// Builds the address from the form values and passes it on to the cart
	static void saveShippingAddress(ShippingAddressActivity activity,
			String firstName, String lastName, String companyName,
			String phone, String addressOne, String addressTwo, String city,
			String state, String zipCode) {
		// The keyboard is hidden before any navigation or finish.
		activity.hideKeyboard();
		CartShippingAddress address = new CartShippingAddress();
		address.setFirstName(firstName);
		address.setLastName(lastName);
		// The full name is the first and last names joined by one space, for example "First Last".
		address.setFullName(firstName + " " + lastName);
		address.setCompanyName(companyName);
		address.setPhone(phone);
		address.setAddressOne(addressOne);
		address.setAddressTwo(addressTwo);
		address.setCity(city);
		// The one state value fills all three state fields of the address.
		address.setState(state);
		address.setStateTextBox(state);
		address.setStateName(state);
		// Only visibility decides whether the zip is kept; the enabled flag set in onCreate plays
		// no part. A hidden zip field saves an empty zip code.
		if (activity.zipCodeEditText.getVisibility() == View.VISIBLE) {
			address.setZipCode(zipCode);
		} else {
			address.setZipCode("");
		}

		// Address text shown on the cart screen
		StringBuilder addressText = new StringBuilder();
		addressText.append(firstName + " " + lastName);
		if (companyName != null && companyName.length() > 0) {
			addressText.append("\n" + companyName);
		}
		addressText.append("\n" + phone + "\n" + addressOne);
		if (addressTwo != null && addressTwo.length() > 0) {
			addressText.append("\n" + addressTwo);
		}
		addressText.append("\n" + city + ", " + state);
		if (activity.zipCodeEditText.getVisibility() == View.VISIBLE) {
			addressText.append(" " + zipCode);
		}
		addressText.append("\n" + activity.countryNameDisplay);
		// The country code and display name come from the activity, not the form, because the
		// country cannot be changed on this screen.
		address.setCountry(activity.countryCode);
		address.setCountryNameDisplay(activity.countryNameDisplay);

		// In guest checkout, uidx is set to "0" and any existing cart screen is finished first.
		// Then a fresh CartActivity gets the text, the address object and the estimate values
		// under the keys they arrived with. promotionCode is added only when non-null. This
		// activity is not finished in this branch.
		if (activity.intentType != null
				&& activity.intentType.equalsIgnoreCase("guestCheckout")) {
			address.setUidx("0");
			finishCartActivity();
			Intent cartIntent = new Intent(activity, CartActivity.class);
			cartIntent.putExtra("shippingAddress", addressText.toString());
			cartIntent.putExtra("shippingAddressObject", address);
			cartIntent.putExtra("shippingMethodId=", activity.shippingMethodId);
			cartIntent.putExtra("shippingCountryCode=",
					activity.shippingCountryCode);
			cartIntent.putExtra("shippingZipCode=", activity.shippingZipCode);
			cartIntent.putExtra("intentType", "guestCheckout");
			if (activity.promotionCode != null) {
				cartIntent.putExtra("promotionCode", activity.promotionCode);
			}
			activity.startActivity(cartIntent);
		} else {
			// Otherwise AppState.shippingAddressEdit is cleared, and the address is returned to
			// the caller with result code 1027. The caller must test for 1027, not RESULT_OK.
			AppState.shippingAddressEdit = false;
			Intent resultIntent = new Intent();
			resultIntent.putExtra("shippingAddress", addressText.toString());
			resultIntent.putExtra("shippingAddressObject", address);
			resultIntent.putExtra("intentType", "ShippingAddressActivity");
			activity.setResult(1027, resultIntent);
			activity.finish();
		}
	}

	/*
	 * Google Analytics Tracking
	 */

	@Override
	protected void onStart() {
		super.onStart();
		// EasyTracker's activityStart here and activityStop in onStop bracket the time this screen
		// is visible.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

}
