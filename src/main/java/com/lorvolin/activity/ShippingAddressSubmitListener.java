/*
 * Validates a shipping address form and saves it through
 * ShippingAddressActivity.saveShippingAddress. A tap reads each field trimmed and takes the state
 * from either the text field or the state spinner. It then walks a fixed chain of checks, where
 * the first failure shows a toast and stops. Only an address that passes every check is saved;
 * company name and the second address line are never checked.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.util.InputValidator;

final class ShippingAddressSubmitListener implements View.OnClickListener {
    final ShippingAddressActivity activity;

    ShippingAddressSubmitListener(ShippingAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String firstName = activity.firstNameEditText.getText().toString().trim();
        String lastName = activity.lastNameEditText.getText().toString().trim();
        String companyName = activity.companyNameEditText.getText().toString().trim();
        String contactNumber = activity.contactNumberEditText.getText().toString().trim();
        String addressOne = activity.addressOneEditText.getText().toString().trim();
        String addressTwo = activity.addressTwoEditText.getText().toString().trim();
        String city = activity.cityEditText.getText().toString().trim();
        // The state comes from the text field when that field is visible. Otherwise it is the
        // spinner's key for the US or Canada, chosen by countryNameDisplay. Any other country with
        // the text field hidden keeps "".
        String state = "";
        if(activity.stateEditText.getVisibility() == View.VISIBLE) {
            state = activity.stateEditText.getText().toString().trim();
        } else if(!activity.countryNameDisplay.equalsIgnoreCase("UNITED STATES") && !activity.countryNameDisplay.equalsIgnoreCase("US")) {
            if(activity.countryNameDisplay.equalsIgnoreCase("CANADA") || activity.countryNameDisplay.equalsIgnoreCase("CA")) {
                state = ((StateCanada) activity.stateSpinner.getSelectedItem()).getKey();
            }
        } else {
            state = ((StateUS) activity.stateSpinner.getSelectedItem()).getKey();
        }

        String zipCode = activity.zipCodeEditText.getText().toString().trim();
        // The country checks below use the spinner's text, which is matched only against the full
        // names "UNITED STATES" and "CANADA".
        String country = activity.countrySpinner.getSelectedItem().toString();
        // Checks run in this order, so a form missing both names reports only the first name.
        if(firstName.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.firstname_validation, Toast.LENGTH_LONG).show();
        } else if(!InputValidator.isValidName(firstName)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields) + " " + activity.getString(R.string.first_name_lbl), Toast.LENGTH_LONG).show();
        } else if(lastName.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.lastname_validation, Toast.LENGTH_LONG).show();
        } else if(!InputValidator.isValidName(lastName)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields) + " " + activity.getString(R.string.last_name_lbl), Toast.LENGTH_LONG).show();
        } else if(contactNumber.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.contact_validation, Toast.LENGTH_LONG).show();
        } else if(contactNumber.length() > 0 && (country.equalsIgnoreCase("UNITED STATES") || country.equalsIgnoreCase("CANADA")) && contactNumber.length() != 10) {
            Toast.makeText(activity.getApplicationContext(), R.string.phone_validation, Toast.LENGTH_LONG).show();
        } else if(addressOne.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.address_validation, Toast.LENGTH_LONG).show();
        } else if(city.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.city_validation, Toast.LENGTH_LONG).show();
        } else if(!InputValidator.isValidName(city)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields) + " " + activity.getString(R.string.city), Toast.LENGTH_LONG).show();
        } else if(activity.stateEditText.getVisibility() == View.VISIBLE && state.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.state_validation, Toast.LENGTH_LONG).show();
        } else if(activity.stateEditText.getVisibility() == View.VISIBLE && state.length() > 0 && !InputValidator.isValidName(state)) {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields) + " " + activity.getString(R.string.state), Toast.LENGTH_LONG).show();
        } else if(activity.stateEditText.getVisibility() == View.GONE && state.equalsIgnoreCase("State")) {
            Toast.makeText(activity.getApplicationContext(), R.string.select_state, Toast.LENGTH_LONG).show();
        } else if(activity.zipCodeEditText.isEnabled() && zipCode.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.zip_validation, Toast.LENGTH_LONG).show();
        } else if(activity.zipCodeEditText.isEnabled() && zipCode.length() > 0 && (country.equalsIgnoreCase("UNITED STATES") || country.equalsIgnoreCase("CANADA"))) {
            if(!InputValidator.isValidZipCode(zipCode, country)) {
                Toast.makeText(activity.getApplicationContext(), R.string.zipcode_validation, Toast.LENGTH_LONG).show();
            } else {
                ShippingAddressActivity.saveShippingAddress(activity, firstName, lastName, companyName, contactNumber, addressOne, addressTwo, city, state, zipCode);
            }
        } else {
            ShippingAddressActivity.saveShippingAddress(activity, firstName, lastName, companyName, contactNumber, addressOne, addressTwo, city, state, zipCode);
        }

    }
}
