/*
 * Runs a GET whose id the caller supplies and parses the reply into SignIn. It then overwrites the
 * token with the value held in AppState.authToken and stores the object under "RESULTCODEBEAN" in
 * the inherited bundle. A null reply sets response code 2, and AppState is not read at all.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.util.AppState;
import com.lorvolin.model.SignIn;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class SignInRequest extends HttpRequestTask {

    public final static String TAG68 = "com.lorvolin.Lorvolin:" + SignInRequest.class.getSimpleName();

    public SignInRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl, int id) {
        super(errorListener, params, baseUrl, id, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {


            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // The setToken call below needs this to be non-null, so the body must hold a JSON
            // object. A body of literal null would make that call throw NullPointerException.
            SignIn resultCodeBean = gson.fromJson(actualResponse, SignIn.class);
            // The token is set from AppState.authToken after parsing, not taken from the response
            // body.
            resultCodeBean.setToken(AppState.authToken);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);

        } else {
            result.setRequestResponseCode(2);
        }
    }

}
