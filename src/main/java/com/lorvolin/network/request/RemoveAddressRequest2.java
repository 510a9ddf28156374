/*
 * Sends a GET with id 1042 and decodes the reply into a RemoveAddress, which goes into the
 * inherited bundle under "RESULTCODEBEAN". A null reply yields response code 2 instead.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.RemoveAddress;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class RemoveAddressRequest2 extends HttpRequestTask{

    /**
     * Evaluates to "com.lorvolin.Lorvolin:RemoveAddressRequest2".
     */
    public final static String TAG60 = "com.lorvolin.Lorvolin:" + RemoveAddressRequest2.class.getSimpleName();

    /**
     * The constructor takes no id or method argument, so every instance uses 1042 and "httpGet".
     */
    public RemoveAddressRequest2(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params, baseUrl, 1042, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            RemoveAddress resultCodeBean = gson.fromJson(actualResponse, RemoveAddress.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);


        } else {
            result.setRequestResponseCode(2);
        }
    }

}
