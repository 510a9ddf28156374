package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.EditGiftCard;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * RequestTask EditGiftCardTask - where you write HTTP requests
 * 
 */

public class EditGiftCardTask extends HttpRequestTask {
	/**
	 * Parses the response string into an EditGiftCard object with Gson and places it under
	 * RESULTCODEBEAN in the bundle attached to the task's result. A null response sets request
	 * response code 2.
	 */
	public static final String TAG = "com.lorvolin.Lorvolin:" + EditGiftCardTask.class.getSimpleName();

	public EditGiftCardTask(ErrorListener callback, List<NameValuePair> params,
			String methodName) {
		super(callback, params, methodName, 1067,
				"httpGet");
		resultHandler = this;
	}

	@Override
	protected final void onResponse(String result) {
		if (result != null) {

			String strResult = result.toString();

			Gson gson = new Gson();
			EditGiftCard reportSampleData = gson.fromJson(strResult,
					EditGiftCard.class);

			// The key is shared with every other task here, so the bundle holds one object whose
			// class depends on the task.
			bundle.putSerializable("RESULTCODEBEAN", reportSampleData);
			this.result.setBundle(bundle);

		} else {
			this.result.setRequestResponseCode(2);
		}
	}

}
