/*
 * Reads the address form of MultipleAddressActivity into the activity's fields, checks them one
 * rule at a time, and then either starts security-question verification or calls saveAddress
 * directly. Each failed rule shows one long toast and stops the chain. Where the state is read
 * from depends on the layout set by MultipleAddressCountrySelectedListener: the visible state text
 * field, or stateSpinner for US and Canada. The securityQuestion config preference decides the
 * last step: the text "true", ignoring case and outer spaces, leads to verification, and any other
 * value, or none, saves at once.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.Countries;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.PreferenceStore;

/**
 * Listener for the address save event in the address activity
 */
final class MultipleAddressSaveClickListener implements View.OnClickListener
{
    /**
     * Pointer to the parent activity
     */
    final MultipleAddressActivity activity;
    
    /**
     * Constructor for the listener
     * 
     * @param activity
     *            Pointer to the parent activity
     */
    MultipleAddressSaveClickListener(MultipleAddressActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * The click handler for the save button
     */
    public final void onClick(
        final View view
    )
    {
        // Each value is trimmed and written onto the activity; the saveAddress calls below pass
        // these same fields.
        activity.firstName = activity.firstNameEditText.getText().toString().trim();
        activity.lastName = activity.lastNameEditText.getText().toString().trim();
        activity.companyName = activity.companyNameEditText.getText().toString().trim();
        activity.phone = activity.contactNumberEditText.getText().toString().trim();
        activity.addressOne = activity.addressOneEditText.getText().toString().trim();
        activity.addressTwo = activity.addressTwoEditText.getText().toString().trim();
        activity.city = activity.cityEditText.getText().toString().trim();
        // selectedState is reset first, so it stays empty when the text field is hidden and the
        // country is neither US nor Canada.
        activity.selectedState = "";

        String hasSecurityQuestion = PreferenceStore.getString(PreferenceStore.getConfigPreferences(), "securityQuestion");

        if (activity.stateEditText.getVisibility() == View.VISIBLE)
        {
            activity.selectedState = activity.stateEditText.getText().toString().trim();
        }
        else if (activity.country.equalsIgnoreCase("UNITED STATES") || activity.country.equalsIgnoreCase("US"))
        {
            // With the text field hidden, the state comes from the spinner, whose item class
            // (StateUS or StateCanada) follows activity.country.
            StateUS stateUs = (StateUS)activity.stateSpinner.getSelectedItem();
            activity.selectedState = stateUs.getKey();
        }
        else if (activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("CA"))
        {
            StateCanada stateCanada = (StateCanada)activity.stateSpinner.getSelectedItem();
            activity.selectedState = stateCanada.getKey();
        }

        activity.zipCode = activity.zipCodeEditText.getText().toString().trim();

        // countryKey is read again from the spinner; the phone, zip and country rules below use
        // it, while the state choice above used activity.country.
        Countries countries = (Countries)activity.countrySpinner.getSelectedItem();
        
        String countryKey = countries.getKey();

        // Rules run in order: first name, last name, phone, address line one, city, state, zip,
        // country. Only the first failure is reported.
        if (activity.firstName.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.firstname_validation, Toast.LENGTH_LONG).show();
        }
        else if (!InputValidator.isValidName(activity.firstName))
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields)+" "+activity.getString(R.string.first_name_lbl) , Toast.LENGTH_LONG).show();
        }
        else if (activity.lastName.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.lastname_validation, Toast.LENGTH_LONG).show();
        }
        else if(!InputValidator.isValidName(activity.lastName))
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields)+" "+activity.getString(R.string.last_name_lbl) , Toast.LENGTH_LONG).show();
        }
        else if (activity.phone.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.contact_validation, Toast.LENGTH_LONG).show();
        }
        else if (
            activity.phone.length() > 0 &&
            (
                countryKey.equalsIgnoreCase("UNITED STATES") ||
                countryKey.equalsIgnoreCase("CANADA") ||
                countryKey.equalsIgnoreCase("US") ||
                countryKey.equalsIgnoreCase("CA")
            ) &&
            activity.phone.length() != 10
        )
        {
            // US and Canada need exactly 10 characters, so a 9-digit number shows this message.
            // Other countries accept any non-empty number up to the 20-character input limit.
            Toast.makeText(activity.getApplicationContext(), R.string.phone_validation, Toast.LENGTH_LONG).show();
        }
        else if (activity.addressOne.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.address_validation, Toast.LENGTH_LONG).show();
        }
        else if (activity.city.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.city_validation, Toast.LENGTH_LONG).show();
        }
        else if (!InputValidator.isValidName(activity.city))
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields)+" "+activity.getString(R.string.city) , Toast.LENGTH_LONG).show();
        }
        else if (activity.stateEditText.getVisibility() == View.VISIBLE && activity.selectedState.length() == 0)
        {
            // A visible state text field must be non-empty and pass isValidName; the next two
            // rules cover those two cases.
            Toast.makeText(activity.getApplicationContext(), R.string.state_validation, Toast.LENGTH_LONG).show();
        }
        else if (activity.stateEditText.getVisibility() == View.VISIBLE && activity.selectedState.length() > 0 && !InputValidator.isValidName(activity.selectedState))
        {
            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.validate_fields)+" "+activity.getString(R.string.state) , Toast.LENGTH_LONG).show();
        }
        else if (activity.stateEditText.getVisibility() == View.GONE && activity.selectedState.equalsIgnoreCase("State"))
        {
            // With the spinner in use, the placeholder item whose key is "State" is rejected.
            Toast.makeText(activity.getApplicationContext(), R.string.select_state, Toast.LENGTH_LONG).show();
        }
        else if (activity.zipCodeEditText.isEnabled() && activity.zipCode.length() == 0)
        {
            // A disabled zip field, as set for the no-postal-code countries, skips every zip rule.
            Toast.makeText(activity.getApplicationContext(), R.string.zip_validation, Toast.LENGTH_LONG).show();
        }
        else if (
            activity.zipCodeEditText.isEnabled() &&
            activity.zipCode.length() > 0 && (
                countryKey.equalsIgnoreCase("UNITED STATES") ||
                countryKey.equalsIgnoreCase("CANADA") ||
                countryKey.equalsIgnoreCase("US") ||
                countryKey.equalsIgnoreCase("CA")
            )
        )
        {
            // For US or Canada with a zip entered, this branch ends the chain: an invalid zip
            // stops here, and a valid one goes straight to the last step without reaching the
            // country-placeholder rule below.
            if (!InputValidator.isValidZipCode(activity.zipCode, countryKey))
            {
                Toast.makeText(activity.getApplicationContext(), R.string.zipcode_validation, Toast.LENGTH_LONG).show();
            }
            else
            {
                // A null preference is treated like any value other than "true" and saves
                // directly.
                if (hasSecurityQuestion != null && hasSecurityQuestion.trim().equalsIgnoreCase("true"))
                {
                    MultipleAddressActivity.startSecurityQuestionVerification(activity);
                }
                else
                {
                    activity.saveAddress(
                        activity.firstName,
                        activity.lastName,
                        activity.companyName,
                        activity.phone,
                        activity.addressOne,
                        activity.addressTwo,
                        activity.city,
                        activity.selectedState,
                        activity.zipCode
                    );
                }
            }
        }
        else if (countryKey.equalsIgnoreCase("Select Country"))
        {
            // The placeholder country is caught only at this point. For example, with "Select
            // Country" chosen and an empty zip, the zip message appears first.
            Toast.makeText(activity.getApplicationContext(), R.string.select_country_validation, Toast.LENGTH_LONG).show();
        }
        else
        {
            // Reached when the US/Canada zip branch did not apply; it takes the same last step
            // with no zip format check.
            if (hasSecurityQuestion != null && hasSecurityQuestion.trim().equalsIgnoreCase("true"))
            {
                MultipleAddressActivity.startSecurityQuestionVerification(activity);
            }
            else
            {
                activity.saveAddress(
                    activity.firstName,
                    activity.lastName,
                    activity.companyName,
                    activity.phone,
                    activity.addressOne,
                    activity.addressTwo,
                    activity.city,
                    activity.selectedState,
                    activity.zipCode
                );
            }
        }
    }
}
