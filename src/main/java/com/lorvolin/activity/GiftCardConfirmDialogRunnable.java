/*
 * Shows a Yes/No confirmation dialog on the e-gift card screen with the given message and title.
 * Both button listeners are constructed with this runnable, which carries the activity and the
 * three strings.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class GiftCardConfirmDialogRunnable implements Runnable
{

    /** Outer class instance **/
    final ConfirmEGiftCardActivity	activity;

    /** Instance variables **/
    final String					message;
    final String					title;
    /**
     * run() itself does not read action; the field is kept on the runnable that the button
     * listeners receive.
     */
    final String					action;

    /**
     * Constructor
     * 
     * @param confirmEGiftCardActivity
     * @param removeFromCartPromptString
     * @param removeFromCartString
     * @param removeFromCartString2
     */
    GiftCardConfirmDialogRunnable(ConfirmEGiftCardActivity confirmEGiftCardActivity,
            String removeFromCartPromptString, String removeFromCartString,
            String removeFromCartString2)
    {
        activity = confirmEGiftCardActivity;
        message = removeFromCartPromptString;
        title = removeFromCartString;
        action = removeFromCartString2;
    }

    @Override
    public final void run()
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog.setMessage(message).setTitle(title)
                .setCancelable(false)
                .setNegativeButton("No", new DismissClickListener(this))
                .setPositiveButton("Yes", new RemovePreorderClickListener(this));
        final AlertDialog alert = dialog.create();
        // Cancel is turned off on both builder and dialog, so back and outside taps do not close
        // it; the user must pick Yes or No.
        alert.setCancelable(false);
        alert.show();
    }
}
