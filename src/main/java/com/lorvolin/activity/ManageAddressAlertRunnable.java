package com.lorvolin.activity;

import android.app.AlertDialog;

/**
 * Runnable that shows an alert on the manage address activity
 */
final class ManageAddressAlertRunnable implements Runnable
{
    /**
     * Pointer to the parent activity
     */
    final ManageAddressActivity activity;
    
    /**
     * The message to display
     */
    final String message;
    
    /**
     * The title of the alert dialog
     */
    final String title;
    
    /**
     * Constructor for the runnable
     * 
     * @param activity
     *            Pointer to the parent activity
     * @param message
     *            The message to display on the dialog
     * @param title
     *            The title of the dialog
     */
    ManageAddressAlertRunnable(
    	ManageAddressActivity activity,
        String message,
        String title
    )
    {
        this.activity = activity;
        this.message = message;
        this.title = title;
    }

    /**
     * Defines the handler run action
     */
    public final void run()
    {
        // The dialog is built on the activity, so run() must execute on the UI thread while the
        // activity is still alive.
        AlertDialog.Builder deleteAddressAlertBuilder = new AlertDialog.Builder(this.activity);

        // Non-cancelable with only an OK button, so the user can leave only through OK, which
        // reloads the address listing.
        deleteAddressAlertBuilder
            .setCancelable(false)
            .setPositiveButton("OK", new ManageAddressAlertOkListener(this))
            .setMessage(message)
            .setTitle(title);

        AlertDialog deleteAddressAlert = deleteAddressAlertBuilder.create();
        // Cancelable is set again on the built dialog. Either call alone would already block
        // back-key dismissal.
        deleteAddressAlert.setCancelable(false);
        deleteAddressAlert.show();
    }
}
