/*
 * Stores whether the shipping disclaimer box is ticked in the cart info. On any change it also
 * hides the payment section and shows the purchase button again.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.CompoundButton;

import com.lorvolin.model.CartBasicInfo;

/** Click listener for the checkbox for agreeing to the shipping disclaimer. */
final class ShippingDisclaimerCheckListener implements CompoundButton.OnCheckedChangeListener
{
    final CartActivity activity;
    final CartBasicInfo info;

    /** Constructor. */
    ShippingDisclaimerCheckListener(
        final CartActivity activity,
        final CartBasicInfo info)
    {
        this.activity = activity;
        this.info = info;
    }
    
    /* (non-Javadoc)
     * @see android.widget.CompoundButton.OnCheckedChangeListener#onCheckedChanged(android.widget.CompoundButton, boolean)
     */
    public final void onCheckedChanged(
        final CompoundButton buttonView,
        final boolean isChecked)
    {
        // This runs for both ticking and unticking, so a payment section opened earlier is hidden
        // and must be reached again through the purchase button.
        activity.paymentLayout.setVisibility(View.GONE);
        activity.purchaseButton.setVisibility(View.VISIBLE);
        if (isChecked)
        {
            // The flag is stored as the string "true" or "false", not as a boolean.
            info.setIsShippingDisclaimerAgreed("true");
        }
        else
        {
            info.setIsShippingDisclaimerAgreed("false");
        }
    }
}
