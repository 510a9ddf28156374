/*
 * Parses the response string given to onResponse into an AddToCart object with Gson, stores it in
 * the task's bundle under RESULTCODEBEAN and attaches that bundle to the result. A null string
 * instead sets request response code 2, which BaseService.onError turns into operational code 2.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.AddToCart;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask AddToCartTask - where you write HTTP requests
 * 
 */

public class AddToCartTask extends HttpRequestTask {
	public static final String TAG = "com.lorvolin.Lorvolin:" + AddToCartTask.class.getSimpleName();

	public AddToCartTask(ErrorListener callback, List<NameValuePair> params,
			String methodName) {
		super(callback, params, methodName, 1066, "httpPost");
		// This is assigned after super, because Java forbids referring to this in the superclass
		// constructor call.
		resultHandler = this;
	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			AddToCart reportSampleData = gson.fromJson(strResult,
					AddToCart.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
