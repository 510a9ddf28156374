/*
 * Shows a Yes/No question on the favourites screen, built from the message and title this object
 * holds. "No" is handled by DismissDialogClickListener and "Yes" by PreorderDialogClickListener.
 * Each listener gets this runnable so it can reach the activity and the extra value. As a
 * Runnable, it can be posted to the UI thread to show the dialog there.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class ConfirmDialogRunnable implements Runnable
{
    final CustomerFavoriteActivity activity;

    final String                   message;

    final String                   title;

    /**
     * Extra value kept for the button listeners. It is not used in building the dialog.
     */
    final String                   extra;

    ConfirmDialogRunnable( CustomerFavoriteActivity activity, String message, String title, String extra )
    {
        this.message = message;
        this.title   = title;
        this.extra   = extra;
        this.activity   = activity;
    }

    @Override
    public final void run()
    {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( activity );

        alertDialogBuilder.setMessage( message )
                          .setTitle( title )
                          .setCancelable( false )
                          .setNegativeButton( "No", new DismissDialogClickListener( this ) )
                          .setPositiveButton( "Yes", new PreorderDialogClickListener( this ) );

        AlertDialog alertDialog = alertDialogBuilder.create();

        // With cancelable off, back and outside touches do not close the dialog, so only Yes or No
        // can close it.
        alertDialog.setCancelable( false );

        alertDialog.show();
    }
}
