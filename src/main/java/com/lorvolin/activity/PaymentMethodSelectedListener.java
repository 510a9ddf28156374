/*
 * Shows the billing address row only while the chosen payment method is credit card. Spinner items
 * are plain strings, compared ignoring case with the credit_card string resource. Any other method
 * hides both the label view and the value view, and clearing the selection changes nothing.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.R;

/** Select payment method listener. */
final class PaymentMethodSelectedListener implements AdapterView.OnItemSelectedListener 
{
    final CartActivity activity;

    /** 
     * Constructor.
     * @param activity Activity that invoked this listener.
     */
    PaymentMethodSelectedListener(final CartActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    public final void onItemSelected(
        final AdapterView<?> parent,
        final View view,
        final int pos,
        final long id)
    {
        final String paymentMethod = (String) parent.getItemAtPosition(pos);
        // The match uses the resource text, so a spinner entry must equal that text, apart from
        // case, for the billing address to appear.
        if (paymentMethod.equalsIgnoreCase(activity.getString(R.string.credit_card)))
        {
            activity.billAddressValueView.setVisibility(View.VISIBLE);
            activity.billAddressView.setVisibility(View.VISIBLE);
        }
        else
        {
            activity.billAddressValueView.setVisibility(View.GONE);
            activity.billAddressView.setVisibility(View.GONE);
        }
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    public final void onNothingSelected(final AdapterView<?> parent)
    {
        
    }
}
