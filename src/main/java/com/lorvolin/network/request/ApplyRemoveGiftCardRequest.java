/*
 * Sends a GET and decodes the reply into an ApplyRemoveGiftCard, which goes into the inherited
 * bundle under "RESULTCODEBEAN". Most sibling requests fix their id, but here the caller supplies
 * it, so different callers can use different ids with the same parsing.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ApplyRemoveGiftCard;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ApplyRemoveGiftCardRequest extends HttpRequestTask {

    public final static String TAG80 = "com.lorvolin.Lorvolin:" + ApplyRemoveGiftCardRequest.class.getSimpleName();

    /**
     * The id argument goes to HttpRequestTask unchanged, with "httpGet" as the method.
     */
    public ApplyRemoveGiftCardRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl, int id) {
        super(errorListener, params, baseUrl, id, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            ApplyRemoveGiftCard resultCodeBean = gson.fromJson(actualResponse, ApplyRemoveGiftCard.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
