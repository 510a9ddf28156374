/*
 * Validates a promotion code with progress callbacks on. validateCoupon starts a
 * PromotionCodeRequest through BaseService.runTask, and handleResult turns operational codes 2 and
 * 4 into the responder's onError and anything else into onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.PromotionCodeRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class CouponService extends BaseService {

	public static final String TAG = "com.lorvolin.Lorvolin:" + CouponService.class.getSimpleName();
	private ResponseListener responder = null;

	public CouponService(ResponseListener responder) {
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

	/* PromotionCodeRequest */
	public final void validateCoupon(String url, List<NameValuePair> params) {
		Logger.logDebug(TAG, "validateCoupon");
		// This is reset on each call because silent is instance state that BaseService.onError
		// reads again when the result arrives, to decide whether onFinish fires.
		silent = false;
		runTask(new PromotionCodeRequest(this, params, url));
	}

}
