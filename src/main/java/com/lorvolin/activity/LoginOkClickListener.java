/*
 * Runs when OK is pressed in the dialog built by ShowAlertRunnable. It always closes the dialog
 * and, when that runnable's login flag is set, signs in with the email and password stored on the
 * create-account screen. The credentials travel as an HTTP Basic Authorization value through
 * AccountService.getAuthentication.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.util.Base64;

import com.lorvolin.net.AccountService;
import com.lorvolin.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class LoginOkClickListener implements DialogInterface.OnClickListener
{
    final ShowAlertRunnable owner;

    LoginOkClickListener( ShowAlertRunnable parent )
    {
        this.owner = parent;
    }

    @Override
    public final void onClick( final DialogInterface dialog, int which )
    {
        dialog.dismiss();

        if ( owner.login )
        {
            try
            {
                // The email and password are joined with a colon and then Base64-encoded to form
                // the Basic credentials.
                String authString = owner.activity.emailAddress + ":" + owner.activity.password;

                byte[] authEncBytes = authString.getBytes( "UTF-8" );

                // NO_WRAP keeps the output on one line, because a header value cannot contain line
                // breaks.
                String authStringEnc = Base64.encodeToString( authEncBytes, Base64.NO_WRAP );

                // The email is URL-encoded for the query string, so characters such as "+" and "@"
                // survive the trip.
                owner.activity.lookupUrl = "https://www.shop.example/mobile/sapi/authenticationapi/Login?emailAddress=" + URLEncoder.encode( owner.activity.emailAddress, "UTF-8" );

                List< NameValuePair > requestParams = new LinkedList< NameValuePair >();

                requestParams.add( new BasicNameValuePair( "Authorization", "Basic " + authStringEnc ) );

                final AccountService accountService = new AccountService( owner.activity );

                accountService.getAuthentication( owner.activity.lookupUrl, requestParams );
            }

            catch ( UnsupportedEncodingException e )
            {
                Logger.logError( CreateAccountActivity.TAG10, e.getMessage() );
            }
        }
    }
}
