/*
 * Sends a GET with id 1029 and converts the JSON into a States object, stored under
 * "RESULTCODEBEAN" in the inherited bundle.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.States;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class StatesRequest extends HttpRequestTask {

    /**
     * Yields "com.lorvolin.Lorvolin:StatesRequest".
     */
    public final static String TAG63 = "com.lorvolin.Lorvolin:" + StatesRequest.class.getSimpleName();

    public StatesRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1029, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Gson matches JSON keys to States fields by name, and keys with no matching field are
            // dropped.
            States resultCodeBean = gson.fromJson(actualResponse, States.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
