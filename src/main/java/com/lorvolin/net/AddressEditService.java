/*
 * Sends address add and edit requests and relays each outcome to the ResponseListener supplied at
 * construction. Both entry points build the same request class, RemoveAddressRequest, and differ
 * only in the number handed to it (1043 or 1044). Results return through handleResult, which
 * reports operational codes 2 and 4 as errors and all others as successes.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.RemoveAddressRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class AddressEditService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + AddressEditService.class.getSimpleName();
    /**
     * Kept alongside the superclass copy so the dispatch below can reach the listener; passing
     * null here makes handleResult fail with NullPointerException.
     */
    private ResponseListener transport = null;
    
    public AddressEditService (ResponseListener transport) {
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
    
    public final void addAddress(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "addAddress");
        silent = false;
        runTask( new RemoveAddressRequest(this, params, url, 1043));
    }
    
    public final void editAddress(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "editAddress");
        silent = false;
        runTask( new RemoveAddressRequest(this, params, url, 1044));
    }
    
  
}
