/*
 * Applies the recommended address the user tapped on the verification screen to the pending
 * shipping address and returns it to the caller. The button's tag gives the index into the
 * recommended list. That entry's street, city, state and zip overwrite activity.shippingAddress,
 * while name, company, country and phone stay as they were. A display string is built alongside,
 * and both it and the updated address object go back in the result intent before the activity
 * finishes.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.lorvolin.model.QASAddress;
import com.lorvolin.util.AppState;

/** Click listener for verify address. */
final class AddressSelectionListener implements View.OnClickListener
{
    final AddressVerificationActivity activity;

    /** 
     * Constructor.
     * @param activity Activity that will respond to the click event.
     */
    AddressSelectionListener(final AddressVerificationActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(final View v)
    {
        final Button button = (Button) v;
        // The tag must be an Integer index set on the button when its row was built; it selects
        // one entry of getRecommendedAddressList().
        final Integer position = (Integer) button.getTag();

        // The flag is set in shared app state before the result is sent, so other screens see the
        // shipping address as verified.
        AppState.shippingAddressVerified = true;
        
        final Intent backIntent = new Intent();

        final QASAddress address = 
            activity.verifyAddress.getQasModel().getRecommendedAddressList().get(position);

        final StringBuilder sb = new StringBuilder();
        
        String addressTemp = activity.shippingAddress.getFullName();
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append(addressTemp + "\n");
        }
        addressTemp = activity.shippingAddress.getCompanyName();
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append(addressTemp + "\n");
        }
        addressTemp = address.getAddressOne();
        // Each setter runs before the emptiness check, so a null or empty recommended field still
        // replaces the old value; only the display text skips it.
        activity.shippingAddress.setAddressOne(addressTemp);
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append(addressTemp + "\n");
        }
        addressTemp = address.getAddressTwo();
        activity.shippingAddress.setAddressTwo(addressTemp);
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append(addressTemp + "\n");
        }
        addressTemp = address.getCity();
        activity.shippingAddress.setCity(addressTemp);
        if (addressTemp != null && addressTemp.length() > 0)
        {
            // City, state and zip share one line. For example, "Austin", "TX" and "78701" give
            // "Austin, TX 78701 ", with a trailing space before the country line.
            sb.append(addressTemp + ", ");
        }
        addressTemp = address.getState();
        activity.shippingAddress.setState(addressTemp);
        // The recommended state value is copied into all three state fields, so the code, name and
        // text-box forms stay identical.
        activity.shippingAddress.setStateName(addressTemp);
        activity.shippingAddress.setStateTextBox(addressTemp);
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append(addressTemp + " ");
        }
        addressTemp = address.getZipCode();
        activity.shippingAddress.setZipCode(addressTemp);
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append(addressTemp + " ");
        }
        addressTemp = activity.shippingAddress.getCountry();
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append("\n" + addressTemp);
        }
        addressTemp = activity.shippingAddress.getPhone();
        if (addressTemp != null && addressTemp.length() > 0)
        {
            sb.append("\n" + addressTemp);
        }

        backIntent.putExtra("shippingAddress", sb.toString());
        backIntent.putExtra("shippingAddressObject", activity.shippingAddress);

        // Result code 1027 is the same number the shipping screens use as their request code, and
        // it is used here instead of RESULT_OK.
        activity.setResult(1027, backIntent);

        activity.finish();
    }
}
