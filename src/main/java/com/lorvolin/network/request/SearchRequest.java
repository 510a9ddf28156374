/*
 * Sends a GET with id 1001 and converts the returned JSON into a Search object, placed under
 * "RESULTCODEBEAN" in the inherited bundle.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.Search;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class SearchRequest extends HttpRequestTask {

    /**
     * Resolves to "com.lorvolin.Lorvolin:SearchRequest".
     */
    public final static String TAG66 = "com.lorvolin.Lorvolin:" + SearchRequest.class.getSimpleName();

    public SearchRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1001, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // Parsing happens only for a non-null body. Otherwise response code 2 is recorded, and
        // setBundle is skipped.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            Search resultCodeBean = gson.fromJson(actualResponse, Search.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
