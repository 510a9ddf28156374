/*
 * Sends a GET with id 1003 and turns the JSON into a MainCategory. It passes the object on in the
 * inherited bundle under "RESULTCODEBEAN", and that bundle is attached to the inherited result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.MainCategory;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class MainCategoryListRequest extends HttpRequestTask {

    public final static String TAG82 = "com.lorvolin.Lorvolin:" + MainCategoryListRequest.class.getSimpleName();

    public MainCategoryListRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1003, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            // A new Gson instance is created for every response rather than shared between calls.
            final Gson gson = new Gson();
            MainCategory resultCodeBean = gson.fromJson(actualResponse, MainCategory.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
