/*
 * Edits an existing shipping address or adds a new one. onCreate fills the form from the
 * CartShippingAddress passed as addressObject, keeps its state, country and uidx in fields, and
 * requests the country lookup data. onSuccess fills the country spinner from code 1013 and the
 * state spinner from code 1029, preselecting the stored country and state, and reports address
 * removals for codes 1043 and 1044. Before saving, startSecurityQuestionVerification opens
 * VerifySecurityQuestionsActivity; only a 1049 result makes onActivityResult call saveAddress with
 * the firstName to zipCode string fields. saveAddress posts the address as JSON to the update
 * endpoint when a uidx is known and to the new-address endpoint otherwise. Alerts are posted to
 * the UI thread through the overridden showAlert.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CountryAdapter;
import com.lorvolin.adapter.StateCanadaAdapter;
import com.lorvolin.adapter.StateUsAdapter;
import com.lorvolin.model.AddAddress;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.Countries;
import com.lorvolin.model.EditAddress;
import com.lorvolin.model.ForgotPasswordLookupData;
import com.lorvolin.model.RemoveAddress;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.model.States;
import com.lorvolin.net.AddressEditService;
import com.lorvolin.net.ForgotPasswordService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class MultipleAddressActivity extends BaseActivity {
	// Logger
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ MultipleAddressActivity.class.getSimpleName();
	/**
	 * Last states bean received under code 1029; a placeholder is inserted into its lists in
	 * place.
	 */
	private States states;
	String shippingUrl;
	EditText firstNameEditText, lastNameEditText, companyNameEditText,
			contactNumberEditText, addressOneEditText, addressTwoEditText,
			cityEditText, stateEditText, zipCodeEditText;
	Spinner stateSpinner, countrySpinner;
	/**
	 * country comes from the address passed in. selectedState starts empty and is replaced by that
	 * address's state. Both are used to preselect spinner rows, and country also decides between
	 * state and province when saving.
	 */
	String country, selectedState = "";
	String firstName, lastName, companyName, phone, addressOne, addressTwo,
			city, zipCode;
	/**
	 * Uidx of the address being edited; null or empty means saveAddress adds a new address.
	 */
	private String addressUidx;
	boolean loaded = false;
	private CheckBox defaultAddressCheckBox;
	private Button saveButton;

	// *************************************************************************************************
	// Callbacks
	// *************************************************************************************************
	AdapterView.OnItemSelectedListener countrySelectedListener = new MultipleAddressCountrySelectedListener(this);
	View.OnClickListener saveClickListener = new MultipleAddressSaveClickListener(this);

	// *************************************************************************************************
	// Content change callbacks from {@link BaseActivity}
	// *************************************************************************************************
	@Override
	public final void onSuccess(OperationalResult operationResult) {
		super.onSuccess(operationResult);
		// A result may arrive while the screen is closing; nothing is updated then.
		if (isFinishing())
			return;
		switch (operationResult.getResultCode()) {
		case 1029:
			Bundle bundle = operationResult.getBundle();
			states = (States) bundle.getSerializable("RESULTCODEBEAN");
			if (states != null) {
				// A non-null message marks a service failure; the generic alert is shown and the
				// state spinner is left unchanged.
				if (states.getMessage() != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
					break;
				}
				List<StateUS> stateUSList = states.getStateUS();
				List<StateCanada> stateCanadaList = states.getStateCanada();
				// country must be non-null here. It is compared, ignoring case, with both the full
				// name and the two-letter code; any other country leaves the state spinner
				// unchanged.
				if (country.equalsIgnoreCase("UNITED STATES")
						|| country.equalsIgnoreCase("US")) {
					if (stateUSList != null && stateUSList.size() > 0) {
						// A "State" placeholder goes to index 0 so the spinner starts on a prompt.
						// Every real state moves up one row, and the loop below searches the
						// changed list so its indexes still match the spinner.
						StateUS stateUS = new StateUS();
						stateUS.setKey("State");
						stateUS.setValue("State");
						stateUSList.add(0, stateUS);
						StateUsAdapter stateAdapter = new StateUsAdapter(this,
								R.layout.row_states, stateUSList);
						stateAdapter
								.setDropDownViewResource(R.layout.row_country);
						stateSpinner.setAdapter(stateAdapter);
						// selectedState is matched against either the key or the value, ignoring
						// case, and the last match wins. With no match the spinner keeps its
						// current position.
						for (int i = 0; i < stateUSList.size(); i++) {
							String state = stateUSList.get(i).getKey();
							String stateVal = stateUSList.get(i).getValue();
							if (state.equalsIgnoreCase(selectedState)
									|| stateVal
											.equalsIgnoreCase(selectedState)) {
								stateSpinner.setSelection(i);
							}
						}
					}
				} else if (country.equalsIgnoreCase("CANADA")
						|| country.equalsIgnoreCase("CA")) {
					// Same steps as the US branch, using the Canadian list and its adapter, which
					// is built without a row layout.
					if (stateCanadaList != null && stateCanadaList.size() > 0) {
						StateCanada stateCanada = new StateCanada();
						stateCanada.setKey("State");
						stateCanada.setValue("State");
						stateCanadaList.add(0, stateCanada);
						StateCanadaAdapter stateCanadaAdapter = new StateCanadaAdapter(
								this, stateCanadaList);
						stateCanadaAdapter
								.setDropDownViewResource(R.layout.row_country);
						stateSpinner.setAdapter(stateCanadaAdapter);
						for (int i = 0; i < stateCanadaList.size(); i++) {
							String canadaState = stateCanadaList.get(i).getKey();
							String canadaStateVal = stateCanadaList.get(i)
									.getValue();
							if (canadaState.equalsIgnoreCase(selectedState)
									|| canadaStateVal
											.equalsIgnoreCase(selectedState)) {
								stateSpinner.setSelection(i);
							}
						}
					}
				}
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
						.show();
			}
			break;
		case 1013:
			Bundle bundle1 = operationResult.getBundle();
			ForgotPasswordLookupData forgotPasswordLookupObject = (ForgotPasswordLookupData) bundle1
					.getSerializable("RESULTCODEBEAN");
			if (forgotPasswordLookupObject != null) {
				if (forgotPasswordLookupObject.getMessage() != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
					break;
				}
				List<Countries> countriesList = forgotPasswordLookupObject
						.getCountryList();
				// An empty or missing country list is reported as no data in an alert, the same as
				// a missing bean, whereas the other codes use a toast.
				if (countriesList != null && countriesList.size() > 0) {
					// The "Select Country" placeholder at index 0 moves every country up one row.
					// The loop then selects the row whose key equals country, ignoring case; a
					// null country matches nothing.
					Countries countries = new Countries();
					countries.setKey("Select Country");
					countries.setValue("Select Country");
					countriesList.add(0, countries);
					CountryAdapter adapter = new CountryAdapter(this,
							countriesList);
					adapter.setDropDownViewResource(R.layout.row_country);
					countrySpinner.setAdapter(adapter);
					for (int i = 0; i < countriesList.size(); i++) {
						String country_key = countriesList.get(i).getKey();
						if (country_key.equalsIgnoreCase(country)) {
							countrySpinner.setSelection(i);
						}
					}
				} else {
					showAlert("Alert",
							getString(R.string.no_data_exist), false);
				}
			} else {
				showAlert("Alert", getString(R.string.no_data_exist),
						false);
			}
			break;
		// Both result codes carry a RemoveAddress bean and are reported the same way.
		case 1043:
			handleRemoveAddressResponse(operationResult);
			break;
		case 1044:
			handleRemoveAddressResponse(operationResult);
			break;
		}
	}

	/**
	 * Sends the form values as an add or update request. The country always comes from the country
	 * field, not from a parameter.
	 */
	final void saveAddress(String firstName, String lastName, String companyName,
			String phone, String addressOne, String addressTwo, String city,
			String state, String zipCode) {
		hideKeyboard();
		// Finishes the registered ManageAddressActivity instance, if one exists, before the
		// request is sent.
		if (ManageAddressActivity.activeInstance != null) {
			ManageAddressActivity.activeInstance.finish();
		}
		SharedPreferences preferences = PreferenceStore.getLoginPreferences();
		String userId = PreferenceStore.getString(preferences, "userId");
		String authToken = PreferenceStore.getString(preferences, "authtoken");
		List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairs.add(new BasicNameValuePair("Auth-Token", authToken));
		nameValuePairs.add(new BasicNameValuePair("UserId", userId));
		// A non-empty uidx selects the update path; null or empty creates a new address. Both
		// paths set the same fields, except that only the edit request carries the uidx.
		if (addressUidx != null && addressUidx.length() > 0) {
			EditAddress editAddress = new EditAddress();
			editAddress.setAddressOne(addressOne);
			editAddress.setAddressTwo(addressTwo);
			editAddress.setCity(city);
			editAddress.setCompanyName(companyName);
			editAddress.setCountry(country);
			editAddress.setFirstName(firstName);
			editAddress.setLastName(lastName);
			editAddress.setPhone(phone);
			editAddress.setUidx(addressUidx);
			editAddress.setZipCode(zipCode);
			editAddress.setUserId(userId);
			editAddress.setDefaultAddress(defaultAddressCheckBox.isChecked());
			// For the United States or Canada the state parameter fills the state field, and for
			// any other country it fills province. Example: country "ca" matches ignoring case and
			// sets state, while "France" sets province.
			if (country.equalsIgnoreCase("UNITED STATES")
					|| country.equalsIgnoreCase("US")
					|| country.equalsIgnoreCase("CANADA")
					|| country.equalsIgnoreCase("CA")) {
				editAddress.setState(state);
			} else {
				editAddress.setProvince(state);
			}
			// Gson serializes the bean, and the JSON is sent as the jsonRequest pair beside the
			// auth headers, not in the URL.
			Gson gson = new Gson();
			String editAddressString = gson.toJson(editAddress);
			nameValuePairs.add(new BasicNameValuePair("jsonRequest",
					editAddressString));
			// The shippingUrl field is overwritten with the endpoint actually called.
			shippingUrl = "https://www.shop.example/mobile/tapi/accountapi/UpdateAddress?type=shipping";
			new AddressEditService(this).editAddress(shippingUrl,
					nameValuePairs);
		} else {
			AddAddress addAddress = new AddAddress();
			addAddress.setAddressOne(addressOne);
			addAddress.setAddressTwo(addressTwo);
			addAddress.setCity(city);
			addAddress.setCompanyName(companyName);
			addAddress.setCountry(country);
			addAddress.setFirstName(firstName);
			addAddress.setLastName(lastName);
			addAddress.setPhone(phone);
			addAddress.setZipCode(zipCode);
			addAddress.setUserId(userId);
			addAddress.setDefaultAddress(defaultAddressCheckBox.isChecked());
			if (country.equalsIgnoreCase("UNITED STATES")
					|| country.equalsIgnoreCase("US")
					|| country.equalsIgnoreCase("CANADA")
					|| country.equalsIgnoreCase("CA")) {
				addAddress.setState(state);
			} else {
				addAddress.setProvince(state);
			}
			Gson gson = new Gson();
			String addAddressString = gson.toJson(addAddress);
			nameValuePairs.add(new BasicNameValuePair("jsonRequest",
					addAddressString));
			shippingUrl = "https://www.shop.example/mobile/tapi/accountapi/NewAddress?type=shipping";
			new AddressEditService(this).addAddress(shippingUrl,
					nameValuePairs);
		}
	}

	/**
	 * A service message gives the generic webservice_down alert, otherwise the bean's success
	 * message is shown; a missing bean gives a no-data toast.
	 */
	private void handleRemoveAddressResponse(OperationalResult operationResult) {
		Bundle bundle2 = operationResult.getBundle();
		RemoveAddress removeAddress = (RemoveAddress) bundle2
				.getSerializable("RESULTCODEBEAN");
		if (removeAddress != null) {
			if (removeAddress.getMessage() != null) {
				showAlert("Alert",
						getString(R.string.webservice_down), false);
			} else {
				showAlert("Alert",
						removeAddress.getSuccessMessage(), false);
			}
		} else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
					.show();
		}
	}

	// Opens the security question check; a result of 1049 saves the address
	static void startSecurityQuestionVerification(MultipleAddressActivity activity) {
		// 1049 is the request code that onActivityResult checks for.
		activity.hideKeyboard();
		activity.startActivityForResult(new Intent(activity,
				VerifySecurityQuestionsActivity.class), 1049);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both the request code and the result code must be 1049; any other result, such as
		// leaving the check without passing, saves nothing. selectedState is passed as the state.
		if (requestCode == 1049 && resultCode == 1049) {
			saveAddress(firstName, lastName, companyName, phone, addressOne,
					addressTwo, city, selectedState, zipCode);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int contentId = R.layout.activity_shipping_address;
		View contentView = getLayoutInflater().inflate(contentId, null);
		initDrawerContent(contentId, contentView);
		Logger.logDebug(logTag, "onCreate");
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
		defaultAddressCheckBox = (CheckBox) findViewById(R.id.defaultAddressCB);
		saveButton = (Button) findViewById(R.id.saveBtn);
		defaultAddressCheckBox
				.setText(getString(R.string.set_default_shipping_address));
		defaultAddressCheckBox.setVisibility(View.VISIBLE);
		// The lookup request is sent with no header pairs, unlike the save requests.
		LinkedList<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		shippingUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=ForgotPassword";
		new ForgotPasswordService(this).getLookupData(shippingUrl,
				nameValuePairs);
		Intent intent = getIntent();
		if (intent != null) {
			CartShippingAddress addressList = (CartShippingAddress) intent
					.getSerializableExtra("addressObject");
			// Without an addressObject the form stays empty and addressUidx stays null, so
			// saveAddress takes the new-address path.
			if (addressList != null) {
				firstNameEditText.setText(addressList.getFirstName());
				lastNameEditText.setText(addressList.getLastName());
				companyNameEditText.setText(addressList.getCompanyName());
				contactNumberEditText.setText(addressList.getPhone());
				addressOneEditText.setText(addressList.getAddressOne());
				addressTwoEditText.setText(addressList.getAddressTwo());
				cityEditText.setText(addressList.getCity());
				// The state is kept in selectedState rather than shown in stateEditText, so it can
				// preselect a spinner row once a state list arrives.
				selectedState = addressList.getState();
				zipCodeEditText.setText(addressList.getZipCode());
				country = addressList.getCountry();
				addressUidx = addressList.getUidx();
				String defaultAddress = addressList.getIsDefaultAddress();
				// Only the string "true", in any letter case, checks the box; null or any other
				// value leaves it unchecked.
				if (defaultAddress != null
						&& defaultAddress.equalsIgnoreCase("true")) {
					defaultAddressCheckBox.setChecked(true);
				} else {
					defaultAddressCheckBox.setChecked(false);
				}
			}
		} else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
					.show();
		}
		// Listeners are attached only after the intent values have been loaded into the fields.
		countrySpinner.setOnItemSelectedListener(countrySelectedListener);
		saveButton.setOnClickListener(saveClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

	/**
	 * Show alert dialog with specific title and message; the finish flag is
	 * not used here.
	 */
	@Override
	public final void showAlert(String title, String message, boolean shouldFinish) {
		// Skips the dialog once the activity is finishing. The runnable gets this activity, the
		// message and the title, and runs on the UI thread, so callers need not be on it.
		if (isFinishing())
			return;
		runOnUiThread(new MultipleAddressAlertRunnable(this, message, title));
	}
}
