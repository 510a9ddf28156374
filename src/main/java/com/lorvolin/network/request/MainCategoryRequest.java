/*
 * Sends a GET with id 1005 and decodes a non-null reply into MainCategory. It stores the object
 * under "RESULTCODEBEAN" in the inherited bundle, then attaches that bundle to the inherited
 * result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.MainCategory;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class MainCategoryRequest extends HttpRequestTask {

    public final static String TAG70 = "com.lorvolin.Lorvolin:" + MainCategoryRequest.class.getSimpleName();

    public MainCategoryRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1005, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Malformed JSON makes Gson throw JsonSyntaxException here, so this method sets
            // neither the bundle nor the response code.
            MainCategory resultCodeBean = gson.fromJson(actualResponse, MainCategory.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
