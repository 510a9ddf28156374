/*
 * Parses the response string into a CustomerFavorite object with Gson and places it under
 * RESULTCODEBEAN in the bundle set on the task's result. A null response sets request response
 * code 2 instead.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.CustomerFavorite;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask CustomerFavoriteTask - where you write HTTP requests
 * 
 */

public class CustomerFavoriteTask extends HttpRequestTask {
	public static final String TAG = "com.lorvolin.Lorvolin:" + CustomerFavoriteTask.class.getSimpleName();

	public CustomerFavoriteTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1070, "httpGet");
		resultHandler = this;
	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			CustomerFavorite reportSampleData = gson.fromJson(strResult,
					CustomerFavorite.class);

			// Every task here uses the same key, so a reader of the bundle gets one object whose
			// class depends on which task ran.
			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
