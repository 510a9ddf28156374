/*
 * Resets the cart's shipping and payment state whenever the watched text changes, so results from
 * an earlier entry are not kept. Only onTextChanged acts. It restores the default country, hides
 * the shipping method, payment and shipping error sections, and shows the purchase button again.
 * It also removes any applied store credit.
 */
package com.lorvolin.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lorvolin.R;

/** Watch for changes to input. */
final class CartInputWatcher implements TextWatcher
{
    final CartActivity activity;

    /** 
     * Constructor.
     * @param activity Activity that invoked this watcher.
     */
    CartInputWatcher(final CartActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    public final void afterTextChanged(final Editable s)
    {
        
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    public final void beforeTextChanged(
        final CharSequence s,
        final int start,
        final int count,
        final int after)
    {
        
    }

    /* (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    public final void onTextChanged(
        final CharSequence s,
        final int start,
        final int before,
        final int count)
    {
        // The default country is restored on every keystroke, so a country chosen earlier is
        // dropped.
        activity.selectedCountryName = activity.defaultCountry;
        activity.shippingMethodLayout.setVisibility(View.GONE);
        activity.purchaseButton.setVisibility(View.VISIBLE);
        activity.paymentLayout.setVisibility(View.GONE);
        activity.shippingErrorView.setVisibility(View.GONE);

        final String selectedButtonText = activity.storeCreditButton.getText().toString();

        // Store credit is cleared only when its section is visible and the button shows a choice
        // other than the "none" text, compared ignoring case.
        if (activity.storeCreditLayout.getVisibility() == View.VISIBLE
            && !selectedButtonText.equalsIgnoreCase(activity.getString(R.string.none)))
        {
            @SuppressWarnings({ "unused", "deprecation" })
            final String discountedWithCredit = selectedButtonText.replace("$", "");
            activity.clearStoreCredit();
        }
    }
}
