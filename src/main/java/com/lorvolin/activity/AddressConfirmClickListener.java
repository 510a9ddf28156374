/*
 * Handles the confirm tap on the address verification screen. It marks the shipping address as
 * verified in shared app state, formats the activity's shipping address as display text, and
 * returns that text with the address object as the activity result before closing the screen. A
 * field is added only when it is non-null and non-empty, so missing parts leave no blank lines.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.util.AppState;

final class AddressConfirmClickListener implements View.OnClickListener
{

    /** Outer class instance **/
    final AddressVerificationActivity	activity;

    /**
     * Constructor
     * 
     * @param addressVerificationActivity
     */
    AddressConfirmClickListener(AddressVerificationActivity addressVerificationActivity)
    {
        activity = addressVerificationActivity;
    }

    @Override
    public final void onClick(View v)
    {
        // Set before the result is built; the flag lives in shared AppState, so it stays true
        // after this activity finishes.
        AppState.shippingAddressVerified = true;
        StringBuilder addressSB = new StringBuilder();
        String fullName = activity.shippingAddress.getFullName();

        if (fullName != null && fullName.length() > 0)
        {
            addressSB.append(fullName + "\n");
        }

        String company = activity.shippingAddress.getCompanyName();

        if (company != null && company.length() > 0)
        {
            addressSB.append(company + "\n");
        }
        String address = activity.shippingAddress.getAddressOne();

        if (address != null && address.length() > 0)
        {
            addressSB.append(address + "\n");
        }

        String address2 = activity.shippingAddress.getAddressTwo();

        if (address2 != null && address2.length() > 0)
        {
            addressSB.append(address2 + "\n");
        }

        String city = activity.shippingAddress.getCity();

        if (city != null && city.length() > 0)
        {
            // City, state and zip share one line: Austin, TX and 78701 give "Austin, TX 78701 "
            // with a trailing space, and the country then starts a new line.
            addressSB.append(city + ", ");
        }

        String state = activity.shippingAddress.getState();

        if (state != null && state.length() > 0)
        {
            addressSB.append(state + " ");
        }

        String zipCode = activity.shippingAddress.getZipCode();

        if (zipCode != null && zipCode.length() > 0)
        {
            addressSB.append(zipCode + " ");
        }

        String country = activity.shippingAddress.getCountry();

        if (country != null && country.length() > 0)
        {
            addressSB.append("\n" + country);
        }

        String phone = activity.shippingAddress.getPhone();

        if (phone != null && phone.length() > 0)
        {
            addressSB.append("\n" + phone);
        }

        Intent intent = new Intent();
        intent.putExtra("shippingAddress", addressSB.toString());
        intent.putExtra("shippingAddressObject", activity.shippingAddress);

        // Result code 1027 and the "shippingAddressObject" key match what
        // ShippingResultClickListener returns for the shipping case; finish() follows, so the
        // caller receives this result right away.
        activity.setResult(1027, intent);
        activity.finish();

    }
}
