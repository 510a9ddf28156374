/*
 * Retrieves ClearanceCategories by GET with the fixed id 1034. The constructor configures
 * HttpRequestTask. Given a non-null body, onResponse builds the model with Gson and passes it on
 * through the inherited bundle and result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.ClearanceCategories;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class ClearanceCategoriesRequest extends HttpRequestTask {

    public final static String TAG85 = "com.lorvolin.Lorvolin:" + ClearanceCategoriesRequest.class.getSimpleName();

    public ClearanceCategoriesRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1034, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Gson fills fields by name from the JSON. Keys without a matching field are skipped,
            // and fields with no key keep their defaults.
            ClearanceCategories resultCodeBean = gson.fromJson(actualResponse, ClearanceCategories.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);

        } else {
            result.setRequestResponseCode(2);
        }
    }

}
