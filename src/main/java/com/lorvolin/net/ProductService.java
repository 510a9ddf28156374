/*
 * Groups four product actions that share one responder and one silent flag. getProductDetail runs
 * a ProductDetailRequest, addToCart an AddToCartRequest, addToWishlist a
 * RemoveFromWishlistRequest, and removePreOrder a ContactFormRequest with the httpGet string. Each
 * clears silent, so BaseService.runTask calls onStartProgress. Every result returns through
 * BaseService.onError to handleResult, which maps operational codes 2 and 4 to the responder's
 * onError and the rest to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.AddToCartRequest;
import com.lorvolin.network.request.ContactFormRequest;
import com.lorvolin.network.request.ProductDetailRequest;
import com.lorvolin.network.request.RemoveFromWishlistRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class ProductService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + ProductService.class.getSimpleName();
	private ResponseListener responder = null;
	

	public ProductService(ResponseListener responder) {
		super(responder);
		this.responder = responder;
	}


	@Override
	protected final void handleResult(OperationalResult result) {
		// Example: a request response code of 4 with response error code 2000 leaves
		// BaseService.onError with operational code 4 and ends at responder.onError. The same
		// request response code with response error code 503 is dropped by dispatchByCode, and
		// nothing here runs.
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

	/* ProductDetailRequest */
	public final void getProductDetail(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "getProductDetail");
		silent = false;
		runTask(new ProductDetailRequest(this, params, url));
	}

	/* AddToCartRequest */
	public final void addToCart(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "addToCart");
		silent = false;
		runTask(new AddToCartRequest(this, params, url));
	}
	
	/* RemoveFromWishlistRequest */
	public final void addToWishlist(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "addToWishlist");
		silent = false;
		runTask(new RemoveFromWishlistRequest(this, params, url));
	}
	
	/* ContactFormRequest */
	public final void removePreOrder(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "removePreOrder");
		silent = false;
		runTask(new ContactFormRequest(this, params, url, "httpGet"));
	}

}
