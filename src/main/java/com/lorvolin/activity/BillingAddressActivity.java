/*
 * Lets the user edit a billing address and hands it back to the screen that opened it. onCreate
 * fills the fields from a CartBillingAddress passed in the intent, keeps its state key in
 * stateCode, and builds the country spinner from the address's country list, preselecting the
 * entry flagged "true". When a result with code 1029 carries a States bean, onSuccess fills the
 * state spinner for the United States or Canada and preselects stateCode. returnBillingAddress
 * marks the chosen country, builds the address object and its display text, and finishes with
 * result code 1028. The save button and the country spinner get listener objects that each hold
 * this activity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CountryNameAdapter;
import com.lorvolin.adapter.StateCanadaAdapter;
import com.lorvolin.adapter.StateUsAdapter;
import com.lorvolin.model.CartBillingAddress;
import com.lorvolin.model.CountryName;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.model.States;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

public class BillingAddressActivity extends BaseActivity {
	
	/**
	 * Log tag used by the debug line in onCreate.
	 */
	public static final String TAG2 = "com.lorvolin.Lorvolin:"+BillingAddressActivity.class.getSimpleName();
	EditText firstNameEt,lastNameEt,companyNameEt,contactNumEt,addressOneEt,addressTwoEt,cityEt,stateEt,zipCodeEt;
	Spinner stateSpinner;
	private Spinner countrySpinner;
	private Button saveButton;
	/**
	 * stateCode holds the state key of the incoming address; onSuccess selects the state row whose
	 * key matches it, ignoring case.
	 */
	String statesUrl, stateCode = "";
	boolean flag = false;
	States states;
	/**
	 * country and countryList are set in onCreate only when the incoming address has a non-empty
	 * country; returnBillingAddress reads both.
	 */
	String country;
	List<CountryName> countryList;
	/**
	 * Created when the field is initialised with this activity, and attached to the save button at
	 * the end of onCreate.
	 */
	View.OnClickListener saveClickListener = new BillingAddressSubmitListener(this);

	/**
	 * Marks the chosen country, builds the billing address and its display text
	 * and hands both back to the caller as the activity result.
	 */
	static void returnBillingAddress(final BillingAddressActivity activity, final String firstName, final String lastName,
			final String companyName, final String addressOne, final String addressTwo, final String city,
			final String state, final String zipCode, final String phone) {
		activity.hideKeyboard();
		// Rewrites each entry's selected flag so only entries whose text equals country, ignoring
		// case, read "true". For example, country "Canada" with entries [United States, CANADA]
		// leaves "false", "true". The list then travels inside the address, and onCreate uses the
		// flag to preselect the spinner the next time.
		for(int i=0;i<activity.countryList.size();i++) {
			if(!activity.country.equalsIgnoreCase(activity.countryList.get(i).getText())) {
				activity.countryList.get(i).setSelected("false");
			} else {
				activity.countryList.get(i).setSelected("true");
			}
		}
		Intent intent = new Intent();
		CartBillingAddress address = new CartBillingAddress();
		address.setFirstName(firstName);
		address.setLastName(lastName);
		// Full name is first name, one space, then last name, so an empty last name leaves a
		// trailing space.
		address.setFullName(firstName + " " + lastName);
		address.setCompanyName(companyName);
		address.setAddressOne(addressOne);
		address.setAddressTwo(addressTwo);
		address.setCity(city);
		// The same state string fills the state, state text box and state name fields.
		address.setState(state);
		address.setStateTextBox(state);
		address.setStateName(state);
		address.setCountryName(activity.countryList);
		address.setPhone(phone);
		// The zip code is kept only while its field is visible; a hidden field yields "" even if
		// it still holds text.
		if(activity.zipCodeEt.getVisibility() == View.VISIBLE) {
			address.setZipCode(zipCode);
		} else {
			address.setZipCode("");
		}
		// Multi-line text shown for the address, optional parts only when filled in
		StringBuilder builder = new StringBuilder();
		builder.append(firstName + " " + lastName);
		if(companyName != null && companyName.length() > 0) {
			builder.append("\n" + companyName);
		}
		builder.append("\n" + addressOne);
		if(addressTwo != null && addressTwo.length() > 0) {
			builder.append("\n" + addressTwo);
		}
		// With an empty company and second line and a hidden zip field, the text is "First Last",
		// line one, "city, state", then the country, one per line. A phone number adds one more
		// line.
		builder.append("\n" + city + ", " + state);
		if(activity.zipCodeEt.getVisibility() == View.VISIBLE) {
			builder.append(" " + zipCode);
		}
		builder.append("\n" + activity.country);
		address.setCountry(activity.country);
		if(phone != null && phone.length() > 0) {
			builder.append("\n" + phone);
		}
		// The display string and the serialized object go under two different keys. Result code
		// 1028 is the one CartAddressListActivity.onActivityResult treats as billing.
		intent.putExtra("billingAddress", builder.toString());
		intent.putExtra("billingAddressObject", address);
		activity.setResult(1028, intent);
		activity.finish();
	}

	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onSuccess(com.lorvolin.util.OperationalResult)
	 */
	@Override
	public final void onSuccess(final OperationalResult result) {
		super.onSuccess(result);
		// Results that arrive after the activity has begun finishing are dropped.
		if(!isFinishing()) {
			switch(result.getResultCode()) {
				case 1029 : 
					// A non-null message in the bean means the service reported a problem, so only
					// an alert is shown and the spinner is left unchanged.
					states = (States)result.getBundle().getSerializable("RESULTCODEBEAN");
					if(states != null) {
						if(states.getMessage() != null) {
							showAlert("Alert", getString(R.string.webservice_down), false);
						} else{
							List<StateUS> stateUS = states.getStateUS();
							List<StateCanada> stateCanada = states.getStateCanada();
							// The US branch needs country "UNITED STATES" or "US" and a non-empty
							// list. The Canada branch below needs only a non-null list.
							if((country.equalsIgnoreCase("UNITED STATES") || country.equalsIgnoreCase("US")) && stateUS != null && stateUS.size() > 0) {
								StateUS stateUS1 = new StateUS();
								stateUS1.setKey("State");
								stateUS1.setValue("State");
								// The "State" placeholder goes in at index 0 of the returned list
								// itself, shifting each real state down by one. Loop index i
								// therefore equals the adapter position.
								stateUS.add(0,stateUS1);
								StateUsAdapter adapter = new StateUsAdapter(this, R.layout.row_states, stateUS);
								adapter.setDropDownViewResource(R.layout.row_country);
								stateSpinner.setAdapter(adapter);
								// Every match calls setSelection, so the last match wins. A null
								// stateCode matches nothing, because equalsIgnoreCase(null) is
								// false.
								for(int i=0;i<stateUS.size();i++) {
									if(stateUS.get(i).getKey().equalsIgnoreCase(stateCode)) {
										stateSpinner.setSelection(i);
									}
								}
							} else if ((country.equalsIgnoreCase("CANADA") || country.equalsIgnoreCase("CA")) && stateCanada != null) {
								StateCanada stateCanada1 = new StateCanada();
								stateCanada1.setKey("State");
								stateCanada1.setValue("State");
								stateCanada.add(0,stateCanada1);
								StateCanadaAdapter adapter = new StateCanadaAdapter(this, stateCanada);
								adapter.setDropDownViewResource(R.layout.row_country);
								stateSpinner.setAdapter(adapter);
								for(int i=0;i<stateCanada.size();i++) {
									if(stateCanada.get(i).getKey().equalsIgnoreCase(stateCode)) {
										stateSpinner.setSelection(i);
									}
								}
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
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflates the shipping address layout into the drawer, so this screen shares its views
		// and ids.
		initDrawerContent(R.layout.activity_shipping_address, getLayoutInflater().inflate(R.layout.activity_shipping_address, null));
		Logger.logDebug(TAG2, "onCreate");
		firstNameEt =(EditText)findViewById(R.id.firstNameET);
		lastNameEt = (EditText)findViewById(R.id.lastNameET);
		companyNameEt = (EditText)findViewById(R.id.companyNameET);
		contactNumEt = (EditText)findViewById(R.id.contactNumET);
		addressOneEt = (EditText)findViewById(R.id.addressOneET);
		addressTwoEt = (EditText)findViewById(R.id.addressTwoET);
		cityEt = (EditText)findViewById(R.id.cityET);
		stateEt = (EditText)findViewById(R.id.stateET);
		zipCodeEt = (EditText)findViewById(R.id.zipCodeET);
		stateSpinner = (Spinner)findViewById(R.id.stateSpinner);
		countrySpinner = (Spinner)findViewById(R.id.countrySpinner);
		saveButton = (Button)findViewById(R.id.saveBtn);
		Intent intent = getIntent();
		if(intent != null) {
			// On the way in, the "billingAddress" extra is a serialized CartBillingAddress. On the
			// way out, returnBillingAddress puts a String under that same key.
			CartBillingAddress cba = (CartBillingAddress)intent.getSerializableExtra("billingAddress");
			if(cba != null) {
				firstNameEt.setText(cba.getFirstName());
				lastNameEt.setText(cba.getLastName());
				companyNameEt.setText(cba.getCompanyName());
				addressOneEt.setText(cba.getAddressOne());
				addressTwoEt.setText(cba.getAddressTwo());
				cityEt.setText(cba.getCity());
				// The state is not written to stateEt; it is kept for selecting the spinner row in
				// onSuccess.
				stateCode = cba.getState();
				zipCodeEt.setText(cba.getZipCode());
				contactNumEt.setText(cba.getPhone());
				country = cba.getCountry();
				// Without a country, countryList stays null and the country spinner gets no
				// adapter.
				if(country != null && country.length() > 0) {
					countryList = cba.getCountryName();
					if(countryList != null) {
						CountryNameAdapter countryAdapter = new CountryNameAdapter(this, countryList.size(),countryList);
						countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
						countrySpinner.setAdapter(countryAdapter);
						for(int i=0;i<countryList.size();i++) {
							if(countryList.get(i).getSelected().equalsIgnoreCase("true")) {
								countrySpinner.setSelection(i);
							}
						}
					}
				}
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
		// Listeners are attached only after the fields and the country spinner have been filled.
		saveButton.setOnClickListener(saveClickListener);
		countrySpinner.setOnItemSelectedListener(new BillingCountrySelectionListener(this));
	}
	
	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		// Analytics start here pairs with the stop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
	}

	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
	}
}
