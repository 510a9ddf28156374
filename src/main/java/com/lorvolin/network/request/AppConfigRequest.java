/*
 * Performs a GET through HttpRequestTask with the fixed id 998. onResponse turns a non-null body
 * into an AppConfig with Gson, stores it in the inherited bundle under "RESULTCODEBEAN" and
 * attaches that bundle to the inherited result.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.AppConfig;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class AppConfigRequest extends HttpRequestTask{

    /**
     * Evaluates to "com.lorvolin.Lorvolin:AppConfigRequest", because getSimpleName drops the
     * package.
     */
    public final static String TAG79 = "com.lorvolin.Lorvolin:" + AppConfigRequest.class.getSimpleName();

    public AppConfigRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params, baseUrl, 998, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            AppConfig resultCodeBean = gson.fromJson(actualResponse, AppConfig.class);


            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);


        } else {
            // Reached only for a null body, so the bundle is never filled or attached on this
            // path.
            result.setRequestResponseCode(2);
        }
    }

}
