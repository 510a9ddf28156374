/*
 * Fetches product description data by running a ProductFaqRequest with progress callbacks on.
 * getProductDescription clears silent before BaseService.runTask, so onStartProgress fires.
 * BaseService.onError then calls onFinish and, through dispatchByCode, calls handleResult, which
 * maps operational codes 2 and 4 to the responder's onError and others to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.ProductFaqRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductDescriptionService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + ProductDescriptionService.class.getSimpleName();
	private ResponseListener responder = null;

	public ProductDescriptionService(ResponseListener responder) {
		super(responder);
		this.responder = responder;
	}

	@Override
	protected final void handleResult(OperationalResult result) {
		switch (result.getOperationalCode()) {
		case 2:
			responder.onError(result);
			break;

		case 4:
			responder.onError(result);
			break;

		default:
			responder.onSuccess(result);
			break;
		}
	}

	/* Create A Service Call */

	/* ProductFaqRequest */
	public final void getProductDescription(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getProductDescription");
		// With silent false, the listener gets onStartProgress now and onFinish when the result returns.
		silent = false;
		runTask(new ProductFaqRequest(this, params, url));
	}

}
