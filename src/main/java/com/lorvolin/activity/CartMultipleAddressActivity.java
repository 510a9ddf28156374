/*
 * Lets the user add a new address or edit an existing one from the cart, then posts it to the
 * account API or, when no user is logged in, hands the edited address back to the caller. onCreate
 * prefills the form from the addressObject extra and requests country lookup data, and onSuccess
 * fills the country spinner on code 1013 and the state spinner on code 1029, each with a
 * placeholder row at index 0. verifySecurityQuestions opens the security question screen, and a
 * returned result code of 1049 makes onActivityResult call saveAddress with the values held in the
 * instance fields. The fields country, state and uidx are shared state that onCreate seeds and
 * that saveAddress and onSuccess read.
 */
package com.lorvolin.activity;

import android.content.Intent;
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

/**
 * All methods related to Cart Multiple Address are defined here
 */
public class CartMultipleAddressActivity extends BaseActivity{

	/**
	 * Tag passed to Logger.logDebug, built from the app prefix and the simple class name.
	 */
	public static final String logTag = "com.lorvolin.Lorvolin:" + CartMultipleAddressActivity.class.getSimpleName();

	/**
	 * Form inputs, bound by findViewById in onCreate and prefilled there when an address extra is
	 * present.
	 */
	EditText								firstNameEditText;
	EditText								lastNameEditText;
	EditText								companyNameEditText;
	EditText								contactNumEditText;
	EditText								addressOneEditText;
	EditText								addressTwoEditText;
	EditText								cityEditText;
	EditText								stateEditText;	
	EditText								zipCodeEditText;
	/**
	 * Filled by onSuccess; their adapters hold the server list with a placeholder prepended, so a
	 * server item at index n shows at spinner position n + 1.
	 */
	Spinner									stateSpinner;
	Spinner									countrySpinner;

	
	/**
	 * Country name or code; saveAddress and the 1029 branch call equalsIgnoreCase on it against
	 * UNITED STATES, US, CANADA and CA, so it must be non-null by the time they run.
	 */
	String									country;
	/**
	 * Starts empty so the state comparisons have a value when no address extra is passed; onCreate
	 * replaces it with the address's state, which may be null.
	 */
	String				state = "";
	/**
	 * Read by onActivityResult when it calls saveAddress; the edit texts are not read there, so
	 * these fields must hold the form values before the security check returns.
	 */
	String									zipCode;
	String									firstName;
	String									lastName;
	String 									companyName;
	String 									phone;
	String 									addressOne;
	String									addressTwo;
	String 									city;
	/**
	 * A non-empty value selects the update branch of saveAddress, null or empty the add branch; it
	 * is set only when an address extra exists, and guest checkout forces it to 0.
	 */
	private String uidx;
	/**
	 * Read from login preferences in onCreate and used only to show the default-address checkbox;
	 * saveAddress reads its own local copy.
	 */
	private String userId;

	/**
	 * Last state lookup bean received with code 1029.
	 */
	private States							states;
	private CheckBox						defaultAddressCheckBox;
	private Button							saveButton;
	/**
	 * Address from the addressObject extra; the update branch writes the edits back into it, and
	 * it is non-null whenever uidx is set because onCreate sets uidx only inside its non-null
	 * branch.
	 */
	CartShippingAddress shippingAddress;
	
	/**
	 * Endpoint of the request last started: the lookup URL in onCreate, then the add or update URL
	 * in saveAddress.
	 */
	String addressUrl;
	/**
	 * From the guestCheckout extra, false when absent; when true onCreate sets uidx to 0.
	 */
	boolean guestCheckout;
	/**
	 * From the intentType extra; shipping in any case selects the shipping label and URLs, and any
	 * other value, including null, selects billing.
	 */
	String intentType;
	/**
	 * Set to true by markSaved.
	 */
	boolean saved = false;

	/* Listeners */
	AdapterView.OnItemSelectedListener countrySelectedListener = new CountrySelectedListener(
			this);
	/**
	 * Both listeners are built with this activity at field initialization, before onCreate runs;
	 * onCreate attaches them to the spinner and save button at its end.
	 */
	View.OnClickListener saveClickListener = new CartAddressSaveListener(this);

