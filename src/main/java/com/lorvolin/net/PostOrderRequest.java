/*
 * Posts order data through the inherited runTask, using a NoLogoCustomerOrderRequest, and reports
 * its outcome to the ResponseListener given at construction. handleResult sends operational codes
 * 2 and 4 to onError and any other code to onSuccess. postNoLogoCustomerOrderData clears the
 * inherited silent flag before it starts the task.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.NoLogoCustomerOrderRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class PostOrderRequest extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + PostOrderRequest.class.getSimpleName();

	private ResponseListener listener = null;

	public PostOrderRequest(ResponseListener listener) {
		super(listener);

		this.listener = listener;
	}

	public final void postNoLogoCustomerOrderData(String hostUrl, List<NameValuePair> data) {
		Logger.logDebug(TAG, "postNoLogoCustomerOrderData");

		silent = false;

		runTask(new NoLogoCustomerOrderRequest(this, data, hostUrl));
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
		// This branch also handles codes other than 2 and 4.
		default://when success
			listener.onSuccess(operationalResult);
    		break;
		}
	}
}
