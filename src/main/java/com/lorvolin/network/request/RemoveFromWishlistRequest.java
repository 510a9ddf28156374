/*
 * Issues a GET with the fixed id 1054 and turns the JSON reply into RemoveFromWishlist, the same
 * model RemoveWishlistItemRequest produces. The object is kept under "RESULTCODEBEAN" in the
 * inherited bundle.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.RemoveFromWishlist;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class RemoveFromWishlistRequest extends HttpRequestTask {

    /**
     * Yields "com.lorvolin.Lorvolin:RemoveFromWishlistRequest".
     */
    public final static String TAG78 = "com.lorvolin.Lorvolin:" + RemoveFromWishlistRequest.class.getSimpleName();

    public RemoveFromWishlistRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1054, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // A null reply is not parsed; the inherited result gets response code 2 and no bundle.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            RemoveFromWishlist resultCodeBean = gson.fromJson(actualResponse, RemoveFromWishlist.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);

        } else {
            result.setRequestResponseCode(2);
        }
    }

}
