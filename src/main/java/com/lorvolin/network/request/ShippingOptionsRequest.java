/*
 * Sends a GET with id 1022 and parses the reply into ViewShippingOptions, stored under
 * "RESULTCODEBEAN" in the inherited bundle. Readers of the bundle get a ViewShippingOptions, not a
 * type named after this class.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ViewShippingOptions;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ShippingOptionsRequest extends HttpRequestTask {

    public final static String TAG67 = "com.lorvolin.Lorvolin:" + ShippingOptionsRequest.class.getSimpleName();

    public ShippingOptionsRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1022, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException here, which ends the method
            // before anything is stored.
            ViewShippingOptions resultCodeBean = gson.fromJson(actualResponse, ViewShippingOptions.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
