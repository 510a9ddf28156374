/*
 * Sends a GET with id 1020, decodes the reply into UpdateCart and stores it under "RESULTCODEBEAN"
 * in the inherited bundle. UpdateCartPostRequest does the same over POST with id 1068.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.UpdateCart;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class UpdateCartRequest extends HttpRequestTask {

    public final static String TAG72 = "com.lorvolin.Lorvolin:" + UpdateCartRequest.class.getSimpleName();

    public UpdateCartRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1020, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, so this method stores nothing
            // and sets no code.
            UpdateCart resultCodeBean = gson.fromJson(actualResponse, UpdateCart.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
