/*
 * Sends a GET with id 1035 and parses the JSON reply into a Clearance, stored under
 * "RESULTCODEBEAN" in the inherited bundle.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.Clearance;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ClearanceRequest extends HttpRequestTask {

    /**
     * Yields "com.lorvolin.Lorvolin:ClearanceRequest".
     */
    public final static String TAG88 = "com.lorvolin.Lorvolin:" + ClearanceRequest.class.getSimpleName();

    public ClearanceRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1035, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            Clearance resultCodeBean = gson.fromJson(actualResponse, Clearance.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            // Reached only when the body is null. The result then carries code 2, and no bundle is
            // attached.
            result.setRequestResponseCode(2);
        }
    }

}