	/**
	 * Add new/Update Address
	 * 
	 * @param firstName
	 * @param lastName
	 * @param companyName
	 * @param phone
	 * @param addressOne
	 * @param addressTwo
	 * @param city
	 * @param state
	 * @param zipCode
	 */
	final void saveAddress(String firstName, String lastName, String companyName,
			String phone, String addressOne, String addressTwo, String city,
			String state, String zipCode) {
		// Credentials are read from login preferences on every call instead of from the userId
		// field, so a null userId here means no user is logged in.
		hideKeyboard();
		String userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(), "userId");
		String authToken = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"authtoken");

		// Pairs sent with both the add and the update request; each branch appends jsonRequest
		// afterwards.
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		params.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		params.add(new BasicNameValuePair("Auth-Token", authToken));
		params.add(new BasicNameValuePair("UserId", userId));

		/* Update Address */
		if (uidx != null && uidx.length() > 0) {
			// Update branch, reached with an existing address id or with 0 for guest checkout.
			EditAddress editAddressRequest = new EditAddress();

			editAddressRequest.setAddressOne(addressOne);
			editAddressRequest.setAddressTwo(addressTwo);
			editAddressRequest.setCity(city);
			editAddressRequest.setCompanyName(companyName);
			editAddressRequest.setCountry(country);
			editAddressRequest.setFirstName(firstName);
			editAddressRequest.setLastName(lastName);
			editAddressRequest.setPhone(phone);
			editAddressRequest.setUidx(uidx);
			editAddressRequest.setZipCode(zipCode);
			editAddressRequest.setUserId(userId);
			editAddressRequest.setDefaultAddress(defaultAddressCheckBox.isChecked());

			// United States and Canada addresses carry the value as state, any other country as
			// province; for example country ca calls setState while country Mexico calls
			// setProvince.
			if(country.equalsIgnoreCase("UNITED STATES") || country.equalsIgnoreCase("US") || country.equalsIgnoreCase("CANADA") || country.equalsIgnoreCase("CA")) {
				editAddressRequest.setState(state);
			}
			else {
				editAddressRequest.setProvince(state);	
			}

			// Mirrors the edits into the intent's address object so a guest caller gets the
			// updated copy back; fullName joins first and last name with one space, so A and B
			// give A B, and state fills state, stateName and stateTextBox alike.
			shippingAddress
			.setAddressOne(addressOne);
			shippingAddress
			.setAddressTwo(addressTwo);
			shippingAddress
			.setCity(city);
			shippingAddress
			.setCompanyName(companyName);
			shippingAddress
			.setCountry(country);
			shippingAddress
			.setFirstName(firstName);
			shippingAddress
			.setFullName(firstName + " " + lastName);
			shippingAddress
			.setIsDefaultAddress(String.valueOf(defaultAddressCheckBox.isChecked()));
			shippingAddress
			.setLastName(lastName);
			shippingAddress
			.setPhone(phone);
			shippingAddress
			.setState(state);
			shippingAddress
			.setStateName(state);
			shippingAddress
			.setStateTextBox(state);
			shippingAddress
			.setUidx(uidx);
			shippingAddress
			.setZipCode(zipCode);
			shippingAddress
			.setUserId(userId);
				
			
			// With a logged-in user the edit is serialized by Gson and posted to UpdateAddress;
			// the reply arrives asynchronously through AddressEditService.
			if(userId != null) {				
				Gson gson = new Gson();
				String editAddressJSONObject = gson
						.toJson(editAddressRequest);
				params.add(new BasicNameValuePair("jsonRequest", editAddressJSONObject));
				
				if(intentType != null && intentType.equalsIgnoreCase("shipping")) {
					addressUrl = "https://www.store.example/mobile/tapi/accountapi/UpdateAddress?type=shipping";
				}
				else {
					addressUrl = "https://www.store.example/mobile/tapi/accountapi/UpdateAddress?type=billing";
				}
				
				AddressEditService addressEditService = new AddressEditService(this);
				addressEditService.editAddress(addressUrl, params);
			}
			else {
				// No logged-in user: return the edited address under result code 1027 and close
				// without any request; guest checkout sets uidx to 0, so its edits take the update
				// branch and end here.
				Intent intent = new Intent();
				intent.putExtra("shippingAddressObject", shippingAddress);
				setResult(1027, intent);
				finish();
			}
		}
		/* Add New Address */
		else {
			// Add branch, for a null or empty uidx; unlike the update branch it posts even when
			// userId is null and leaves shippingAddress untouched.
			AddAddress addAddressRequest = new AddAddress();

			addAddressRequest.setAddressOne(addressOne);
			addAddressRequest.setAddressTwo(addressTwo);
			addAddressRequest.setCity(city);
			addAddressRequest.setCompanyName(companyName);
			addAddressRequest.setCountry(country);
			addAddressRequest.setFirstName(firstName);
			addAddressRequest.setLastName(lastName);
			addAddressRequest.setPhone(phone);
			addAddressRequest.setZipCode(zipCode);
			addAddressRequest.setUserId(userId);
			addAddressRequest.setDefaultAddress(defaultAddressCheckBox.isChecked());

			if(country.equalsIgnoreCase("UNITED STATES") || country.equalsIgnoreCase("US") || country.equalsIgnoreCase("CANADA") || country.equalsIgnoreCase("CA")) {
				addAddressRequest.setState(state);
			}
			else {
				addAddressRequest.setProvince(state);	
			}

			Gson gson = new Gson();
			String addAddressJSONObject = gson.toJson(addAddressRequest);

			params.add(new BasicNameValuePair("jsonRequest", addAddressJSONObject));
			// Same shipping or billing choice as the update branch, against the NewAddress
			// endpoint.
			if(intentType != null && intentType.equalsIgnoreCase("shipping")) {
				addressUrl = "https://www.store.example/mobile/tapi/accountapi/NewAddress?type=shipping";
			}
			else {
				addressUrl = "https://www.store.example/mobile/tapi/accountapi/NewAddress?type=billing";
			}
			AddressEditService addressEditService = new AddressEditService(this);
			addressEditService.addAddress(addressUrl, params);	
		}
	}

	/**
	 * Handle Remove Address result
	 * 
	 * @param result
	 */
	private void handleRemoveAddressResult(OperationalResult result) {
		// Result codes 1043 and 1044 both arrive here with a RemoveAddress bean; a non-null
		// message is treated as a service failure and shows the generic webservice_down text,
		// otherwise the success message is shown.
		RemoveAddress removeAddressEditResult = (RemoveAddress)result.getBundle().getSerializable("RESULTCODEBEAN");
		if(removeAddressEditResult != null) {
			if(removeAddressEditResult.getMessage() != null) {
				showAlert("Alert", getString(R.string.webservice_down), false);
			}				
			else {
				showAlert("Alert", removeAddressEditResult.getSuccessMessage(), false);
			}
		}
		else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Marks the address as saved
	 */
	static boolean markSaved(CartMultipleAddressActivity activity) {
		// Only flips the saved flag and always returns true.
		activity.saved = true;
		return true;
	}

	/**
	 * Opens the security question check; its result triggers saving the address
	 */
	static void verifySecurityQuestions(CartMultipleAddressActivity activity) {
		// The request code is 1049, the same number onActivityResult expects as the result code
		// before it saves.
		activity.hideKeyboard();
		activity.startActivityForResult(new Intent(activity, VerifySecurityQuestionsActivity.class), 1049);
	}

	/**
	 * Dispatches on the result code of an asynchronous service call, ignores results that arrive
	 * while finishing and drops unknown codes.
	 */
	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		if (!isFinishing()) {
			switch (result.getResultCode()) {

			case 1043:
				handleRemoveAddressResult(result);				
				break;

			case 1044:
				handleRemoveAddressResult(result);				
				break;
				
			case 1013:					
				ForgotPasswordLookupData response = (ForgotPasswordLookupData) result.getBundle().getSerializable("RESULTCODEBEAN");
				if (response != null) {							
					if (response.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					}
					else {						
						List<Countries> countryList = response.getCountryList();					
						if (countryList != null && countryList.size() > 0) {

							// For UI purpose with default drop down text,
							// if the user has not select the items from the drop down
							Countries addCountries = new Countries();
							// The placeholder is inserted into the response's own list, which the
							// adapter then shows first and which stays selected when nothing
							// matches.
							addCountries.setKey("Select Country");
							addCountries.setValue("Select Country");
							countryList.add(0, addCountries);

							CountryAdapter adapter = new CountryAdapter(this, countryList);
							adapter.setDropDownViewResource(R.layout.row_country);
							countrySpinner.setAdapter(adapter);

							// Selects the entry whose key equals country, ignoring case; the loop
							// does not stop at a match, so the last match wins, and a null country
							// matches nothing.
							for(int i=0; i<countryList.size(); i++) {
								if(countryList.get(i).getKey().equalsIgnoreCase(country)) {
									countrySpinner.setSelection(i);									
								}
							}
						}
						else {
							showAlert("Alert", getString(R.string.no_data_exist), false);	
						}	
					}
				}
				else {
					showAlert("Alert", getString(R.string.no_data_exist), false);							
				}
				break;

			case 1029:	
				// The country check comes first, so a US or Canada address gets a state list only
				// when that list is non-empty, and other countries leave the state spinner
				// unchanged.
				states = (States)result.getBundle().getSerializable("RESULTCODEBEAN");
				if(states != null) {
					if(states.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					}
					else	{
						List<StateUS> stateUSList = states.getStateUS();
						List<StateCanada> stateCanadaList = states.getStateCanada();

						if((country.equalsIgnoreCase("UNITED STATES") ||
								country.equalsIgnoreCase("US")) && (stateUSList != null && stateUSList.size() > 0)) {
							StateUS stateUS = new StateUS();
							stateUS.setKey("State");
							stateUS.setValue("State");

							// A State placeholder goes to index 0, then the entry whose code or
							// name equals state is selected, so state tx and state Texas both
							// match an entry with key TX and value Texas.
							stateUSList.add(0, stateUS);
							StateUsAdapter stateUsAdapter = new StateUsAdapter(this,
									R.layout.row_states, stateUSList);
							stateUsAdapter.setDropDownViewResource(R.layout.row_country);
							stateSpinner.setAdapter(stateUsAdapter);

							for(int i=0; i<stateUSList.size(); i++) {
								String code = stateUSList.get(i).getKey();
								String name = stateUSList.get(i).getValue();

								if(code.equalsIgnoreCase(state) || name.equalsIgnoreCase(state)) {
									stateSpinner.setSelection(i);									
								}
							}
						}
						else if((country.equalsIgnoreCase("CANADA") ||
								country.equalsIgnoreCase("CA")) && (stateCanadaList != null && stateCanadaList.size() > 0)) {
							StateCanada stateCanada = new StateCanada();
							stateCanada.setKey("State");
							stateCanada.setValue("State");

							stateCanadaList.add(0, stateCanada);
							// Canada uses the same placeholder and code-or-name match as the US
							// branch, with its own adapter.
							StateCanadaAdapter stateUsAdapter = new StateCanadaAdapter(this, stateCanadaList);
							stateUsAdapter.setDropDownViewResource(R.layout.row_country);
							stateSpinner.setAdapter(stateUsAdapter);

							for(int i=0; i<stateCanadaList.size(); i++) {
								String code = stateCanadaList.get(i).getKey();
								String name = stateCanadaList.get(i).getValue();

								if(code.equalsIgnoreCase(state) || name.equalsIgnoreCase(state)) {
									stateSpinner.setSelection(i);									
								}
							}
						}
					}
				}
				else {
					Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();					
				}
				break;

			default:
				break;
			}
		}

	}

	@Override
	public final void showAlert(String title, String message,
			boolean isFinishActivity) {
		// runOnUiThread lets this be called from any thread; the isFinishActivity argument is not
		// passed to the runnable.
		if (!isFinishing()) {
			runOnUiThread(new ResultDialogRunnable(this, message, title));
		}							
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {		
		// Tests the result code rather than the request code, so any started activity returning
		// 1049 triggers a save with the current field values.
		if(resultCode == 1049) {
			saveAddress(firstName, lastName, companyName, phone, addressOne, addressTwo, city, state, zipCode);
		}	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated and handed to the drawer host before the findViewById lookups
		// below.
		initDrawerContent(
				R.layout.activity_shipping_address,
				getLayoutInflater()
						.inflate(R.layout.activity_shipping_address, null));
		Logger.logDebug(logTag, "onCreate");		

		firstNameEditText = (EditText)findViewById(R.id.firstNameET);
		lastNameEditText = (EditText)findViewById(R.id.lastNameET);
		companyNameEditText = (EditText)findViewById(R.id.companyNameET);
		contactNumEditText = (EditText)findViewById(R.id.contactNumET);
		addressOneEditText = (EditText)findViewById(R.id.addressOneET);
		addressTwoEditText = (EditText)findViewById(R.id.addressTwoET);
		cityEditText = (EditText)findViewById(R.id.cityET);
		stateEditText = (EditText)findViewById(R.id.stateET);
		zipCodeEditText = (EditText)findViewById(R.id.zipCodeET);
		stateSpinner = (Spinner)findViewById(R.id.stateSpinner);
		countrySpinner = (Spinner)findViewById(R.id.countrySpinner);		
		defaultAddressCheckBox = (CheckBox)findViewById(R.id.defaultAddressCB);
		saveButton = (Button)findViewById(R.id.saveBtn);

		// The checkbox is made visible only for a logged-in user; otherwise it keeps the
		// visibility set in the layout.
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId");
		
		if(userId != null) {
			defaultAddressCheckBox.setVisibility(View.VISIBLE);
		}
		
		// The lookup is sent with an empty parameter list; its 1013 result selects the country
		// that the code below reads from the intent.
		LinkedList<NameValuePair> countryGetList = new LinkedList<NameValuePair>();
		addressUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=ForgotPassword";
		ForgotPasswordService forgotPasswordService = new ForgotPasswordService(this);
		forgotPasswordService.getLookupData(addressUrl, countryGetList);

		Intent intent = getIntent();		
		if(intent != null) {
			shippingAddress = (CartShippingAddress)intent.getSerializableExtra("addressObject");
			intentType = intent.getStringExtra("intentType");
			guestCheckout = intent.getBooleanExtra("guestCheckout", false);
			
			if(intentType != null && intentType.equalsIgnoreCase("shipping")) {
				defaultAddressCheckBox.setText(getString(R.string.set_default_shipping_address));
			}
			else {
				defaultAddressCheckBox.setText(getString(R.string.set_default_billing_address));
			}
			
			if(shippingAddress != null) {				
				firstNameEditText.setText(shippingAddress.getFirstName());
				lastNameEditText.setText(shippingAddress.getLastName());
				companyNameEditText.setText(shippingAddress.getCompanyName());
				contactNumEditText.setText(shippingAddress.getPhone());
				addressOneEditText.setText(shippingAddress.getAddressOne());
				addressTwoEditText.setText(shippingAddress.getAddressTwo());
				cityEditText.setText(shippingAddress.getCity());
				// state and country go into fields rather than edit texts because they are chosen
				// through the spinners once the lookups return.
				state = shippingAddress.getState();
				zipCodeEditText.setText(shippingAddress.getZipCode());
				country = shippingAddress.getCountry();		
				// Guest checkout replaces the id with 0 so saveAddress takes the update branch
				// and, with no logged-in user, returns the address to the caller.
				if(guestCheckout) {
					uidx = "0";
				}
				else {
				uidx = shippingAddress.getUidx();
				}
				String isDefaultAddress = shippingAddress.getIsDefaultAddress();
				// Only the text true, in any case, checks the box; null or any other text clears
				// it.
				if(isDefaultAddress != null && isDefaultAddress.equalsIgnoreCase("true")) {
				defaultAddressCheckBox.setChecked(true);
				}
				else {
					defaultAddressCheckBox.setChecked(false);
				}
			}
		}
		else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
		countrySpinner.setOnItemSelectedListener(countrySelectedListener);
		saveButton.setOnClickListener(saveClickListener);				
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
