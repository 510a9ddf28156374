/*
 * Runs an orders request through the inherited runTask and forwards its result to the
 * ResponseListener given at construction. handleResult sends operational codes 2 and 4 to onError,
 * and it logs the result code and calls onSuccess for any other value. getOrders clears the
 * inherited silent flag before it starts the task.
 */
package com.lorvolin.net;

import android.util.Log;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class OrdersRequest extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + OrdersRequest.class.getSimpleName();

	private ResponseListener listener = null;

	public OrdersRequest(ResponseListener listener) {
		super(listener);

		this.listener = listener;
	}
	
    public final void getOrders(String hostUrl, List<NameValuePair> data) {
		Log.d(TAG, "getOrders");
		
		silent = false;

		// The request class is fully qualified because it has the same simple name, OrdersRequest,
		// as this class.
		runTask(new com.lorvolin.network.request.OrdersRequest(this, data, hostUrl));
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
		default://when success
			Log.d(TAG,"Default :"+operationalResult.getResultCode());
			listener.onSuccess(operationalResult);
    		break;
		}
	}

}
