/*
 * Validates the billing address form when submit is tapped and, if every check passes, hands the
 * trimmed values to BillingAddressActivity.returnBillingAddress. The state comes from the
 * free-text field when that field is visible, and otherwise from the spinner item for the current
 * country. Checks run in a fixed order and stop at the first failure, which shows one long toast
 * and returns nothing. Phone length and zip format are only enforced for the US and Canada.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.util.InputValidator;

final class BillingAddressSubmitListener implements android.view.View.OnClickListener {

	BillingAddressSubmitListener(BillingAddressActivity billingaddressactivity) {
		activity = billingaddressactivity;
	}

	@Override
	public final void onClick(View view) {
		String firstName = activity.firstNameEt.getText().toString().trim();
		String lastName = activity.lastNameEt.getText().toString().trim();
		String companyName = activity.companyNameEt.getText().toString().trim();
		String phone = activity.contactNumEt.getText().toString().trim();
		String addressOne = activity.addressOneEt.getText().toString().trim();
		String addressTwo = activity.addressTwoEt.getText().toString().trim();
		String city = activity.cityEt.getText().toString().trim();
		// Stays empty if the text field is hidden and the country matches neither the US nor the
		// Canada names.
		String state = "";
		if(activity.stateEt.getVisibility() == View.VISIBLE)
			state = activity.stateEt.getText().toString().trim();
		else
		if(activity.country.equalsIgnoreCase("UNITED STATES") || activity.country.equalsIgnoreCase("US"))
			state = ((StateUS)activity.stateSpinner.getSelectedItem()).getKey();
		else
		if(activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("CA"))
			state = ((StateCanada)activity.stateSpinner.getSelectedItem()).getKey();
		String zipCode = activity.zipCodeEt.getText().toString().trim();
		if(firstName.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.firstname_validation, Toast.LENGTH_LONG).show();
		} else
		if(!InputValidator.isValidName(firstName))
		{
			// The message is the validate_fields string, a space, then the first_name_lbl string;
			// the last name, city and state checks below build theirs the same way.
			Toast.makeText(activity.getApplicationContext(), (new StringBuilder(String.valueOf(activity.getString(R.string.validate_fields)))).append(" ").append(activity.getString(R.string.first_name_lbl)).toString(), Toast.LENGTH_LONG).show();
		} else
		if(lastName.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.lastname_validation, Toast.LENGTH_LONG).show();
		} else
		if(!InputValidator.isValidName(lastName))
		{
			Toast.makeText(activity.getApplicationContext(), (new StringBuilder(String.valueOf(activity.getString(R.string.validate_fields)))).append(" ").append(activity.getString(R.string.last_name_lbl)).toString(), Toast.LENGTH_LONG).show();
		} else
		if(phone.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.contact_validation, Toast.LENGTH_LONG).show();
		} else
		if(phone.length() > 0 && (activity.country.equalsIgnoreCase("UNITED STATES") || activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("US") || activity.country.equalsIgnoreCase("CA")) && phone.length() != 10)
		{
			// Reached when a US or Canada phone is not exactly 10 characters, e.g. 9 digits. Other
			// countries accept any non-empty length.
			Toast.makeText(activity.getApplicationContext(), R.string.phone_validation, Toast.LENGTH_LONG).show();
		} else
		if(addressOne.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.address_validation, Toast.LENGTH_LONG).show();
		} else
		if(city.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.city_validation, Toast.LENGTH_LONG).show();
		} else
		if(!InputValidator.isValidName(city))
		{
			Toast.makeText(activity.getApplicationContext(), (new StringBuilder(String.valueOf(activity.getString(R.string.validate_fields)))).append(" ").append(activity.getString(R.string.city)).toString(), Toast.LENGTH_LONG).show();
		} else
		if(activity.stateEt.getVisibility() == View.VISIBLE && state.length() == 0)
		{
			// Free-text state is only required while the text field is shown; a spinner-chosen
			// state is checked further down against the placeholder instead.
			Toast.makeText(activity.getApplicationContext(), R.string.state_validation, Toast.LENGTH_LONG).show();
		} else
		if(activity.stateEt.getVisibility() == View.VISIBLE && state.length() > 0 && !InputValidator.isValidName(state))
		{
			Toast.makeText(activity.getApplicationContext(), (new StringBuilder(String.valueOf(activity.getString(R.string.validate_fields)))).append(" ").append(activity.getString(R.string.state)).toString(), Toast.LENGTH_LONG).show();
		} else
		if(activity.stateEt.getVisibility() == View.GONE && state.equalsIgnoreCase("State"))
		{
			// When the field is hidden, choosing the "State" placeholder is rejected.
			Toast.makeText(activity.getApplicationContext(), R.string.select_state, Toast.LENGTH_LONG).show();
		} else
		if(activity.zipCodeEt.isEnabled() && zipCode.length() == 0)
		{
			// Zip is only required while the field is enabled. The country listener disables it
			// for countries that take none, so those skip straight to the final else.
			Toast.makeText(activity.getApplicationContext(), R.string.zip_validation, Toast.LENGTH_LONG).show();
		} else
		if(activity.zipCodeEt.isEnabled() && zipCode.length() > 0 && (activity.country.equalsIgnoreCase("UNITED STATES") || activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("US") || activity.country.equalsIgnoreCase("CA")))
		{
			// US and Canada zips go through the country-specific check, and only a passing zip
			// reaches returnBillingAddress.
			if(!InputValidator.isValidZipCode(zipCode, activity.country))
				Toast.makeText(activity.getApplicationContext(), R.string.zipcode_validation, Toast.LENGTH_LONG).show();
			else
				BillingAddressActivity.returnBillingAddress(activity, firstName, lastName, companyName, addressOne, addressTwo, city, state, zipCode, phone);
		} else
		{
			// Other countries with any zip, and any form whose zip field is disabled, are accepted
			// without a format check.
			BillingAddressActivity.returnBillingAddress(activity, firstName, lastName, companyName, addressOne, addressTwo, city, state, zipCode, phone);
		}
	}

	final BillingAddressActivity activity;
}
