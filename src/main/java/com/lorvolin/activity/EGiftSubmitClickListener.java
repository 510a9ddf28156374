/*
 * Handles the e-gift submit button, which works in one of two modes. Both modes first require a
 * recipient email that is not empty and passes InputValidator.isValidEmail. When the preview
 * button shows the preview text, it opens ConfirmEGiftCardActivity with the card details.
 * Otherwise it sends an UpdateGiftCard as "jsonRequest" through GiftCardService.updateGiftCard to
 * change the card already in the cart.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.UpdateGiftCard;
import com.lorvolin.net.GiftCardService;
import com.lorvolin.util.InputValidator;

import org.apache.http.message.BasicNameValuePair;

final class EGiftSubmitClickListener implements View.OnClickListener
{
    final CreateEGiftCardActivity activity;

    EGiftSubmitClickListener( CreateEGiftCardActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View view )
    {
        String recipientEmail = activity.recipientEmailEditText.getText().toString().trim();

        String senderName = activity.recipientNameEditText.getText().toString().trim();

        String message = activity.messageEditText.getText().toString().trim();

        if ( recipientEmail.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.email_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( !InputValidator.isValidEmail( recipientEmail ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.valid_email_id, Toast.LENGTH_LONG ).show();
        }

        else if ( activity.previewButton.getText().toString().equalsIgnoreCase( activity.getString( R.string.preview ) ) )
        {
            activity.hideKeyboard();

            final Intent nextActivityIntent = new Intent( activity, ConfirmEGiftCardActivity.class );

            // amountKey holds the selected amount's key and amountValue its value, as set by
            // EGiftAmountSelectedListener.
            nextActivityIntent.putExtra( "eGiftCardId", activity.amountKey );

            nextActivityIntent.putExtra( "eGiftCardAmount", activity.amountValue );

            nextActivityIntent.putExtra( "emailId", recipientEmail );

            nextActivityIntent.putExtra( "senderName", senderName );

            // Fall back to the hint text when no message was entered
            if ( message.length() == 0 )
            {
                nextActivityIntent.putExtra( "eGiftMessage", activity.messageEditText.getHint() );
            }

            else
            {
                nextActivityIntent.putExtra( "eGiftMessage", message );
            }

            activity.startActivity( nextActivityIntent );
        }

        else
        {
            UpdateGiftCard cart = new UpdateGiftCard();

            cart.setCaGcIdx( activity.eGiftCardId );

            cart.setCardMessage( message );

            cart.setGcAmount( activity.amountValue );

            // The amount code is the text before the first ".", so "25.00" becomes "25".
            cart.setProdAmtCode( activity.amountValue.substring( 0, activity.amountValue.indexOf( "." ) ) );

            cart.setProductId( activity.amountKey );

            cart.setQty( "1" );

            cart.setRecepientEmail( recipientEmail );

            cart.setSenderName( senderName );

            cart.setUniqueCartIdx( activity.uniqueCartIdx );

            String request = new Gson().toJson( cart );

            // The parameter is added to the activity's own requestParams list rather than a new
            // list.
            activity.requestParams.add( new BasicNameValuePair( "jsonRequest", request ) );

            // The cart id comes from the activity and is sent as a query parameter.
            activity.lookupUrl = "https://www.shop.example/mobile/api/productapi/UpdateGiftCard?cartId=" + activity.cartId;

            final GiftCardService giftcardService = new GiftCardService( activity );

            giftcardService.updateGiftCard( activity.lookupUrl, activity.requestParams );
        }
    }
}
