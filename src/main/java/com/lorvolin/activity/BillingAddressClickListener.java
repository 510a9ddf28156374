/*
 * Opens the billing address step from the cart. Guest checkouts go to a form prefilled with the
 * current billing address. Signed-in users go to the saved-address list in billing mode. Both
 * start for result with request code 1028.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.model.Address;

/** Button click listener for the billing address. */
final class BillingAddressClickListener implements View.OnClickListener
{
    final CartActivity activity;
    final Address address;
    
    /** Constructor. */
    BillingAddressClickListener(final CartActivity activity, final Address address)
    {
        this.activity = activity;
        this.address = address;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(final View v)
    {
        if (activity.guestCheckout)
        {
            final Intent billingAddressIntent = new Intent(
                activity,
                BillingAddressActivity.class);
            
            billingAddressIntent.putExtra(
                "billingAddress",
                address.getBillingAddress());
            activity.startActivityForResult(billingAddressIntent, 1028);
        }
        else
        {
            final Intent shippingAddIntent = new Intent(
                activity,
                CartAddressListActivity.class);
            // The "billing" extra is the counterpart of "shipping" in
            // ShippingAddressClickListener; both flows share the same list screen.
            shippingAddIntent.putExtra("intentType", "billing");
            activity.startActivityForResult(shippingAddIntent, 1028);
        }
    }
}
