/*
 * Posts the given parameters with id 1055 and "httpPost", then decodes the reply as a
 * ChangePasswordResponse kept in the inherited bundle under "RESULTCODEBEAN". Apart from the
 * method string, the id and the model type, the flow matches the GET requests beside it.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ChangePasswordResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ChangePasswordRequest extends HttpRequestTask {

    public final static String TAG86 = "com.lorvolin.Lorvolin:" + ChangePasswordRequest.class.getSimpleName();

    public ChangePasswordRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1055, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            ChangePasswordResponse resultCodeBean = gson.fromJson(actualResponse, ChangePasswordResponse.class);

            // Whoever reads the bundle must fetch the object with this exact key.
            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
