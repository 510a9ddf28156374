/*
 * Fetches app configuration with no progress callbacks. getAppConfig sets silent and hands an
 * AppConfigRequest to BaseService.runTask. BaseService.onError later routes the result through
 * dispatchByCode into handleResult, which sends operational codes 2 and 4 to the responder's
 * onError and every other code to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.AppConfigRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class AppConfigService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + AppConfigService.class.getSimpleName();
	private ResponseListener responder = null;

	public AppConfigService(ResponseListener responder) {
		super(responder);
		this.responder = responder;
	}

	@Override
	protected final void handleResult(OperationalResult result) {
		switch (result.getOperationalCode()) {
		// BaseService.onError stamps operational code 2 or 4 on results whose request response
		// code is 2 or 4, so those failures land here.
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

	/* AppConfigRequest */
	public final void getAppConfig(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getAppConfig");
		// Runs silently, with no onStartProgress or onFinish, although onSuccess or onError still arrive
		// through handleResult.
		silent = true;
		runTask(new AppConfigRequest(this, params, url));
	}

}
