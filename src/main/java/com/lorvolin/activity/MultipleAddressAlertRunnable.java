package com.lorvolin.activity;

import android.app.AlertDialog;

/**
 * Alert runnable for the address activity
 */
final class MultipleAddressAlertRunnable implements Runnable
{
    /**
     * Pointer to the parent activity
     */
    final MultipleAddressActivity activity;
    
    /**
     * The dialog message
     */
    final String message;
    
    /**
     * The dialog title
     */
    final String title;
    
    /**
     * Constructor for the runnable
     * 
     * @param activity
     *            Pointer to the parent activity
     * @param message
     *            The message to display in the dialog
     * @param title
     *            The title to display in the dialog
     */
    MultipleAddressAlertRunnable(MultipleAddressActivity activity, String message, String title)
    {
        this.activity = activity;
        this.message = message;
        this.title = title;
    }
    
    /**
     * Handler that runs the action to displays the alert
     */
    public final void run()
    {
        // The dialog is built on the activity, so run() must execute on the UI thread while the
        // activity is still alive.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        // Non-cancelable with only an OK button, so the user can leave only through OK, which
        // always opens the address listing.
        alertDialogBuilder
            .setCancelable(false)
            .setPositiveButton("OK", new MultipleAddressAlertOkListener(this))
            .setMessage(message)
            .setTitle(title);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();      
    }
}
