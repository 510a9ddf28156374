package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.EGiftCard;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask EGiftCardTask - where you write HTTP requests
 * 
 */

public class EGiftCardTask extends HttpRequestTask {
	/**
	 * Parses the response string into an EGiftCard object with Gson and stores it in the bundle
	 * under RESULTCODEBEAN, attached to the task's result. A null response sets request response
	 * code 2.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + EGiftCardTask.class.getSimpleName();

	public EGiftCardTask(ErrorListener callback, List<NameValuePair> params,
			String methodName) {
		super(callback, params, methodName, 1063, "httpGet");
		// This is assigned after super, because Java forbids passing this as a superclass
		// constructor argument.
		resultHandler = this;
	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			EGiftCard reportSampleData = gson.fromJson(strResult,
					EGiftCard.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
