/*
 * Fetches the saved address list and removes an address, passing each result to the
 * ResponseListener given to the constructor. Both methods reset the inherited silent flag to false
 * before handing a new request to the inherited runTask; each request takes this service as its
 * first argument.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.ManageAddressRequest;
import com.lorvolin.network.request.RemoveAddressRequest2;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class AddressService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + AddressService.class.getSimpleName();
    private ResponseListener transport = null;
    
    public AddressService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        // Only operational codes 2 and 4 count as failures and go to onError; any other value,
        // such as 0 or an unknown code, is delivered to onSuccess.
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
    
    public final void getAllAddressData(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getAllAddressData");
        silent = false;
        runTask( new ManageAddressRequest(this, params, url));
    }
    
    public final void removeAddress(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "removeAddress");
        silent = false;
        runTask( new RemoveAddressRequest2(this, params, url));
    }
}
