package com.lorvolin.activity;

import android.app.AlertDialog;

import com.lorvolin.model.CartShippingAddress;

/**
 * Runnable that shows the delete address confirmation
 */
final class ManageAddressDeleteConfirmRunnable implements Runnable
{
    /**
     * Pointer to the parent activity
     */
    final ManageAddressActivity activity;

    /**
     * Title of the dialog
     */
    final String title; 
    
    /**
     * The message to display on the dialog
     */
    final String message; 
    
    /**
     * Pointer to the address to remove
     */
    final CartShippingAddress address;
    
    /**
     * Constructor for the runnable
     * 
     * @param activity
     *            Pointer to the parent activity
     * @param message
     *            The message to display
     * @param title
     *            The title of the dialog
     * @param address
     *            Pointer to the address to delete
     */
    ManageAddressDeleteConfirmRunnable(
    	ManageAddressActivity activity,
        String message,
        String title,
        CartShippingAddress address
    )
    {
        // Note the argument order: the message comes before the title.
        this.activity = activity;
        this.message = message;
        this.title = title;
        this.address = address;
    }

    /**
     * Defines the handler run action
     */
    public final void run()
    {
        // The dialog is built on the activity, so run() must execute on the UI thread while the
        // activity is still alive.
        AlertDialog.Builder deleteAddressDialogBuilder = new AlertDialog.Builder(this.activity);

        // Not cancelable, so the back key or an outside tap cannot close it; the user must choose
        // Yes or No.
        deleteAddressDialogBuilder
            .setMessage(message)
            .setTitle(title)
            .setCancelable(false)
            .setNegativeButton("No", new DeleteAddressNegativeListener(this))
            .setPositiveButton("Yes", new DeleteAddressPositiveListener(this));

        AlertDialog deleteAddressDialog = deleteAddressDialogBuilder.create();
        // Cancelable is set again on the built dialog. Either call alone would already block
        // back-key dismissal.
        deleteAddressDialog.setCancelable(false);
        deleteAddressDialog.show();       
    }
}
