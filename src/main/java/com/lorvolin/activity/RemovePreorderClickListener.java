/*
 * Handles the positive button of the gift-card confirm dialog. When the owner's action is
 * "RemovePreorder", it asks the server to remove the gift-card preorder from the cart. Otherwise
 * it submits the preorder directly if an email is known, or sends the user to sign in first. The
 * cart id is reloaded from stored preferences on every click.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class RemovePreorderClickListener implements android.content.DialogInterface.OnClickListener
{
    final GiftCardConfirmDialogRunnable owner;

    RemovePreorderClickListener( GiftCardConfirmDialogRunnable parent )
    {
        owner = parent;
    }

    @Override
    public final void onClick( final DialogInterface dialog, final int which )
    {
        dialog.dismiss();

        StringBuilder encodeUrl = new StringBuilder();

        owner.activity.cartId = PreferenceStore.getString( PreferenceStore.getCartPreferences(), "cartId" );

        // A null action, or any action other than "RemovePreorder", falls to the submit branch.
        if ( owner.action != null && owner.action.equalsIgnoreCase( "RemovePreorder" ) )
        {
            // The query string always has quantity 1, isWL=false and an empty uidx. The email is
            // added only when one is known.
            encodeUrl.append( "https://www.shop.example/mobile/api/CartApi/RemovePreordergc?id=" + owner.activity.giftCardId + "&cartId=" + owner.activity.cartId + "&qty=1&isWL=false&uidx=" );

            if ( owner.activity.emailId != null && owner.activity.emailId.length() > 0 )
            {
                // Uri.encode percent-encodes the email so that characters such as "+" do not alter
                // the query.
                encodeUrl.append( "&emailAddress=" + Uri.encode(owner.activity.emailId) );
            }

            String request = new Gson().toJson( owner.activity.gcPreOrder );

            Logger.logError( ConfirmEGiftCardActivity.TAG7, request );

            List< NameValuePair > requestParams = new LinkedList< NameValuePair >();

            requestParams.add( new BasicNameValuePair( "jsonRequest", request ) );

            final GiftCardService giftCardService = new GiftCardService( owner.activity );

            giftCardService.removeGiftCardPreOrder( encodeUrl.toString(), requestParams );
        }

        else
        {
            if ( owner.activity.emailId != null && owner.activity.emailId.length() > 0 )
            {
                owner.activity.submitPreorder();
            }

            else
            {
                final Intent intent = new Intent( owner.activity, SignInActivity.class );

                intent.putExtra( "intentType", "preorder" );

                // The sign-in result comes back to the activity's onActivityResult with request
                // code 1057.
                owner.activity.startActivityForResult( intent, 1057 );
            }
        }
    }
}
