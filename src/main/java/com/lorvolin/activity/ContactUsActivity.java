/*
 * Runs the contact form: onCreate binds the fields, wires the listeners and asks ContactUsService
 * for lookup data, and the service reports back through onSuccess with an OperationalResult. The
 * result with code 1036 carries a ContactUs bean whose category, state and country lists fill the
 * spinners, with a placeholder first entry for states and countries. Code 1037 carries a
 * ContactResponse and only shows an alert. The issue spinner starts disabled and is given just its
 * placeholder here.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.CountryAdapter;
import com.lorvolin.adapter.IndustryAdapter;
import com.lorvolin.adapter.IssueSpinnerAdapter;
import com.lorvolin.adapter.StateUsAdapter;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.ContactUs;
import com.lorvolin.model.Countries;
import com.lorvolin.model.Industries;
import com.lorvolin.model.Issues;
import com.lorvolin.model.StateUS;
import com.lorvolin.net.ContactUsService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class ContactUsActivity extends BaseActivity {

	public static final String TAG = "com.lorvolin.Lorvolin:" + ContactUsActivity.class.getSimpleName();

	/**
	 * Lookup endpoint address, assigned in onCreate.
	 */
	String apiUrl;	
	EditText nameEditText, emailEditText, reEnterEmailEditText, contactNumberEditText, relatedOrderEditText, needsEditText;	
	CheckBox internationalCheckBox;
	Spinner stateSpinner, countrySpinner, categorySpinner, issueSpinner;
	/**
	 * Last lookup bean; its state and country lists are replaced by the placeholder-prefixed
	 * copies, so list indexes match spinner positions.
	 */
	ContactUs contactUs;
	String selectedValue, pendingText;
	private Button sendRequestButton;

	/**
	 * Each listener is given this activity and attached to its view in onCreate.
	 */
	AdapterView.OnItemSelectedListener categorySelectedListener = new ContactCategorySelectedListener(this);
	CompoundButton.OnCheckedChangeListener internationalCheckedListener = new BusinessCustomerCheckedListener(this);
	View.OnClickListener sendRequestClickListener = new ContactSubmitClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_contact_us, getLayoutInflater().inflate(R.layout.activity_contact_us, null));
		Logger.logDebug(TAG, "onCreate");
		
		nameEditText = (EditText)findViewById(R.id.nameET);
		emailEditText = (EditText)findViewById(R.id.emailET);
		reEnterEmailEditText = (EditText)findViewById(R.id.reEnterEmailET);
		contactNumberEditText = (EditText)findViewById(R.id.contactNumET);
		relatedOrderEditText = (EditText)findViewById(R.id.relatedOrderET);
		needsEditText = (EditText)findViewById(R.id.tellYourNeedsET);
		internationalCheckBox = (CheckBox)findViewById(R.id.isInternationalCB);
		stateSpinner = (Spinner)findViewById(R.id.stateSpinner);
		countrySpinner = (Spinner)findViewById(R.id.countrySpinner);
		categorySpinner = (Spinner)findViewById(R.id.categorySpinner);
		issueSpinner = (Spinner)findViewById(R.id.issueSpinner);
		sendRequestButton = (Button)findViewById(R.id.sendRequestBtn);
		// Disabled first so the alpha test reads the new state and dims the spinner to 0.4.
		issueSpinner.setEnabled(false);
		issueSpinner.setAlpha(issueSpinner.isEnabled() ? 1.0f : 0.4f);

		categorySpinner.setOnItemSelectedListener(categorySelectedListener);
		internationalCheckBox.setOnCheckedChangeListener(internationalCheckedListener);
		sendRequestButton.setOnClickListener(sendRequestClickListener);

		// The request is sent with an empty parameter list; spinners remain empty until the answer
		// reaches onSuccess.
		LinkedList<NameValuePair> postParams = new LinkedList<NameValuePair>();

		apiUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=contactus";

		ContactUsService contactUsService = new ContactUsService(this);
		contactUsService.getContactUsData(apiUrl, postParams);
	}

	@Override
	protected void onStart() {
		super.onStart();

		EasyTracker.getInstance(ContactUsActivity.this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		EasyTracker.getInstance(ContactUsActivity.this).activityStop(this);
	}

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		// Results that arrive while the activity is finishing are dropped, so no alert or adapter
		// is set on a closing screen.
		if (! isFinishing()) {
			switch (result.getResultCode()) {
			// Lookup data branch, which fills the spinners from a ContactUs bean.
			case 1036:
				contactUs = (ContactUs) result.getBundle().getSerializable("RESULTCODEBEAN");
				if (contactUs != null) {
					// A non-null message gives the generic service-down alert and takes precedence
					// over errorMessage, whose text is shown as is.
					if (contactUs.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					} else if (contactUs.getErrorMessage() != null) {
						showAlert("Alert", contactUs.getErrorMessage(), true);
					} else {
						final List<Industries> industriesList = contactUs.getCategoryList();

						// The issue list holds only a placeholder with category and key "0"; no
						// server issues are added here.
						final List<Issues> issueList = new ArrayList<Issues>();
						final Issues extraIssues = new Issues();
						extraIssues.setCategoryId("0");
						extraIssues.setKey("0");
						extraIssues.setValue("Select Issue");
						issueList.add(extraIssues);
						final List<StateUS> stateList = new ArrayList<StateUS>();
						final StateUS extraState = new StateUS();
						extraState.setKey("Select State");
						extraState.setValue("Select State");
						stateList.add(extraState);
						// The placeholder stays at index 0, so a server list of 50 states becomes
						// 51 entries.
						stateList.addAll(contactUs.getStateList());

						final List<Countries> countryList = new ArrayList<Countries>();
						final Countries e = new Countries();
						e.setKey("0");
						e.setValue("Select Country");
						countryList.add(e);
						countryList.addAll(contactUs.getCountryList());

						// Categories come straight from the server without a placeholder and are
						// set only when the list has entries.
						if(industriesList != null && industriesList.size() > 0){
							final IndustryAdapter industriesAdapter = new IndustryAdapter(this, industriesList);
							industriesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							categorySpinner.setAdapter(industriesAdapter);
						}

						// The placeholder guarantees at least one entry, so this branch always
						// runs, as do the state and country branches below.
						if (issueList.size() > 0) {
							final IssueSpinnerAdapter issueSpinnerAdapter = new IssueSpinnerAdapter(this, issueList);
							issueSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							issueSpinner.setAdapter(issueSpinnerAdapter);
						}

						if (stateList.size() > 0) {
							// The bean's list is replaced so positions chosen in the spinner index
							// the same entries in contactUs.
							contactUs.setStateList(stateList);
							final StateUsAdapter stateUSAdapter = new StateUsAdapter(ContactUsActivity.this, android.R.layout.simple_spinner_item, stateList);
							stateUSAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							stateSpinner.setAdapter(stateUSAdapter);	            		
						}

						if (countryList.size() > 0) {
							contactUs.setCountryList(countryList);
							final CountryAdapter contryAdapter = new CountryAdapter(this, countryList);
							contryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
							countrySpinner.setAdapter(contryAdapter);
						}
					}
				} else {
					// Shown when the lookup result holds no bean.
					Toast.makeText(ContactUsActivity.this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			// Submission result: alerts follow the same precedence of message, then error, then
			// success text, and a null response shows nothing.
			case 1037:
				ContactResponse contactResponse = (ContactResponse) result.getBundle().getSerializable("RESULTCODEBEAN");

				if (contactResponse != null) {
					if (contactResponse.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					} else if (contactResponse.getErrorMessage() != null) {
						showAlert("Alert", contactResponse.getErrorMessage(), true);
					} else {
						showAlert("Alert", contactResponse.getSuccessMessage(), true);
					}
				}
				break;
			}
		}
	}

}
