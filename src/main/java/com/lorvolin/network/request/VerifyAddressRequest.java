/*
 * Posts with id 1045 and parses the reply into VerifyAddress, stored in the inherited bundle under
 * "RESULTCODEBEAN". VerifyAddressResponseRequest follows the same steps with id 1049 and a
 * different model.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.VerifyAddress;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class VerifyAddressRequest extends HttpRequestTask {

    /**
     * Evaluates to "com.lorvolin.Lorvolin:VerifyAddressRequest".
     */
    public final static String TAG76 = "com.lorvolin.Lorvolin:" + VerifyAddressRequest.class.getSimpleName();

    public VerifyAddressRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1045, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException, which leaves the bundle
            // unchanged.
            VerifyAddress resultCodeBean = gson.fromJson(actualResponse, VerifyAddress.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
