/*
 * Handles OK on the cart address result dialog: it sets the activity result according to the
 * activity's intentType and then finishes the activity.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ShippingResultClickListener implements DialogInterface.OnClickListener
{
    /** Outer class instance **/
    final ResultDialogRunnable	dialog;

    /**
     * Constructor
     * 
     * @param resultDialogRunnable
     */
    ShippingResultClickListener(ResultDialogRunnable resultDialogRunnable)
    {
        dialog = resultDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
        arg0.dismiss();
        final Intent intent = new Intent();
        // "shipping", in any case, returns code 1027 with the address object, as
        // AddressConfirmClickListener does; any other value or null returns 1028 with an empty
        // intent.
        if (dialog.activity.intentType != null
                && dialog.activity.intentType.equalsIgnoreCase("shipping"))
        {
            intent.putExtra("shippingAddressObject", dialog.activity.shippingAddress);
            dialog.activity.setResult(1027, intent);
        }
        else
        {
            dialog.activity.setResult(1028, intent);
        }
        dialog.activity.finish();
    }
}
