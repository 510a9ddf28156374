/*
 * Posts with id 1037 and parses the reply into ContactResponse, the same model that
 * ContactFormRequest and ContactResponseRequest produce. All three store it under "RESULTCODEBEAN"
 * in the inherited bundle.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ContactPostRequest extends HttpRequestTask {

    public final static String TAG90 = "com.lorvolin.Lorvolin:" + ContactPostRequest.class.getSimpleName();

    public ContactPostRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1037, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // With a null body nothing is parsed, and response code 2 is recorded on the inherited
        // result.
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
