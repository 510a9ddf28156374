/*
 * Runs an order history detail request through the inherited runTask and forwards its result to
 * the ResponseListener given at construction. handleResult sends operational codes 2 and 4 to
 * onError and any other code to onSuccess. getOrderDetails clears the inherited silent flag before
 * it starts the task.
 */
package com.lorvolin.net;

import android.util.Log;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class OrderDetailsRequest extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + OrderDetailsRequest.class.getSimpleName();

	private ResponseListener listener = null;

	public OrderDetailsRequest(ResponseListener listener) {
		super(listener);

		this.listener = listener;
	}
	
    public final void getOrderDetails(String hostUrl, List<NameValuePair> data) {
		Log.d(TAG, "getOrderDetails");
		
		silent = false;

		runTask(new com.lorvolin.network.request.OrderHistoryDetailRequest(this, data, hostUrl));
	}
	

    @Override
	protected final void handleResult(OperationalResult operationalResult) {
    	
		switch(operationalResult.getOperationalCode()){
		
		case 2:
			listener.onError(operationalResult);
			break;		
		case 4:
			listener.onError(operationalResult);
			break;
		// This branch also catches any code other than 2 and 4, not only a known success value.
		default://when success
			listener.onSuccess(operationalResult);
    		break;
		}
	}

}
