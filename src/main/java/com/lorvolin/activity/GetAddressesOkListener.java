/*
 * Handles the OK button on the message dialog built by AddressMessageDialogRunnable by reloading
 * the user's address list. It dismisses the dialog, then builds the GetUsersAllAddresses URL for
 * the activity's user and current address type. The URL is stored on the activity as addressUrl
 * and passed, with auth name-value pairs, to AddressService.getAllAddressData.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

import com.lorvolin.net.AddressService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** OK button clicked. */
final class GetAddressesOkListener implements DialogInterface.OnClickListener
{
    final AddressMessageDialogRunnable runnable;

    /** 
     * Constructor.
     * @param runnable Runnable handler that will handle the click.
     */
    GetAddressesOkListener(final AddressMessageDialogRunnable runnable)
    {
        this.runnable = runnable;
    }
    
    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();

        // A null intentType, or any value other than "shipping", requests billing addresses; e.g.
        // userId 17 gives ...?userId=17&type=billing.
        if (runnable.activity.intentType != null && runnable.activity.intentType.equalsIgnoreCase("shipping"))
        {
            runnable.activity.addressUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId=" 
                + runnable.activity.userId
                + "&type=shipping";
        }
        else
        {
            runnable.activity.addressUrl = "https://www.shop.example/mobile/tapi/accountapi/GetUsersAllAddresses?userId=" 
                + runnable.activity.userId
                + "&type=billing";
        }

        final List<NameValuePair> list = new LinkedList<NameValuePair>();
        
        // The pairs carry the fixed value "ApiAuth" plus the activity's auth token and user id,
        // the same set RemoveAddressYesListener sends.
        list.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        list.add(new BasicNameValuePair("Auth-Token", runnable.activity.authToken));
        list.add(new BasicNameValuePair("UserId", runnable.activity.userId));
        
        final AddressService service = new AddressService(runnable.activity);
        service.getAllAddressData(runnable.activity.addressUrl, list);
    }
}
