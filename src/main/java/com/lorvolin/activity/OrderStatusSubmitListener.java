/*
 * Validates the check-order-status form and, when it passes, calls
 * CheckOrderStatusActivity.checkOrderStatus with the email, order number, zip and country key. The
 * checks run in a fixed order, and the first failure shows a long Toast. The zip is required and
 * format-checked only while the zip field is visible, which OrderCountrySelectedListener decides
 * for each country.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.Countries;
import com.lorvolin.util.InputValidator;

final class OrderStatusSubmitListener implements View.OnClickListener
{

    /** Outer class instance **/
    final CheckOrderStatusActivity	activity;

    /**
     * Constructor
     * 
     * @param checkOrderStatusActivity
     */
    OrderStatusSubmitListener(CheckOrderStatusActivity checkOrderStatusActivity)
    {
        activity = checkOrderStatusActivity;
    }

    @Override
    public final void onClick(View v)
    {

        final String email = activity.emailEditText.getText().toString().trim();
        final String orderNo = activity.orderEditText.getText().toString().trim();
        // For a hidden zip field this is normally empty, since selecting a country clears the
        // field, and it is passed on as it is.
        final String zipcode = activity.zipcodeEditText.getText().toString().trim();

        final Countries selectCountry = (Countries) activity.countrySpinner.getSelectedItem();
        // The key, not the display name, is compared with the "Select Country" placeholder and
        // with "US" and "CA".
        final String countryCode = selectCountry.getKey();

        if (email.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.email_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if (!InputValidator.isValidEmail(email))
        {
            Toast.makeText(activity.getApplicationContext(), R.string.valid_email_id,
                    Toast.LENGTH_LONG).show();
        }
        else if (orderNo.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.order_number_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if (countryCode.equalsIgnoreCase("Select Country"))
        {
            Toast.makeText(activity.getApplicationContext(), R.string.select_country_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if (activity.zipcodeEditText.getVisibility() == View.VISIBLE && zipcode.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.enter_zipcode,
                    Toast.LENGTH_LONG).show();
        }
        else if (activity.zipcodeEditText.getVisibility() == View.VISIBLE && zipcode.length() > 0
                && (countryCode.equalsIgnoreCase("US") || countryCode.equalsIgnoreCase("CA")))
        {
            // Only US and CA keys get the format check; a country with any other key and a
            // visible, non-empty zip skips it and goes straight to the lookup.
            if (!InputValidator.isValidZipCode(zipcode, countryCode))
            {
                Toast
                        .makeText(activity.getApplicationContext(), R.string.zipcode_validation,
                                Toast.LENGTH_LONG).show();
            }
            else
            {
                CheckOrderStatusActivity.checkOrderStatus(activity, email, orderNo, zipcode, countryCode);
            }
        }
        else
        {
            // Reached with a hidden zip field or with a key other than US or CA.
            CheckOrderStatusActivity.checkOrderStatus(activity, email, orderNo, zipcode, countryCode);
        }
    }

}
