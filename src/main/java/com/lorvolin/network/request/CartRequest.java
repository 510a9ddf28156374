/*
 * Loads a Cart through a GET with id 1019. onResponse converts the returned JSON to a Cart and
 * passes it on through the inherited bundle and result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.Cart;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class CartRequest extends HttpRequestTask {

    /**
     * Resolves to "com.lorvolin.Lorvolin:CartRequest".
     */
    public final static String TAG83 = "com.lorvolin.Lorvolin:" + CartRequest.class.getSimpleName();

    public CartRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1019, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // Only a non-null body is parsed. A null one records response code 2 on the result, and
        // setBundle is not called.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            Cart resultCodeBean = gson.fromJson(actualResponse, Cart.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
