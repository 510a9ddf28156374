/*
 * Posts with id 1068 and parses the reply into UpdateCart, the same model UpdateCartRequest yields
 * over GET with id 1020. The result lands under "RESULTCODEBEAN" in the inherited bundle.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.UpdateCart;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class UpdateCartPostRequest extends HttpRequestTask {

    public final static String TAG73 = "com.lorvolin.Lorvolin:" + UpdateCartPostRequest.class.getSimpleName();

    public UpdateCartPostRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1068, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // For a null body no model is built, and response code 2 is set on the inherited result.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            UpdateCart resultCodeBean = gson.fromJson(actualResponse, UpdateCart.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
