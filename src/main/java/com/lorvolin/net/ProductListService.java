/*
 * Loads product lists and adds items to the cart, both with progress callbacks on. getProductList
 * and addToCart each clear silent and start their request through BaseService.runTask. The two
 * calls share one silent flag and one responder, so both report through the same handleResult,
 * which maps operational codes 2 and 4 to onError and the rest to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.AddToCartRequest;
import com.lorvolin.network.request.ProductListRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductListService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + ProductListService.class.getSimpleName();
	private ResponseListener responder = null;

	public ProductListService(ResponseListener responder) {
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

	/* ProductListRequest */
	public final void getProductList(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getProductList");
		silent = false;
		runTask(new ProductListRequest(this, params, url));
	}

	/* AddToCartRequest */
	public final void addToCart(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "addToCart");
		// Each entry point sets silent itself rather than relying on the value left by the
		// previous call.
		silent = false;
		runTask(new AddToCartRequest(this, params, url));
	}

}
