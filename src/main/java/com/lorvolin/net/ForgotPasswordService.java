/*
 * Handles a forgot-password lookup request and the forgot-password post, sending each result to
 * the ResponseListener given at construction. Both public methods reset the inherited silent flag
 * to false and pass a new request, built from this service, the params and the url, to runTask.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.ForgotPasswordLookupTask;
import com.lorvolin.network.request.ForgotPasswordRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class ForgotPasswordService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + ForgotPasswordService.class.getSimpleName();
    /**
     * Kept for handleResult; it is the same object handed to the superclass.
     */
    private ResponseListener transport = null;
    
    public ForgotPasswordService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        // Results with operational code 2 or 4 are errors for onError; any other code is passed to
        // onSuccess as the same result object.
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
        runTask( new ForgotPasswordLookupTask(this, params, url));
    }
    
    public final void postForgotPassData(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "postForgotPassData");
        silent = false;
        runTask( new ForgotPasswordRequest(this, params, url));
    }
}
