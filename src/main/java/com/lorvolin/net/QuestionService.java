/*
 * Loads security questions and posts an answer, sending each outcome to the ResponseListener given
 * at construction. Both methods reset the inherited silent flag and pass a new request, built from
 * this service, the params and the url, to runTask.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.ManageSecurityQuestionsRequest;
import com.lorvolin.network.request.VerifyAddressResponseRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class QuestionService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + QuestionService.class.getSimpleName();
    private ResponseListener transport = null;
    
    public QuestionService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        // 2 and 4 go to onError, and the rest go to onSuccess.
        switch (result.getOperationalCode()) {
            case 2:
                transport.onError(result);
                break;
            case 4:
                transport.onError(result);
                break;
            default:
                transport.onSuccess(result);
                break;
        }
    }
    
    public final void getQuestions(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getQuestions");
        silent = false;
        // ManageSecurityQuestionsRequest is also what SecurityQuestionService.getSecurityQuestion
        // builds, so both services issue the same request type.
        runTask( new ManageSecurityQuestionsRequest(this, params, url));
    }
    
    public final void postQuestion(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "postQuestion");
        silent = false;
        // The post goes through VerifyAddressResponseRequest, with no extra code argument.
        runTask( new VerifyAddressResponseRequest(this, params, url));
    }
}
