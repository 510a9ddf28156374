/*
 * Sends a request with id 1021 and a method string chosen by the caller. It parses the reply into
 * RemoveFromCart and stores it in the inherited bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.RemoveFromCart;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class RemoveFromCartRequest extends HttpRequestTask {

    public final static String TAG61 = "com.lorvolin.Lorvolin:" + RemoveFromCartRequest.class.getSimpleName();

    /**
     * Unlike most sibling classes, the HTTP method is not fixed here; the method string is
     * forwarded to HttpRequestTask as is.
     */
    public RemoveFromCartRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl, String method) {
        super(errorListener, params,  baseUrl, 1021, method);
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            RemoveFromCart resultCodeBean = gson.fromJson(actualResponse, RemoveFromCart.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
