package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.ProductListRequest;
import com.lorvolin.network.request.SearchRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class SearchService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + SearchService.class.getSimpleName();
	private ResponseListener responder = null;

	public SearchService(ResponseListener responder) {
		super(responder);
		this.responder = responder;
	}

	@Override
	protected final void handleResult(OperationalResult result) {
		// Codes 2 and 4 go to onError. Any other operational code goes to onSuccess.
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

	/* SearchRequest */
	public final void getSearchList(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getSearchList");
		// With silent true, the listener gets neither onStartProgress nor onFinish, but handleResult
		// still delivers onSuccess or onError.
		silent = true;
		runTask(new SearchRequest(this, params, url));
	}

	/* ProductListRequest */
	public final void getProductList(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getProductList");
		// silent must be reset here, or an earlier getSearchList would suppress onStartProgress and
		// onFinish for this call.
		silent = false;
		runTask(new ProductListRequest(this, params, url));
	}

}
