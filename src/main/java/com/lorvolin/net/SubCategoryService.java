/*
 * Fetches sub-category data by running a MainCategoryRequest with progress callbacks on.
 * BaseService.onError later calls onFinish and routes the result to handleResult, which maps
 * operational codes 2 and 4 to the responder's onError and the rest to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.MainCategoryRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class SubCategoryService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + SubCategoryService.class.getSimpleName();
	private ResponseListener responder = null;

	public SubCategoryService(ResponseListener responder) {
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

	/* MainCategoryRequest */
	public final void getSubCategoryData(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getSubCategoryData");
		// This is reset on each call because BaseService.onError reads silent again when the
		// result arrives.
		silent = false;
		runTask(new MainCategoryRequest(this, params, url));
	}

}
