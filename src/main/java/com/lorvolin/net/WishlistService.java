/*
 * Loads the wishlist and removes items from it, relaying each outcome to the ResponseListener
 * given to the constructor. getWishlist always clears the inherited silent flag, while
 * removeFromWishlist lets the caller choose it. handleResult sends codes 2 and 4 to onError and
 * all others to onSuccess.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.RemoveWishlistItemRequest;
import com.lorvolin.network.request.WishlistRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class WishlistService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + WishlistService.class.getSimpleName();
    private ResponseListener transport = null;
    
    public WishlistService (ResponseListener transport) {
        super (transport);
        this.transport = transport;
    }
    
    @Override
    protected final void handleResult (OperationalResult result) {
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
    
    public final void getWishlist(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getWishlist");
        silent = false;
        runTask( new WishlistRequest(this, params, url));
    }
    
    public final void removeFromWishlist(String url, List<NameValuePair> params, boolean post, int requestCode) {
        Logger.logDebug(TAG, "removeFromWishlist");
        // The post argument is copied into silent before runTask. Passing true therefore leaves
        // silent set on this instance until another method overwrites it.
        silent = post;
        // requestCode is passed through unchanged as the fourth argument.
        runTask( new RemoveWishlistItemRequest(this, params, url, requestCode));
    }
}
