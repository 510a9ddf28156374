/*
 * Parses the response string into a CreateAccountResponse with Gson and stores it under
 * RESULTCODEBEAN in the bundle attached to the task's result. A null response instead sets request
 * response code 2.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.CreateAccountResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask CreateAccountTask - where you write HTTP requests
 * 
 */

public class CreateAccountTask extends HttpRequestTask {
	public static final String TAG = "com.lorvolin.Lorvolin:" + CreateAccountTask.class.getSimpleName();

	public CreateAccountTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1012,
				"httpPost");
		resultHandler = this;

	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();
			// Error responses: strip the array brackets before parsing
			if (strResult.contains("ErrorMessages")) {
				// This removes every bracket anywhere in the body. A one-element array such as
				// {"ErrorMessages":["Bad email"]} becomes {"ErrorMessages":"Bad email"}, and
				// brackets inside string values are dropped too.
				strResult = strResult.replace("[", "");
				strResult = strResult.replace("]", "");
			}

			Gson gson = new Gson();
			CreateAccountResponse reportSampleData = gson.fromJson(strResult,
					CreateAccountResponse.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
