/*
 * Shows a non-cancelable result dialog on the cart address screen with a single OK button, whose
 * ShippingResultClickListener sets the activity result and closes the screen.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class ResultDialogRunnable implements Runnable
{

    /** Outer class instance **/
    final CartMultipleAddressActivity	activity;

    /** Instance variables **/
    final String						message;
    final String						title;

    /**
     * Constructor
     * 
     * @param cartMultipleAddressActivity
     * @param messageString
     * @param titleString
     */
    ResultDialogRunnable(CartMultipleAddressActivity cartMultipleAddressActivity,
            String messageString, String titleString)
    {
        activity = cartMultipleAddressActivity;
        message = messageString;
        title = titleString;
    }

    @Override
    public final void run()
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        // OK is the only button, and with cancel turned off on builder and dialog, back or outside
        // taps do not dismiss it.
        dialog.setCancelable(false).setPositiveButton("OK", new ShippingResultClickListener(this))
                .setMessage(message).setTitle(title);
        final AlertDialog alert = dialog.create();
        alert.setCancelable(false);
        alert.show();
    }
}
