/*
 * Runs a product description request through the inherited runTask and forwards its result to the
 * ResponseListener given at construction. handleResult sends operational codes 2 and 4 to onError
 * and any other code to onSuccess. getProductDescription clears the inherited silent flag before
 * it starts the task.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductDescriptionRequest extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + ProductDescriptionRequest.class.getSimpleName();

	private ResponseListener listener = null;

	public ProductDescriptionRequest(ResponseListener listener) {
		super(listener);

		this.listener = listener;
	}
	
    public final void getProductDescription(String hostUrl, List<NameValuePair> data) {
		Logger.logDebug(TAG, "getProductDescription");
		
		silent = false;

		// The request class is fully qualified because it has the same simple name as this class.
		runTask(new com.lorvolin.network.request.ProductDescriptionRequest(this, data, hostUrl));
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
		default:
			listener.onSuccess(operationalResult);
    		break;
		}
	}

}
