/*
 * Fetches customer favorites and home-screen data for the ResponseListener passed to the
 * constructor. Its handleResult sets the shared static AppState.useActivityAlert to true before
 * dispatching by operational code, the opposite of what CategoryService writes.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.CustomerFavoriteTask;
import com.lorvolin.network.request.HomeDataRequest;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class FavoriteService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + FavoriteService.class.getSimpleName();
    private ResponseListener transport = null;
    
    public FavoriteService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
        // Assigned before the switch, so the listener's callback already sees true.
        AppState.useActivityAlert = true;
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
    
    public final void getCustomerFavorite(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getCustomerFavorite");
        silent = false;
        runTask( new CustomerFavoriteTask(this, params, url));
    }
    
    public final void getHomeData(String url, List<NameValuePair> params, boolean post) {
        Logger.logDebug(TAG, "getHomeData");
        // Only this method lets the caller pick silent. The boolean argument is copied into the
        // inherited field instead of the false that getCustomerFavorite uses, and the assignment
        // comes before runTask so the task starts with it.
        silent = post;
        runTask(new HomeDataRequest(this, params, url));
    }
}
