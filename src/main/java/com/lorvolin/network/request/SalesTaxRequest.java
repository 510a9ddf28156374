/*
 * Sends a GET with id 1023 and decodes a non-null reply into SalesTax. The object is placed in the
 * inherited bundle under "RESULTCODEBEAN", and the bundle is then attached to the inherited
 * result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.SalesTax;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class SalesTaxRequest extends HttpRequestTask {

    public final static String TAG65 = "com.lorvolin.Lorvolin:" + SalesTaxRequest.class.getSimpleName();

    public SalesTaxRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1023, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Gson maps JSON keys to SalesTax fields by name. Unknown keys are ignored, and
            // missing ones leave their fields at the defaults.
            SalesTax resultCodeBean = gson.fromJson(actualResponse, SalesTax.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
