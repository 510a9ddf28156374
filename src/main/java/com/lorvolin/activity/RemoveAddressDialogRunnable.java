package com.lorvolin.activity;

import android.app.AlertDialog;

import com.lorvolin.model.CartShippingAddress;

/** Remove an address. */
final class RemoveAddressDialogRunnable implements Runnable
{
    final CartAddressListActivity activity;
    final String message;
    final String title;
    final String addressType;
    final CartShippingAddress address;

    /** 
     * Constructor.
     * @param activity Activity that will process this.
     * @param message Message to display.
     * @param title Message title.
     * @param addressType Type of address.
     * @param address Shipping address to remove.
     */
    RemoveAddressDialogRunnable(
        final CartAddressListActivity activity,
        final String message,
        final String title,
        final String addressType,
        final CartShippingAddress address)
    {
        this.activity = activity;
        this.message = message;
        this.title = title;
        this.addressType = addressType;
        this.address = address;
    }
    
    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
        // This must run on a thread with a Looper, as it builds and shows a dialog. Cancelable is
        // off on both builder and dialog, so back and outside taps do nothing and only Yes or No
        // closes it.
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message)
            .setTitle(title)
            .setCancelable(false)
            .setNegativeButton("No", new DialogDismissListener(this))
            .setPositiveButton("Yes", new RemoveAddressYesListener(this));
        
        final AlertDialog alert = builder.create();
        alert.setCancelable(false);
        alert.show();
    }
}
