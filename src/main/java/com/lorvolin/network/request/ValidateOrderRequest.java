/*
 * Posts with id 1026 and decodes the reply into a ValidateOrder, placed under "RESULTCODEBEAN" in
 * the inherited bundle and then attached to the inherited result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ValidateOrder;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ValidateOrderRequest extends HttpRequestTask {

    /**
     * Resolves to "com.lorvolin.Lorvolin:ValidateOrderRequest".
     */
    public final static String TAG75 = "com.lorvolin.Lorvolin:" + ValidateOrderRequest.class.getSimpleName();

    public ValidateOrderRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1026, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // Only a non-null body reaches Gson. Otherwise response code 2 marks the result, and the
        // bundle stays unattached.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            ValidateOrder resultCodeBean = gson.fromJson(actualResponse, ValidateOrder.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
