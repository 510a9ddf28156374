/*
 * Posts with id 1049 and decodes the reply into VerifyAddressResponse. The object is put under
 * "RESULTCODEBEAN" in the inherited bundle, and the bundle is attached to the inherited result.
 * Compared with VerifyAddressRequest, only the id and the model type differ.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.VerifyAddressResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class VerifyAddressResponseRequest extends HttpRequestTask {

    public final static String TAG77 = "com.lorvolin.Lorvolin:" + VerifyAddressResponseRequest.class.getSimpleName();

    public VerifyAddressResponseRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1049, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // A null body skips Gson entirely and records response code 2 on the inherited result.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            VerifyAddressResponse resultCodeBean = gson.fromJson(actualResponse, VerifyAddressResponse.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
