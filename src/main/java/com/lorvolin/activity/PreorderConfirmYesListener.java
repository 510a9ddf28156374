/*
 * Handles the Yes button of the preorder dialog. It either removes the current product's preorder
 * from the cart through ProductService or submits a new preorder, sending users without a stored
 * email to sign-in first.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

final class PreorderConfirmYesListener implements DialogInterface.OnClickListener
{

    /** Outer class instance **/
    final PreorderConfirmDialogRunnable	dialog;

    /**
     * Constructor
     * 
     * @param preorderConfirmDialogRunnable
     */
    PreorderConfirmYesListener(PreorderConfirmDialogRunnable preorderConfirmDialogRunnable)
    {
        dialog = preorderConfirmDialogRunnable;
    }

    @Override
    public final void onClick(DialogInterface arg0, int arg1)
    {
        arg0.dismiss();
        final StringBuilder urlBuffer = new StringBuilder();
        final String cartId = PreferenceStore
                .getString(PreferenceStore.getCartPreferences(), "cartId");
        // Overwrites the activity's emailId with the stored login email, so the sign-in decision
        // below uses the saved value.
        dialog.activity.emailId = PreferenceStore.getString(PreferenceStore
                .getLoginPreferences(), "emailId");

        if (dialog.action != null && dialog.action.equalsIgnoreCase("RemovePreorder"))
        {
            // The product id comes from AppState and the cart id from the cart preferences,
            // neither encoded. Id 77 and cart "c9" give "?id=77&cartId=c9&qty=1&isWL=false&uidx=",
            // with "&emailAddress=a%40b.c" added when an email is stored.
            urlBuffer.append("https://www.store.example/mobile/api/CartApi/RemovePreorder?id="
                    + AppState.productId + "&cartId=" + cartId
                    + "&qty=1&isWL=false&uidx=");

            if (dialog.activity.emailId != null && dialog.activity.emailId.length() > 0)
            {
                urlBuffer.append("&emailAddress=" + Uri.encode(dialog.activity.emailId));
            }
            // Every parameter is in the URL, so the posted pair list is empty.
            LinkedList<NameValuePair> nameValuePairs = new LinkedList<>();
            new ProductService(dialog.activity).removePreOrder(urlBuffer.toString(), nameValuePairs);
        }
        else
        {
            if (dialog.activity.emailId != null && dialog.activity.emailId.length() > 0)
            {
                dialog.activity.submitPreorder();
            }
            else
            {
                final Intent signInIntent = new Intent(dialog.activity, SignInActivity.class);
                signInIntent.putExtra("intentType", "preorder");
                // Request code 1057 and intentType "preorder" mark this sign-in; its result is
                // delivered back to the clearance screen.
                dialog.activity.startActivityForResult(signInIntent, 1057);
            }
        }
    }
}
