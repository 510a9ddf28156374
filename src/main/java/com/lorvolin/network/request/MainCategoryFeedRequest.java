/*
 * Sends a GET with id 1004 and parses the reply into MainCategory. MainCategoryListRequest (1003)
 * and MainCategoryRequest (1005) produce the same model, so among the three only the id differs.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.MainCategory;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class MainCategoryFeedRequest extends HttpRequestTask {

    /**
     * Resolves to "com.lorvolin.Lorvolin:MainCategoryFeedRequest".
     */
    public final static String TAG84 = "com.lorvolin.Lorvolin:" + MainCategoryFeedRequest.class.getSimpleName();

    public MainCategoryFeedRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1004, "httpGet");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        // A null body skips parsing and marks the inherited result with code 2.
        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            MainCategory resultCodeBean = gson.fromJson(actualResponse, MainCategory.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
