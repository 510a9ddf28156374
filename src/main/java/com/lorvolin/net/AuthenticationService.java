/*
 * Signs a user in, and the caller decides whether progress callbacks fire. getAuthentication
 * copies slient into the silent flag, then starts a SignInRequest carrying fragmenttag through
 * BaseService.runTask. BaseService.onError later reaches handleResult, which clears
 * AppState.useActivityAlert and splits results into onError for operational codes 2 and 4 and
 * onSuccess otherwise.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.SignInRequest;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class AuthenticationService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + AuthenticationService.class.getSimpleName();
	private ResponseListener responder = null;

	public AuthenticationService(ResponseListener responder) {
		super(responder);
		this.responder = responder;
	}

	@Override
	protected final void handleResult(OperationalResult result) {
		// This is cleared before the switch, so the flag is false when either callback runs.
		AppState.useActivityAlert = false;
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

	/* SignInRequest */
	public final void getAuthentication(String url, List<NameValuePair> params,
			boolean slient, int fragmenttag) {
		Logger.logDebug(TAG, "getAuthentication");
		// The caller chooses silent. When it is true, onStartProgress and onFinish are skipped for this
		// sign-in.
		this.silent = slient;
		runTask(new SignInRequest(this, params, url, fragmenttag));
	}

}
