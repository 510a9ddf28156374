/*
 * Fetches refine data with progress callbacks on. getRefineData clears silent and starts a
 * RefineRequest through BaseService.runTask, which calls onStartProgress first.
 * BaseService.onError later calls onFinish and sends the result through dispatchByCode to
 * handleResult.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.RefineRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class RefineService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + RefineService.class.getSimpleName();
	private ResponseListener responder = null;

	public RefineService(ResponseListener responder) {
		super(responder);
		this.responder = responder;
	}

	@Override
	protected final void handleResult(OperationalResult result) {
		// Operational codes 2 and 4 come from BaseService.onError for request response codes 2 and
		// 4. Every other value reaches onSuccess, including codes left untouched for request
		// response codes 0 and 3.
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

	/* RefineRequest */
	public final void getRefineData(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getRefineData");
		// With silent false, the listener gets onStartProgress here and onFinish when the result arrives.
		silent = false;
		runTask(new RefineRequest(this, params, url));
	}

}
