/*
 * Drives the cart and checkout calls: loading and changing the cart, shipping options, sales tax,
 * order validation, address verification, guest sign-in and two kinds of order confirmation. Every
 * public method follows one pattern: set the inherited silent flag to false, build a request from
 * this service, the params and the url, and pass it to runTask. Results handed to handleResult go
 * to the single listener, with codes 2 and 4 sent to onError and everything else to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.CartRequest;
import com.lorvolin.network.request.OrderConfirmRequest;
import com.lorvolin.network.request.RemoveFromCartRequest;
import com.lorvolin.network.request.SalesTaxRequest;
import com.lorvolin.network.request.ShippingOptionsRequest;
import com.lorvolin.network.request.SignInRequest;
import com.lorvolin.network.request.UpdateCartRequest;
import com.lorvolin.network.request.ValidateOrderRequest;
import com.lorvolin.network.request.VerifyAddressRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class CartService2 extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + CartService2.class.getSimpleName();
    /**
     * Same listener the superclass receives; handleResult dereferences it without a null check.
     */
    private ResponseListener transport = null;
    
    public CartService2 (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        switch (result.getOperationalCode()) {
            case 2:
                transport.onError(result);
                break;
            case 4:
                transport.onError(result);
                break;
            default:
                transport.onSuccess(result);
                break;
        }
    }
    
    public final void getCart(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getCart");
        // Assigning silent on each call replaces any value left in the inherited field by an
        // earlier use of this instance before the task starts.
        silent = false;
        runTask( new CartRequest(this, params, url));
    }
    
    /**
     * Unlike the other methods, the caller chooses the request code here, as a String, and it is
     * passed unchanged to RemoveFromCartRequest.
     */
    public final void removeFromCart(String url, List<NameValuePair> params, String requestCode) {
        Logger.logDebug(TAG, "removeFromCart");
        silent = false;
        runTask( new RemoveFromCartRequest(this, params, url, requestCode));
    }
    
    public final void updateCart(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "updateCart");
        silent = false;
        runTask( new UpdateCartRequest(this, params, url));
    }
    
    public final void getShippingOption2(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getShippingOption");
        silent = false;
        runTask( new ShippingOptionsRequest(this, params, url));
    }
    
    public final void getSalesTax2(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getSalesTax");
        silent = false;
        runTask( new SalesTaxRequest(this, params, url));
    }
    
    public final void postPaypal2(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "postPaypalCheckout");
        silent = false;
        // OrderConfirmRequest is shared with postStoreCreditCheckout; this path passes 1025 and
        // that one passes 1060, so the number is the only difference between the two calls.
        runTask( new OrderConfirmRequest(this, params, url, 1025));
    }
    
    public final void validateOrder(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "validateOrder");
        silent = false;
        runTask( new ValidateOrderRequest(this, params, url));
    }
    
    public final void getGuestAuthentication(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getGuestAuthentication");
        silent = false;
        // Uses the same request class and the same 1002 code as AccountService.getAuthentication.
        runTask(new SignInRequest(this, params, url, 1002));
    }
    
    public final void verifyAddress(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "verifyAddress");
        silent = false;
        runTask( new VerifyAddressRequest(this, params, url));
    }
    
    public final void postStoreCreditCheckout(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "postStoreCreditCheckout");
        silent = false;
        runTask( new OrderConfirmRequest(this, params, url, 1060));
    }

   
}
