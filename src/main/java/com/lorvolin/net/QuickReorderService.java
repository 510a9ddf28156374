/*
 * Starts a QuickReorderSearchRequest or a QuickReorderAddCartRequest, both with progress callbacks
 * on, through BaseService.runTask. The two methods share this service's silent flag and responder,
 * so their results arrive through the same handleResult, with operational codes 2 and 4 going to
 * onError and all others to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.QuickReorderAddCartRequest;
import com.lorvolin.network.request.QuickReorderSearchRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class QuickReorderService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + QuickReorderService.class.getSimpleName();
	private ResponseListener responder = null;

	public QuickReorderService(ResponseListener responder) {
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

	/* QuickReorderSearchRequest */
	public final void getQuickReorderProducts(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getQuickReorderProducts");
		silent = false;
		runTask(new QuickReorderSearchRequest(this, params, url));
	}

	/* QuickReorderAddCartRequest */
	public final void postQuickReorderToCart(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "postQuickReorderToCart");
		// This is reset on each call because BaseService.onError reads silent again when the
		// result arrives.
		silent = false;
		runTask(new QuickReorderAddCartRequest(this, params, url));
	}

}
