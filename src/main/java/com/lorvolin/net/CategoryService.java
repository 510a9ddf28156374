/*
 * Loads the main category list and submits a subscription request, reporting both outcomes to the
 * ResponseListener given at construction. Unlike most sibling services, its handleResult also
 * writes the shared static AppState.useActivityAlert flag before dispatching on the operational
 * code.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.ContactResponseRequest;
import com.lorvolin.network.request.MainCategoryListRequest;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class CategoryService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + CategoryService.class.getSimpleName();
    private ResponseListener transport = null;
    
    public CategoryService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        // Set before the listener runs, so code inside onError or onSuccess already reads false.
        // FavoriteService sets the same static field to true, so whichever of the two handled a
        // result last decides its value.
        AppState.useActivityAlert = false;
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
    
    public final void getCategoryData(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getCategoryData");
        silent = false;
        runTask( new MainCategoryListRequest(this, params, url));
    }
    
    public final void subscribe(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "subscribe");
        silent = false;
        runTask( new ContactResponseRequest(this, params, url));
    }
}
