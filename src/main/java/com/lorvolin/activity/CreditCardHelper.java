/*
 * Turns an order number read from the payment page into the order confirmation screen. The cart
 * and its totals are passed along, and both the cart and the card-entry screens are closed. The
 * WebView calls processHTML from page script, so it runs on the WebView's JavaScript thread rather
 * than the UI thread.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.lorvolin.BaseActivity;

/**
 * The card page's JavaScript interface "HTMLOUT": CreditCardWebViewClient hands it the text of
 * the page's #paymentOrderNumber after every load, and an order number opens the confirmation.
 */
final class CreditCardHelper
{
    final CreditCardActivity activity;

    CreditCardHelper( CreditCardActivity parent )
    {
            activity = parent;
    }

    /**
     * The annotation is required for page script to call this method on newer Android versions.
     */
    @JavascriptInterface
    public void processHTML( String html )
    {
        // Blank text or "undefined" means no order number yet. A finishing activity is skipped, so
        // a later page load cannot open the confirmation screen twice.
        if ( html == null || html.trim().length() == 0 || html.trim().equals( "undefined" ) || activity.isFinishing() )
        {
            return;
        }
        Intent intent = new Intent( activity, ConfirmOrderActivity.class );
        intent.putExtra( "orderNumber", html.trim() );
        intent.putExtra( "cartObject", activity.cart );
        intent.putExtra( "subTotal", activity.subTotal );
        intent.putExtra( "discount", activity.discount );
        intent.putExtra( "shipping", activity.shipping );
        intent.putExtra( "tax", activity.tax );
        intent.putExtra( "grandTotal", activity.grandTotal );
        intent.putExtra( "emailId", activity.emailId );
        intent.putExtra( "storeCredit", activity.storeCredit );
        // The key includes a space, so the confirmation screen must read it with exactly this
        // spelling.
        intent.putExtra( "eGift Card", activity.eGiftCard );
        activity.startActivity( intent );
        BaseActivity.finishCartActivity();
        // Finishing after the start means Back from the confirmation screen does not return to the
        // payment page.
        activity.finish();
    }
}
