/*
 * Sends a GET with the fixed id 1036. When the response text is non-null, it converts the text
 * with Gson and stores the ContactUs object in the inherited bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ContactUs;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ContactUsRequest extends HttpRequestTask {

    public final static String TAG89 = "com.lorvolin.Lorvolin:" + ContactUsRequest.class.getSimpleName();

    public ContactUsRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1036, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // A body that is the JSON literal null makes Gson return null, which is then stored
            // under the key as is.
            ContactUs resultCodeBean = gson.fromJson(actualResponse, ContactUs.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
