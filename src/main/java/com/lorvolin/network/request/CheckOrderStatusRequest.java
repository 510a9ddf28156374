/*
 * Posts with id 1050 and turns a non-null reply into a CheckOrderStatusResponse. The object is
 * stored under "RESULTCODEBEAN" in the inherited bundle, which is then attached to the inherited
 * result. A null reply sets response code 2 instead.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.CheckOrderStatusResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class CheckOrderStatusRequest extends HttpRequestTask {

    public final static String TAG87 = "com.lorvolin.Lorvolin:" + CheckOrderStatusRequest.class.getSimpleName();

    public CheckOrderStatusRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1050, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            // Calling toString on a String returns that same string, so actualResponse holds
            // exactly what resultString holds.
            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            CheckOrderStatusResponse resultCodeBean = gson.fromJson(actualResponse, CheckOrderStatusResponse.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
