package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ForgotPasswordLookupData;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask ForgotPasswordLookupTask - where you write HTTP requests
 * 
 */

public class ForgotPasswordLookupTask extends HttpRequestTask {
	/**
	 * Parses the response string into a ForgotPasswordLookupData object with Gson and stores it in
	 * the bundle under RESULTCODEBEAN before attaching the bundle to the task's result. A null
	 * response instead sets request response code 2.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + ForgotPasswordLookupTask.class.getSimpleName();

	public ForgotPasswordLookupTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1013,
				"httpGet");
		resultHandler = this;

	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			// Gson throws JsonSyntaxException on malformed JSON, and nothing in this method
			// catches it.
			ForgotPasswordLookupData reportSampleData = gson.fromJson(strResult,
					ForgotPasswordLookupData.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
