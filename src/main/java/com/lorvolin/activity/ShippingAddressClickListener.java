/*
 * Opens the shipping address step from the cart, mirroring the billing listener. Guest checkouts
 * get ShippingAddressActivity prefilled with the current shipping address. Signed-in users get the
 * saved-address list with intentType "shipping". Both use request code 1027, the same number
 * AddressSelectionListener returns as its result code.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.model.Address;

/** Click listener for the shipping address selection. */
final class ShippingAddressClickListener implements View.OnClickListener
{
    final CartActivity activity;
    final Address address;
    
    /** 
     * Constructor.
     * @param activity Activity that will respond to the click event.
     */
    ShippingAddressClickListener(final CartActivity activity, final Address address)
    {
        this.activity = activity;
        this.address = address;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(final View v)
    {
        // guestCheckout is read at click time, so a change after the listener was built still
        // picks the matching screen.
        if (activity.guestCheckout)
        {
            final Intent shippingAddressIntent = new Intent(
                activity,
                ShippingAddressActivity.class);
            shippingAddressIntent.putExtra(
                "shippingAddress",
                address.getShippingAddress());
            activity.startActivityForResult(shippingAddressIntent, 1027);
        }
        else
        {
            final Intent shippingAddIntent = new Intent(
                activity,
                CartAddressListActivity.class);
            shippingAddIntent.putExtra("intentType", "shipping");
            activity.startActivityForResult(shippingAddIntent, 1027);
        }
    }
}
