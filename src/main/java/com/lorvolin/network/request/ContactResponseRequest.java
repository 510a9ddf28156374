/*
 * Fetches a ContactResponse by GET with id 1056; it differs from ContactPostRequest only in the id
 * and the method string. onResponse parses a non-null body with Gson and stores the model in the
 * inherited bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ContactResponseRequest extends HttpRequestTask {

    public final static String TAG71 = "com.lorvolin.Lorvolin:" + ContactResponseRequest.class.getSimpleName();

    public ContactResponseRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1056, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            ContactResponse resultCodeBean = gson.fromJson(actualResponse, ContactResponse.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            // Without this call, the parsed model would sit in the bundle without being attached
            // to the result.
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
