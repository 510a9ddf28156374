/*
 * Shows a non-cancelable message dialog on the create-account screen with a single OK button. That
 * button is handled by LoginOkClickListener, which reads this runnable's login flag to decide
 * whether to sign in after closing.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class ShowAlertRunnable implements Runnable
{
    final CreateAccountActivity activity;

    /**
     * When true, pressing OK also signs in with the credentials on the activity; when false, OK
     * only closes the dialog.
     */
    final boolean               login;

    final String                message;

    final String                title;

    ShowAlertRunnable( CreateAccountActivity activity, boolean login, String message, String title )
    {
        this.login   = login;
        this.message = message;
        this.title   = title;
        this.activity   = activity;
    }

    @Override
    public final void run()
    {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder( activity );

        alertDialogBuilder.setCancelable( false ).setPositiveButton( "OK", new LoginOkClickListener( this ) ).setMessage( message ).setTitle( title );

        AlertDialog alertDialog = alertDialogBuilder.create();

        // Turning cancelable off means only OK can close the dialog, so the login step cannot be
        // skipped by pressing Back.
        alertDialog.setCancelable( false );

        alertDialog.show();
    }
}
