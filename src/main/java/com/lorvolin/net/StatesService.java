/*
 * Loads a list of states with progress callbacks on. getStates clears silent and hands a
 * StatesRequest to BaseService.runTask. The result returns through BaseService.onError, which
 * calls onFinish and, unless dispatchByCode drops its response error code, calls handleResult
 * here, where operational codes 2 and 4 become the responder's onError and anything else becomes
 * onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.StatesRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class StatesService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + StatesService.class.getSimpleName();
	private ResponseListener responder = null;

	public StatesService(ResponseListener responder) {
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

	/* StatesRequest */
	public final void getStates(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getStates");
		// With silent false, the listener gets onStartProgress here and onFinish when the result arrives.
		silent = false;
		runTask(new StatesRequest(this, params, url));
	}

}
