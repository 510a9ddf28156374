/*
 * Posts with id 1048 and turns the reply into an UpdateQuestionResponse. The object is put into
 * the inherited bundle under "RESULTCODEBEAN", and the bundle is attached to the inherited result.
 * A null reply sets response code 2 instead.
 */
package com.lorvolin.network.request;

import com.google.gson.Gson;
import com.lorvolin.model.UpdateQuestionResponse;
import com.lorvolin.listener.ErrorListener;
import com.lorvolin.network.HttpRequestTask;

import java.util.List;

import org.apache.http.NameValuePair;

public class UpdateQuestionRequest extends HttpRequestTask {

    /**
     * Yields "com.lorvolin.Lorvolin:UpdateQuestionRequest", because getSimpleName omits the
     * package.
     */
    public final static String TAG74 = "com.lorvolin.Lorvolin:" + UpdateQuestionRequest.class.getSimpleName();

    public UpdateQuestionRequest(ErrorListener errorListener, List<NameValuePair> params, String baseUrl) {
        super(errorListener, params,  baseUrl, 1048, "httpPost");
        resultHandler = this;
    }

    @Override
    protected final void onResponse(String resultString) {

        if (resultString != null) {

            final String actualResponse=resultString.toString();

            final Gson gson = new Gson();
            // Fields of UpdateQuestionResponse are filled by matching JSON key names, and absent
            // keys leave their defaults.
            UpdateQuestionResponse resultCodeBean = gson.fromJson(actualResponse, UpdateQuestionResponse.class);

            bundle.putSerializable("RESULTCODEBEAN",resultCodeBean);
            result.setBundle(bundle);
            
        } else {
            result.setRequestResponseCode(2);
        }
    }

}
