/*
 * Sends a GET with id 1057 and decodes a non-null reply into StoreCredit. The object is stored in
 * the inherited bundle under "RESULTCODEBEAN", and the bundle is attached to the inherited result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.StoreCredit;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class StoreCreditRequest extends HttpRequestTask{

    public final static String TAG69 = "com.lorvolin.Lorvolin:" + StoreCreditRequest.class.getSimpleName();

    public StoreCreditRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        // Id 1057 is the same value ContactFormRequest passes to HttpRequestTask.
        super(errorListener, params, baseUrl, 1057, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // For a null body no StoreCredit is built, and response code 2 is set instead.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            StoreCredit resultCodeBean = gson.fromJson(actualResponse, StoreCredit.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
