/*
 * Issues a GET with the fixed id 1058. On a non-null reply it parses the JSON with Gson into
 * ApplyStoreCredit, stores the object in the inherited bundle under "RESULTCODEBEAN" and attaches
 * that bundle to the inherited result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ApplyStoreCredit;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ApplyStoreCreditRequest extends HttpRequestTask{

    public final static String TAG81 = "com.lorvolin.Lorvolin:" + ApplyStoreCreditRequest.class.getSimpleName();

    public ApplyStoreCreditRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params, baseUrl, 1058, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, which leaves this method before
            // anything is stored.
            ApplyStoreCredit resultCodeBean = gson.fromJson(actualResponse, ApplyStoreCredit.class);


            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);


        } else {
            result.setRequestResponseCode(2);
        }
    }

}
