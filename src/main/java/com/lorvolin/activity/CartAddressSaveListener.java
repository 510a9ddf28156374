/*
 * Validates the cart address form and, when every check passes, either starts the security
 * question step or saves the address. onClick copies the trimmed form values into the activity's
 * fields. It fills the state from the free-text field or from the US or Canada spinner, then walks
 * one if-else chain in which the first failing check shows a long Toast and stops. The chain
 * splits on the selected country key: US and Canada require a 10-character phone and a zip format
 * check, and other countries skip both. Guest checkout never goes through the security questions.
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

final class CartAddressSaveListener implements View.OnClickListener
{

    /** Outer class instance **/
    final CartMultipleAddressActivity	activity;

    /**
     * Constructor
     * 
     * @param cartMultipleAddressActivity
     */
    CartAddressSaveListener(CartMultipleAddressActivity cartMultipleAddressActivity)
    {
        activity = cartMultipleAddressActivity;
    }

    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(View v)
    {
        // Values are trimmed and stored on the activity, so leading or trailing spaces never reach
        // validation or saveAddress; verifySecurityQuestions receives only the activity and these
        // fields.
        activity.firstName = activity.firstNameEditText.getText().toString().trim();
        activity.lastName = activity.lastNameEditText.getText().toString().trim();
        activity.companyName = activity.companyNameEditText.getText().toString().trim();
        activity.phone = activity.contactNumEditText.getText().toString().trim();
        activity.addressOne = activity.addressOneEditText.getText().toString().trim();
        activity.addressTwo = activity.addressTwoEditText.getText().toString().trim();
        activity.city = activity.cityEditText.getText().toString().trim();
        // Reset on every click so a state from an earlier attempt is not kept; it stays empty when
        // the text field is hidden and the country is neither US nor Canada.
        activity.state = "";

        // Only the text "true", ignoring case and surrounding spaces, sends a signed-in user
        // through verifySecurityQuestions instead of saving directly. A null value means the address is
        // saved directly.
        final String securityQuestion = PreferenceStore
                .getString(PreferenceStore.getConfigPreferences(), "securityQuestion");

        // A visible free-text state field wins over the spinner. Otherwise the spinner is read,
        // and its items must be StateUS or StateCanada objects or the cast fails. This choice uses
        // activity.country, not the country spinner read below.
        if (activity.stateEditText.getVisibility() == View.VISIBLE)
        {
            activity.state = activity.stateEditText.getText().toString().trim();
        }
        else if (activity.country.equalsIgnoreCase("UNITED STATES")
                || activity.country.equalsIgnoreCase("US"))
        {
            final StateUS stateSelected = (StateUS) activity.stateSpinner.getSelectedItem();
            // The key, not the display text, is stored, so an entry with key "TX" gives state
            // "TX". A placeholder entry whose key is "State" passes through here and is rejected
            // later by the select_state check.
            activity.state = stateSelected.getKey();
        }
        else if (activity.country.equalsIgnoreCase("CANADA")
                || activity.country.equalsIgnoreCase("CA"))
        {
            final StateCanada stateSelected = (StateCanada) activity.stateSpinner.getSelectedItem();
            activity.state = stateSelected.getKey();
        }
        activity.zipCode = activity.zipCodeEditText.getText().toString().trim();

        // Country spinner items must be Countries; their key drives the US/Canada split below and
        // is compared with the "Select Country" placeholder.
        final Countries countrySelected = (Countries) activity.countrySpinner.getSelectedItem();
        final String selectedCountryKey = countrySelected.getKey();

        // First and last name are each checked for presence first and then with
        // InputValidator.isValidName, so an empty name gets its own message.
        if (activity.firstName.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.firstname_validation,
                    Toast.LENGTH_LONG).show();
        }
        // Validate First Name
        else if (!InputValidator.isValidName(activity.firstName))
        {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.validate_fields) + " "
                            + activity.getString(R.string.first_name_lbl), Toast.LENGTH_LONG)
                    .show();
        }
        else if (activity.lastName.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.lastname_validation,
                    Toast.LENGTH_LONG).show();
        }
        // Validate Last Name
        else if (!InputValidator.isValidName(activity.lastName))
        {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.validate_fields) + " "
                            + activity.getString(R.string.last_name_lbl), Toast.LENGTH_LONG)
                    .show();
        }
        // Validate Phone
        else if (activity.phone.length() == 0)
        {
            // An empty phone is rejected for every country; only US and Canada also get the length
            // check in the next branch.
            Toast.makeText(activity.getApplicationContext(), R.string.contact_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if ((activity.phone.length() > 0)
                && (selectedCountryKey.equalsIgnoreCase("UNITED STATES")
                        || selectedCountryKey.equalsIgnoreCase("CANADA")
                        || selectedCountryKey.equalsIgnoreCase("US") || selectedCountryKey
                            .equalsIgnoreCase("CA")))
        {
            // Counts characters, not digits: "5551234567" passes, while "555-123-4567" has 12
            // characters and is rejected.
            if (activity.phone.length() != 10)
            {
                Toast.makeText(activity.getApplicationContext(), R.string.phone_validation,
                        Toast.LENGTH_LONG).show();
            }
            else /** Validate Address **/
            if (activity.addressOne.length() == 0)
            {
                // From here the US/Canada branch runs the address, city, state and zip checks in
                // the same order as the other-country branch below.
                Toast.makeText(activity.getApplicationContext(), R.string.address_validation,
                        Toast.LENGTH_LONG).show();
            }
            else if (activity.city.length() == 0)
            {
                Toast.makeText(activity.getApplicationContext(), R.string.city_validation,
                        Toast.LENGTH_LONG).show();
            }
            // Validate City
            else if (!InputValidator.isValidName(activity.city))
            {
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(R.string.validate_fields) + " "
                                + activity.getString(R.string.city), Toast.LENGTH_LONG).show();
            }
            else if (activity.stateEditText.getVisibility() == View.VISIBLE
                    && activity.state.length() == 0)
            {
                // A free-text state must be present and pass isValidName; when that field is
                // hidden, the spinner value is only checked against the "State" placeholder.
                Toast.makeText(activity.getApplicationContext(), R.string.state_validation,
                        Toast.LENGTH_LONG).show();
            }
            // Validate State
            else if (activity.stateEditText.getVisibility() == View.VISIBLE
                    && activity.state.length() > 0 && !InputValidator.isValidName(activity.state))
            {
                Toast.makeText(activity.getApplicationContext(),
                        activity.getString(R.string.validate_fields) + " "
                                + activity.getString(R.string.state), Toast.LENGTH_LONG).show();
            }
            else if (activity.stateEditText.getVisibility() == View.GONE
                    && activity.state.equalsIgnoreCase("State"))
            {
                Toast.makeText(activity.getApplicationContext(), R.string.select_state,
                        Toast.LENGTH_LONG).show();
            }
            else if (activity.zipCodeEditText.isEnabled() && activity.zipCode.length() == 0)
            {
                // A disabled zip field skips both zip checks, so an empty zip is accepted then.
                Toast.makeText(activity.getApplicationContext(), R.string.zip_validation,
                        Toast.LENGTH_LONG).show();
            }
            // Validate Country, State and Zip
            else if (activity.zipCodeEditText.isEnabled() && activity.zipCode.length() > 0
                    && (selectedCountryKey.equalsIgnoreCase("UNITED STATES")
                            || selectedCountryKey.equalsIgnoreCase("CANADA")
                            || selectedCountryKey.equalsIgnoreCase("US") || selectedCountryKey
                                .equalsIgnoreCase("CA")))
            {
                // In this branch the key is always US or Canada, so every enabled, non-empty zip
                // gets the format check for that country key.
                if (!InputValidator.isValidZipCode(activity.zipCode, selectedCountryKey))
                {
                    Toast.makeText(activity.getApplicationContext(), R.string.zipcode_validation,
                            Toast.LENGTH_LONG).show();
                }
                else if (!activity.guestCheckout && securityQuestion != null
                        && securityQuestion.trim().equalsIgnoreCase("true"))
                {
                    // A signed-in user goes to the security question step only when the stored
                    // flag reads "true"; guest checkout always saves directly.
                    CartMultipleAddressActivity.verifySecurityQuestions(activity);
                }
                else
                {
                    activity.saveAddress(activity.firstName, activity.lastName,
                            activity.companyName, activity.phone, activity.addressOne,
                            activity.addressTwo, activity.city, activity.state, activity.zipCode);
                }
            }
            // Validate Country
            else if (selectedCountryKey.equalsIgnoreCase("Select Country"))
            {
                Toast.makeText(activity.getApplicationContext(),
                        R.string.select_country_validation, Toast.LENGTH_LONG).show();
            }
            else if (!activity.guestCheckout && securityQuestion != null
                    && securityQuestion.trim().equalsIgnoreCase("true"))
            {
                // Reached when the zip field is disabled; the same guest and flag rule chooses
                // between the security question step and saving.
                CartMultipleAddressActivity.verifySecurityQuestions(activity);
            }
            else
            {
                activity.saveAddress(activity.firstName, activity.lastName, activity.companyName,
                        activity.phone, activity.addressOne, activity.addressTwo, activity.city,
                        activity.state, activity.zipCode);
            }
        }
        else if (activity.addressOne.length() == 0)
        {
            // Other countries: there is no phone length check, and the address checks start here.
            Toast.makeText(activity.getApplicationContext(), R.string.address_validation,
                    Toast.LENGTH_LONG).show();
        }
        /** Validate Address **/
        else if (activity.city.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.city_validation,
                    Toast.LENGTH_LONG).show();
        }
        // Validate City
        else if (!InputValidator.isValidName(activity.city))
        {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.validate_fields) + " "
                            + activity.getString(R.string.city), Toast.LENGTH_LONG).show();
        }
        else if (activity.stateEditText.getVisibility() == View.VISIBLE
                && activity.state.length() == 0)
        {
            // The state rules match the US/Canada branch: a visible field must be non-empty and a
            // valid name, and a hidden one must not still hold "State".
            Toast.makeText(activity.getApplicationContext(), R.string.state_validation,
                    Toast.LENGTH_LONG).show();
        }
        // Validate State
        else if (activity.stateEditText.getVisibility() == View.VISIBLE
                && activity.state.length() > 0 && !InputValidator.isValidName(activity.state))
        {
            Toast.makeText(activity.getApplicationContext(),
                    activity.getString(R.string.validate_fields) + " "
                            + activity.getString(R.string.state), Toast.LENGTH_LONG).show();
        }
        else if (activity.stateEditText.getVisibility() == View.GONE
                && activity.state.equalsIgnoreCase("State"))
        {
            Toast.makeText(activity.getApplicationContext(), R.string.select_state,
                    Toast.LENGTH_LONG).show();
        }
        else if (activity.zipCodeEditText.isEnabled() && activity.zipCode.length() == 0)
        {
            // An enabled but empty zip is rejected; a non-empty zip for a country other than US or
            // Canada gets no format check.
            Toast.makeText(activity.getApplicationContext(), R.string.zip_validation,
                    Toast.LENGTH_LONG).show();
        }
        // Validate Country, State and Zip
        else if (activity.zipCodeEditText.isEnabled() && activity.zipCode.length() > 0
                && (selectedCountryKey.equalsIgnoreCase("UNITED STATES")
                        || selectedCountryKey.equalsIgnoreCase("CANADA")
                        || selectedCountryKey.equalsIgnoreCase("US") || selectedCountryKey
                            .equalsIgnoreCase("CA")))
        {
            if (!InputValidator.isValidZipCode(activity.zipCode, selectedCountryKey))
            {
                Toast.makeText(activity.getApplicationContext(), R.string.zipcode_validation,
                        Toast.LENGTH_LONG).show();
            }
            else if (!activity.guestCheckout && securityQuestion != null
                    && securityQuestion.trim().equalsIgnoreCase("true"))
            {
                CartMultipleAddressActivity.verifySecurityQuestions(activity);
            }
            else
            {
                activity.saveAddress(activity.firstName, activity.lastName, activity.companyName,
                        activity.phone, activity.addressOne, activity.addressTwo, activity.city,
                        activity.state, activity.zipCode);
            }
        }
        // Validate Country
        else if (selectedCountryKey.equalsIgnoreCase("Select Country"))
        {
            // The placeholder country is caught only here, after the address checks, so an
            // incomplete address is reported before a missing country.
            Toast.makeText(activity.getApplicationContext(), R.string.select_country_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if (!activity.guestCheckout && securityQuestion != null
                && securityQuestion.trim().equalsIgnoreCase("true"))
        {
            // Guest checkout, or a flag that is absent or not "true", leads to saveAddress below.
            CartMultipleAddressActivity.verifySecurityQuestions(activity);
        }
        else
        {
            // saveAddress receives the nine validated values; the country is not among its
            // arguments.
            activity.saveAddress(activity.firstName, activity.lastName, activity.companyName,
                    activity.phone, activity.addressOne, activity.addressTwo, activity.city,
                    activity.state, activity.zipCode);
        }
    }

}
