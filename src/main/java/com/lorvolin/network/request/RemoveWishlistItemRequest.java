/*
 * Runs a GET whose request id comes from the caller and parses the reply into RemoveFromWishlist.
 * It matches RemoveFromWishlistRequest, except that the id there is fixed at 1054. The model goes
 * into the inherited bundle under "RESULTCODEBEAN".
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.RemoveFromWishlist;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class RemoveWishlistItemRequest extends HttpRequestTask {

    public final static String TAG62 = "com.lorvolin.Lorvolin:" + RemoveWishlistItemRequest.class.getSimpleName();

    /**
     * The id argument is forwarded unchanged, so callers choose it for each request.
     */
    public RemoveWishlistItemRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl, int id) {
        super(errorListener, params, baseUrl, id, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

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
