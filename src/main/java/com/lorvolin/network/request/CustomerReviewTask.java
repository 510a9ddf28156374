package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.CustomerReview;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask CustomerReviewTask - where you write HTTP requests
 * 
 */

public class CustomerReviewTask extends HttpRequestTask {
	/**
	 * Parses the response string into a CustomerReview object with Gson and stores it in the
	 * bundle under RESULTCODEBEAN before the bundle is attached to the task's result. A null
	 * response sets request response code 2.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + CustomerReviewTask.class.getSimpleName();

	public CustomerReviewTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1015,
				"httpGet");
		// This is set after super, because Java allows no reference to this inside the superclass
		// constructor call.
		resultHandler = this;

	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			CustomerReview reportSampleData = gson.fromJson(strResult,
					CustomerReview.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
