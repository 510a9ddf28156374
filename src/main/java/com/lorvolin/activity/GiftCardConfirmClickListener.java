/*
 * Adds a configured e-gift card to the cart. It fills a ConfirmGiftCard from the activity's
 * fields, records an analytics event and builds the AddGiftCard URL with the optional email and
 * cart id. It then posts the Gson JSON through GiftCardService, and the finished URL is also kept
 * on the activity in addGiftCardUrl.
 */
package com.lorvolin.activity;

import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.lorvolin.model.ConfirmGiftCard;
import com.lorvolin.net.GiftCardService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class GiftCardConfirmClickListener implements View.OnClickListener
{
    /** Outer class instance **/
    final ConfirmEGiftCardActivity	activity;

    /**
     * Constructor
     * 
     * @param confirmEGiftCardActivity
     */
    GiftCardConfirmClickListener(ConfirmEGiftCardActivity confirmEGiftCardActivity)
    {
        activity = confirmEGiftCardActivity;
    }

    @Override
    public final void onClick(View v)
    {
        final ConfirmGiftCard confirmGiftCard_information = new ConfirmGiftCard();

        confirmGiftCard_information.setAmount(activity.giftAmount);
        confirmGiftCard_information.setProductId(activity.giftCardId);
        confirmGiftCard_information.setCardMessage(activity.giftMessage);
        // The quantity is always one card per confirm.
        confirmGiftCard_information.setQty("1");
        confirmGiftCard_information.setRecepientEmail(activity.recipientEmail);
        confirmGiftCard_information.setSenderName(activity.senderName);

        // A null cart id or buyer email is sent as an empty string in the JSON.
        if (activity.cartId != null)
        {
            confirmGiftCard_information.setCartId(activity.cartId);
        }
        else
        {
            confirmGiftCard_information.setCartId("");
        }

        if (activity.emailId != null)
        {
            confirmGiftCard_information.setBuyerEmail(activity.emailId);
        }
        else
        {
            confirmGiftCard_information.setBuyerEmail("");
        }

        // giftCardId must hold an integer once trimmed; otherwise parseInt throws before anything
        // is posted.
        final int productId = Integer.parseInt(activity.giftCardId.trim());
        activity.analyticsTracker.trackEvent("Confirm EGift Card Screen", "Click", "Confirm",
                productId);

        final Gson gson = new Gson();
        final String addToCartGiftCardJson = gson.toJson(confirmGiftCard_information);

        final StringBuilder urlBuffer = new StringBuilder();

        urlBuffer.append("https://www.store.example/mobile/api/productapi/AddGiftCard?");

        if (activity.emailId != null)
        {
            urlBuffer.append("emailAddress=" + Uri.encode(activity.emailId) + "&");
        }

        if (activity.cartId != null && activity.cartId.length() > 0)
        {
            urlBuffer.append("cartId=" + activity.cartId);
        }
        activity.addGiftCardUrl = urlBuffer.toString();

        // Strip a trailing '&' and then a trailing '?' left by empty parameters
        if (activity.addGiftCardUrl.lastIndexOf("&") == activity.addGiftCardUrl
                .length() - 1)
        {
            // With only an email, the URL ends in "?emailAddress=a%40b.c&", and this step cuts the
            // "&". With neither value it ends in "?", which the next check cuts. With both, it
            // ends in the cart id and needs no trimming.
            activity.addGiftCardUrl = activity.addGiftCardUrl
                    .substring(0, activity.addGiftCardUrl.length() - 1);
        }

        if (activity.addGiftCardUrl.lastIndexOf("?") == activity.addGiftCardUrl
                .length() - 1)
        {
            activity.addGiftCardUrl = activity.addGiftCardUrl
                    .substring(0, activity.addGiftCardUrl.length() - 1);
        }
        final List nameValuePairs = new LinkedList();

        // The gift card JSON is the only pair posted.
        nameValuePairs.add(new BasicNameValuePair("jsonRequest",
                addToCartGiftCardJson));

        new GiftCardService(activity).postConfirmGiftCard(activity.addGiftCardUrl,
                nameValuePairs);
    }
}
