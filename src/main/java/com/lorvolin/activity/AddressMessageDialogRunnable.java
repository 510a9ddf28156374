package com.lorvolin.activity;

import android.app.AlertDialog;

/** Runnable that shows a message; confirming it reloads the list of addresses. */
final class AddressMessageDialogRunnable implements Runnable
{
    final CartAddressListActivity activity;
    final String message;
    final String title;

    /** 
     * Constructor.
     * @param activity Activity that invoked this.
     * @param message Message to display.
     * @param title Title of the message.
     */
    AddressMessageDialogRunnable(
        final CartAddressListActivity activity,
        final String message,
        final String title)
    {
        this.activity = activity;
        this.message = message;
        this.title = title;        
    }
    
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
        // OK is the only button and the dialog cannot be cancelled, so closing it always reloads
        // the address list.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false)
            .setPositiveButton("OK", new GetAddressesOkListener(this))
            .setMessage(message)
            .setTitle(title);

        final AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }
}
