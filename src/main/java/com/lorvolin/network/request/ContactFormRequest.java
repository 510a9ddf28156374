/*
 * Sends a request with id 1057 using whatever method string the caller supplies. It then decodes
 * the reply into a ContactResponse, kept in the inherited bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ContactFormRequest extends HttpRequestTask {

    public final static String TAG64 = "com.lorvolin.Lorvolin:" + ContactFormRequest.class.getSimpleName();

    /**
     * The method argument is forwarded untouched; sibling classes use "httpGet" and "httpPost" as
     * values. Id 1057 is also the value StoreCreditRequest passes.
     */
    public ContactFormRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl, String method) {
        super(errorListener, params,  baseUrl, 1057, method);
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            ContactResponse resultCodeBean = gson.fromJson(actualResponse, ContactResponse.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
