/*
 * Controls the WebView that shows the card payment page. After each page finishes loading, it runs
 * script that passes the page's order number text to CreditCardHelper through the HTMLOUT
 * interface. It also keeps the WebView from following links and stops any load that has a
 * certificate error.
 */
package com.lorvolin.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorvolin.util.Logger;

final class CreditCardWebViewClient extends WebViewClient
{
    final CreditCardActivity activity;

    CreditCardWebViewClient( CreditCardActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onPageStarted( final WebView view, final String url, final Bitmap favicon )
    {
    }

    @Override
    public final void onPageFinished( WebView webView, final String url )
    {
        // This runs after every load, so each page the WebView shows is checked for an order
        // number. The script needs the HTMLOUT interface to be registered on the WebView.
        webView.loadUrl( "javascript:window.HTMLOUT.processHTML(document.getElementById('paymentOrderNumber').innerHTML);" );
    }

    @Override
    public final boolean shouldOverrideUrlLoading( WebView view, final String url )
    {
        // Returning true tells the WebView that the app handles the URL. Since nothing is done
        // with it, link clicks and redirects of this kind are dropped rather than followed.
        return true;
    }

    @Override
    public final void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error )
    {
        super.onReceivedError( view, request, error );
    }

    @Override
    public final void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error )
    {
        Logger.logDebug( CreditCardActivity.TAG12, "onReceivedSslError :" + activity.creditCardUrl + "  Error:" + error.getPrimaryError() + "  Cert issued by:" + error.getCertificate().getIssuedBy() + "  Cert issued to:" + error.getCertificate().getIssuedTo() + "  toString():" + error.toString() );

        // Cancelling stops the load after logging the URL and certificate details, so a page with
        // a certificate error is never shown.
        handler.cancel();
    }
}
