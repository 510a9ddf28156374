package com.lorvolin.net;

import android.app.ProgressDialog;

import com.lorvolin.listener.ErrorListener;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.BaseRequestTask;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

/**
 * Base class for services that run request tasks and pass their results on
 * to a listener.
 */
public abstract class BaseService implements ErrorListener {
	public static final String TAG = "com.lorvolin.Lorvolin:" + BaseService.class.getSimpleName();
	private static ProgressDialog progressDialog = null;
	protected ResponseListener listener = null;

	protected boolean showProgress = false;
	protected boolean silent = false;

	private ResponseCounter callback = new ResponseCounter(this);
	int noResponseCode = -890890;
	int retryCount = 0;

	/**
	 * A null responder leaves listener null. It must then stay unused, so silent has to be true on
	 * every call.
	 */
	public BaseService(ResponseListener responder) {
		if (responder != null)
			listener = responder;
	}

	/**
	 * Delivers a dispatched result to the concrete service.
	 */
	protected abstract void handleResult(OperationalResult result);

	/**
	 * Only the listed codes are dropped. Codes 2, 4, 2000 and any code not listed reach
	 * handleResult.
	 */
	private void dispatchByCode(OperationalResult result) {
		switch (result.getResponseErrorCode()) {
		case 2:
			handleResult(result);
			break;
		case 4:
			handleResult(result);
			break;

		// these codes are swallowed without notifying the service
		case 200:
		case 408:
		case 500:
		case 503:
		case 5000:
		case 5001:
		case 5008:
		case 6000:
		case 6001:
			break;

		case 2000:
			handleResult(result);
			break;

		default:
			Logger.logDebug(TAG, "Default");
			handleResult(result);
			break;

		}
	}

	/**
	 * onFinish fires before the code is examined, so a non-silent listener sees it even when
	 * nothing reaches handleResult.
	 */
	@Override
	public final void onError(OperationalResult result) {
		Logger.logDebug(TAG, result.getRequestResponseCode() + "");

		if (!silent)
			listener.onFinish();

		switch (result.getRequestResponseCode()) {
		// Request codes 0 and 3 keep the existing operational code, so the services treat them as
		// success unless that code is already 2 or 4.
		case 0:
			dispatchByCode(result);
			break;
		case 2:
			result.setOperationalCode(2);
			dispatchByCode(result);
			break;
		case 3:
			dispatchByCode(result);
			break;
		case 4:
			result.setOperationalCode(4);
			dispatchByCode(result);
			break;
		// Any other request code is dropped after onFinish.
		default:
			break;
		}

	}

	/**
	 * Runs the given request task, notifying the listener first unless silent.
	 */
	protected final void runTask(BaseRequestTask httpTask) {
		Logger.logDebug(TAG, "getResult");
		// silent is one field shared by all calls, so onError later reads whatever value the most
		// recent call set.
		if (!silent)
			listener.onStartProgress();
		httpTask.execute();

	}

}
