/*
 * Covers gift-card work: loading e-gift-card, detail and lookup data, applying or removing a card,
 * confirming a card, editing, updating and removing a pre-order entry. Every public method sets
 * the inherited silent flag to false and hands runTask a new request that takes this service, the
 * params and the url. Results come back through handleResult, which reports operational codes 2
 * and 4 as errors and all others as successes.
 */
package com.lorvolin.net;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.network.request.AddToCartTask;
import com.lorvolin.network.request.ApplyRemoveGiftCardRequest;
import com.lorvolin.network.request.ContactFormRequest;
import com.lorvolin.network.request.EGiftCardDetailTask;
import com.lorvolin.network.request.EGiftCardLookupTask;
import com.lorvolin.network.request.EGiftCardTask;
import com.lorvolin.network.request.EditGiftCardTask;
import com.lorvolin.network.request.UpdateCartPostRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

import java.util.List;

import org.apache.http.NameValuePair;

public class GiftCardService extends BaseService {
	public static final String TAG = "com.lorvolin.Lorvolin:" + GiftCardService.class.getSimpleName();
    /**
     * handleResult reads this field with no null check, so it must be the non-null listener from
     * the constructor.
     */
    private ResponseListener transport = null;
    
    public GiftCardService (ResponseListener transport) {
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
    
    public final void getEGiftCard(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getEGiftCard");
        silent = false;
        runTask( new EGiftCardTask(this, params, url));
    }
    
    /**
     * apply is passed unchanged as the fourth constructor argument of ApplyRemoveGiftCardRequest,
     * so the caller's int is what selects that request's behaviour.
     */
    public final void showGiftCard(String url, List<NameValuePair> params, int apply) {
        Logger.logDebug(TAG, "showGiftCard");
        silent = false;
        runTask( new ApplyRemoveGiftCardRequest(this, params, url, apply));
    }
    
    public final void getEGiftCardDetail(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getEGiftCardDetail");
        silent = false;
        runTask( new EGiftCardDetailTask(this, params, url));
    }
    
    public final void getEGiftCardLookupData(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "getEGiftCardLookupData");
        silent = false;
        runTask( new EGiftCardLookupTask(this, params, url));
    }
    
    /**
     * The confirm step reuses AddToCartTask rather than a request specific to gift cards.
     */
    public final void postConfirmGiftCard(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "postConfirmGiftCard");
        silent = false;
        runTask( new AddToCartTask(this, params, url));
    }
    
    public final void editGiftCard(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "editGiftCard");
        silent = false;
        runTask( new EditGiftCardTask(this, params, url));
    }
    
    public final void updateGiftCard(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "updateGiftCard");
        silent = false;
        // Updating goes through UpdateCartPostRequest, a cart request, with the same params and
        // url.
        runTask( new UpdateCartPostRequest(this, params, url));
    }
    
    public final void removeGiftCardPreOrder(String url, List<NameValuePair> params) {
        Logger.logDebug(TAG, "removeGCPreOrder");
        silent = false;
        // The fourth argument is the literal string "httpPost", handed to ContactFormRequest as
        // given.
        runTask( new ContactFormRequest(this, params, url, "httpPost"));
    }
}
