/*
 * Parses the response string into a CreateAccountLookupData object with Gson and attaches it, in
 * the bundle under RESULTCODEBEAN, to the task's result. The constructor configures the base task
 * with the httpGet string, and a null response sets request response code 2.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.CreateAccountLookupData;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask CreateAccountLookupTask - where you write HTTP requests
 * 
 */

public class CreateAccountLookupTask extends HttpRequestTask {
	public static final String TAG = "com.lorvolin.Lorvolin:" + CreateAccountLookupTask.class.getSimpleName();

	public CreateAccountLookupTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1011,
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
			CreateAccountLookupData reportSampleData = gson.fromJson(
					strResult, CreateAccountLookupData.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			// Code 2 is the value BaseService.onError maps to operational code 2, which the
			// services send to the responder's onError.
			this.result.setRequestResponseCode(2);
		}
	}

}
