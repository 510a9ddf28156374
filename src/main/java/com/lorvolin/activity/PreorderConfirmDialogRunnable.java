/*
 * Shows a non-cancelable Yes/No dialog about a preorder on the clearance screen. No only dismisses
 * it, and Yes is handled by PreorderConfirmYesListener, which reads this runnable's activity and
 * action.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class PreorderConfirmDialogRunnable implements Runnable
{
    /** Outer class instance **/
    final ClearanceActivity	activity;

    /** Instance variables **/
    final String			message;
    final String			title;
    /**
     * "RemovePreorder", in any case, makes Yes remove the preorder; any other value, including
     * null, makes Yes submit one.
     */
    final String			action;

    /**
     * Constructor
     * 
     * @param clearanceActivity
     * @param preOrderSubmitConfirmString
     * @param buyPreOrderProductString
     * @param buyPreOrderProductString2
     */
    PreorderConfirmDialogRunnable(ClearanceActivity clearanceActivity,
            String preOrderSubmitConfirmString, String buyPreOrderProductString,
            String buyPreOrderProductString2)
    {
        activity = clearanceActivity;
        message = preOrderSubmitConfirmString;
        title = buyPreOrderProductString;
        action = buyPreOrderProductString2;
    }

    @Override
    public final void run()
    {
        final AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
        dialog
                .setMessage(message)
                .setTitle(title)
                .setCancelable(false)
                .setNegativeButton("No", new PreorderConfirmNoListener(this))
                .setPositiveButton("Yes", new PreorderConfirmYesListener(this));
        final AlertDialog alert = dialog.create();
        // Cancel is turned off on both builder and dialog, so the user has to answer Yes or No.
        alert.setCancelable(false);
        alert.show();
    }
}
