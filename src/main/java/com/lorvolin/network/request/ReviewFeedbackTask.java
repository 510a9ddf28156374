package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ReviewFeedback;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask ReviewFeedbackTask - where you write HTTP requests
 * 
 */

public class ReviewFeedbackTask extends HttpRequestTask {
	/**
	 * Parses the response string into a ReviewFeedback object with Gson and stores it under
	 * RESULTCODEBEAN in the bundle set on the task's result. A null response sets request response
	 * code 2 instead.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + ReviewFeedbackTask.class.getSimpleName();

	public ReviewFeedbackTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1016,
				"httpGet");
		resultHandler = this;

	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			ReviewFeedback reportSampleData = gson.fromJson(strResult,
					ReviewFeedback.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			// BaseService.onError turns code 2 into operational code 2, which each service's
			// handleResult sends to the responder's onError.
			this.result.setRequestResponseCode(2);
		}
	}

}
