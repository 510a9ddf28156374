/*
 * Runs the forgot-password flow. onCreate asks ForgotPasswordService for lookup data, and a 1013
 * result fills the country spinner. startSecurityQuestions opens VerifySecurityQuestionsActivity
 * with request code 1049. When that screen returns the result code 1049, onActivityResult calls
 * sendForgotPassword. That method sends the e-mail, last name, zip code and phone as JSON. A 1014
 * result then shows an error, a service-down alert or the success message.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.Countries;
import com.lorvolin.model.ForgotPassword;
import com.lorvolin.model.ForgotPasswordLookupData;
import com.lorvolin.model.ForgotPasswordResponse;
import com.lorvolin.net.ForgotPasswordService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ForgotPasswordActivity extends BaseActivity {
  public static final String logTag = "com.lorvolin.Lorvolin:"
      + ForgotPasswordActivity.class.getSimpleName();
  /**
   * These start empty, so a request sent before they are assigned carries empty strings.
   */
  String emailAddress = "";
  String lastName = "";
  String zipCode = "";
  String phone = "";
  String pendingValue;
  // UI references for forgot password view
  EditText emailField;
  EditText lastNameField;
  EditText zipField;
  EditText phoneField;
  // Spinner reference
  private Spinner countrySpinner;

  // Buttons reference
  private Button registerButton;
 

  // Web service connection URL References
  private String requestUrl;
  // Get register data on register button click
  View.OnClickListener registerListener = new ForgotPasswordSubmitClickListener(this);

  /**
   * Copies the four string fields into a ForgotPassword bean and posts it as JSON in a single
   * "jsonRequest" pair; the reply arrives in onSuccess under code 1014.
   */
  final void sendForgotPassword() {
    hideKeyboard();

    List<NameValuePair> nvps = new LinkedList<NameValuePair>();
    ForgotPassword fb = new ForgotPassword();
    fb.setEmailAddress(emailAddress);
    fb.setLastName(lastName);
    fb.setZipCode(zipCode);
    fb.setPhone(phone);

    // With Gson's default settings, any bean field that is null is left out of the JSON, while
    // empty strings are written as "".
    String emailString = new com.google.gson.Gson().toJson(fb);
    nvps.add(new BasicNameValuePair("jsonRequest", emailString));
    requestUrl = "https://www.store.example/mobile/api/AccountApi/SecuForgotPassword";
    final ForgotPasswordService service = new ForgotPasswordService(this);
    service.postForgotPassData(requestUrl, nvps);

  }

  // Opens the security questions screen for the entered e-mail address
  static void startSecurityQuestions(final ForgotPasswordActivity activity) {
    activity.hideKeyboard();
    // The e-mail extra's key is "emailAddress=", including the equals sign, so the screen reading
    // it must use that exact string.
    Intent intent = new Intent(activity, VerifySecurityQuestionsActivity.class);
    intent.putExtra("intentType", "ForgotPassword");
    intent.putExtra("emailAddress=", activity.emailAddress);
    activity.startActivityForResult(intent, 1049);
  }

  /**
   * Both service results land here; each case reads its bean from "RESULTCODEBEAN", and other
   * codes are ignored.
   */
  @Override public final void onSuccess(final OperationalResult result) {
    super.onSuccess(result);

    ForgotPasswordLookupData forgotLookUpData;
    ForgotPasswordResponse forgotResponse;
    if (isFinishing()) {
      return;
    }
    switch (result.getResultCode()) {
      // lookup data response
      case 1013:
        forgotLookUpData = (ForgotPasswordLookupData) result.getBundle().getSerializable(
            "RESULTCODEBEAN");
        if (forgotLookUpData != null) {
          if (forgotLookUpData.getMessage() != null) {

            showAlert("Alert", getString(R.string.webservice_down), false);
            break;
          }

          // A null or empty country list is reported as no data, and the spinner is left without
          // an adapter.
          if (forgotLookUpData.getCountryList() != null
              && forgotLookUpData.getCountryList().size() > 0) {
            // Update country list
            final List<String> countryList = new ArrayList<String>();
            // The placeholder takes position 0, so each country sits one place later than in
            // tCountryList; spinner index 2 is the list's index 1.
            countryList.add("Select Country");

            final List<Countries> tCountryList = forgotLookUpData.getCountryList();
            for (final Countries country : tCountryList) {
              countryList.add(country.getValue());
            }

            final ArrayAdapter<String> countryAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, countryList);
            // Open drop-down rows use R.layout.row_country, while the closed spinner uses the
            // platform simple_spinner_item.
            countryAdapter.setDropDownViewResource(R.layout.row_country);
            countrySpinner.setAdapter(countryAdapter);
          } else {

            showAlert("Alert", getString(R.string.no_data_exist), false);
          }

        } else {

          showAlert("Alert", getString(R.string.no_data_exist), false);
        }
        break;

      // forgot password response
      case 1014:
        forgotResponse = (ForgotPasswordResponse) result.getBundle().getSerializable(
            "RESULTCODEBEAN");

        if (forgotResponse != null) {

          // The checks run in order: a server error message is shown verbatim and wins over a
          // generic message, and the success message is shown only when both are null.
          if (forgotResponse.getErrorMessage() != null) {
            showAlert("Alert", forgotResponse.getErrorMessage(), false);
          } else if (forgotResponse.getMessage() != null) {

            showAlert("Alert", getString(R.string.webservice_down), false);
          } else {
            showAlert("Alert", forgotResponse.getSuccessMessage(), true);
          }

        } else {

          showAlert("Alert", getString(R.string.no_data_exist), false);
        }
        break;

      default:
        break;
    }
  }

  /**
   * Only resultCode is checked, against 1049, the number startSecurityQuestions uses as its
   * request code; any other result, including a cancel, sends nothing.
   */
  @Override protected void onActivityResult(final int requestCode, final int resultCode,
      final Intent intent) {

    // sends the forgot password request
    if (resultCode == 1049) {

      sendForgotPassword();
    }

  }

  @Override protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initDrawerContent(R.layout.activity_forgot_password,getLayoutInflater().inflate(R.layout.activity_forgot_password, null));
    Logger.logDebug(logTag, "onCreate");
    // Initiates the UI references
    emailField = (EditText) findViewById(R.id.emailET);
    lastNameField = (EditText) findViewById(R.id.lastNameET);
    zipField = (EditText) findViewById(R.id.zipET);
    phoneField = (EditText) findViewById(R.id.phoneET);
    countrySpinner = (Spinner) findViewById(R.id.countrySpinner);
    countrySpinner.setOnItemSelectedListener(new CountrySelectedListener2(this));
    registerButton = (Button) findViewById(R.id.registerBtn);    
    // Connect with the lookup data API.
    requestUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=ForgotPassword";
    // The lookup request goes out with an empty pair list; requestUrl is overwritten later by
    // sendForgotPassword.
    List<NameValuePair> nvps = new LinkedList<NameValuePair>();
    final ForgotPasswordService service = new ForgotPasswordService(this);
    service.getLookupData(requestUrl, nvps);
    // Adding listener to register button.
    registerButton.setOnClickListener(registerListener);
  }

  /**
   * Pairs with activityStop in onStop to track the screen's visible period in EasyTracker.
   */
  @Override protected void onStart() {
    super.onStart();
    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
  }

  @Override protected void onStop() {
    super.onStop();
    com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
  }
}
