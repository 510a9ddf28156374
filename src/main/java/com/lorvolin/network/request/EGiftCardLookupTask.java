package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.EGiftCardLookUp;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask EGiftCardLookupTask - where you write HTTP requests
 * 
 */

public class EGiftCardLookupTask extends HttpRequestTask {
	/**
	 * Parses the response string into an EGiftCardLookUp object with Gson and stores it under
	 * RESULTCODEBEAN in the bundle set on the task's result. A null response sets request response
	 * code 2 instead.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + EGiftCardLookupTask.class.getSimpleName();

	public EGiftCardLookupTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1065,
				"httpGet");
		resultHandler = this;
	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			EGiftCardLookUp reportSampleData = gson.fromJson(strResult,
					EGiftCardLookUp.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			// BaseService.onError maps code 2 to operational code 2, which the services'
			// handleResult sends to the responder's onError.
			this.result.setRequestResponseCode(2);
		}
	}

}
