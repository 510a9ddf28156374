/*
 * Starts account lookup, account creation and sign-in requests and forwards their outcomes to the
 * ResponseListener given at construction. Each public method clears the inherited silent flag,
 * then passes a new request built from this service, the parameters and the url to the inherited
 * runTask. handleResult is the overridden hook that splits outcomes by operational code.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.CreateAccountLookupTask;
import com.lorvolin.network.request.CreateAccountTask;
import com.lorvolin.network.request.SignInRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class AccountService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + AccountService.class.getSimpleName();
    /**
     * Holds the same listener that is passed to the superclass, so handleResult can call it
     * directly; it is not reassigned after the constructor.
     */
    private ResponseListener transport = null;
    
    public AccountService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        // Codes 2 and 4 go to onError; every other code, including unexpected ones, goes to
        // onSuccess.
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
    
    public final void getLookupData(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getLookupData");
        silent = false;
        runTask( new CreateAccountLookupTask(this, params, url));
    }
    
    public final void postCreateAccountData(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "postCreateAccountData");
        silent = false;
        runTask( new CreateAccountTask(this, params, url));
    }
    
    public final void getAuthentication(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getAuthentication");
        silent = false;
        // The sign-in request takes the number 1002, the same value
        // CartService2.getGuestAuthentication passes.
        runTask( new SignInRequest(this, params, url, 1002));
    }
}
