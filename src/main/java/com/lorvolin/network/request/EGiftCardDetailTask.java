package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.EGiftCardDetail;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask EGiftCardDetailTask - where you write HTTP requests
 * 
 */

public class EGiftCardDetailTask extends HttpRequestTask {
	/**
	 * Parses the response string into an EGiftCardDetail object with Gson and attaches it, through
	 * the bundle key RESULTCODEBEAN, to the task's result. A null response instead sets request
	 * response code 2.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + EGiftCardDetailTask.class.getSimpleName();

	public EGiftCardDetailTask(ErrorListener callback,
			List<NameValuePair> params, String methodName) {
		super(callback, params, methodName, 1064,
				"httpGet");
		resultHandler = this;

	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			// Gson throws JsonSyntaxException on malformed JSON, and onResponse lets it propagate.
			EGiftCardDetail reportSampleData = gson.fromJson(strResult,
					EGiftCardDetail.class);

			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
