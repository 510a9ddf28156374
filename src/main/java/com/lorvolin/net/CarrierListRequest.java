/*
 * Starts one of two lookup requests through the inherited runTask and passes the returned result
 * to the ResponseListener given at construction. handleResult sends operational codes 2 and 4 to
 * onError. Every other code, including values it does not know, goes to onSuccess. Each start
 * method clears the inherited silent flag before it runs its task.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.NotifyMeLookupRequest;
import com.lorvolin.network.request.NotifyMeRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class CarrierListRequest extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + CarrierListRequest.class.getSimpleName();

	private ResponseListener listener = null;
	
	public CarrierListRequest(ResponseListener listener) {
		super(listener);
		this.listener = listener;
	}

    public final void getCarrierList(String hostUrl, List<NameValuePair> data) {
		Logger.logDebug(TAG, "getCarrierList");
		
		silent = false;

		runTask(new NotifyMeLookupRequest(this, data, hostUrl));
	}
	

    @Override
	protected final void handleResult(OperationalResult operationalResult) {
    	
		switch(operationalResult.getOperationalCode()){
		
		// Codes 2 and 4 take the same path; code 2 is also what NetworkClient writes into a result
		// when a call throws.
		case 2:
			listener.onError(operationalResult);
			break;		
		case 4:
			listener.onError(operationalResult);
			break;
		default://when success
			listener.onSuccess(operationalResult);
    		break;
		}
	}

    /**
     * Same steps as getCarrierList, but it runs NotifyMeRequest instead of NotifyMeLookupRequest
     * and logs the same tag text.
     */
    public final void getCarrierListAlt(String hostUrl, List<NameValuePair> data) {
		Logger.logDebug(TAG, "getCarrierList");
		
		silent = false;

		runTask(new NotifyMeRequest(this, data, hostUrl));
	}
}
