/*
 * Carries out an address removal once the user confirms with Yes in the dialog from
 * RemoveAddressDialogRunnable. It dismisses the dialog and builds a RemoveAddress URL from the
 * address type, the address's uidx and the user id. It then sends that URL, with the same auth
 * name-value pairs used for loading addresses, to AddressService.removeAddress.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

import com.lorvolin.net.AddressService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/** Yes was clicked on the confirmation dialog. */
final class RemoveAddressYesListener implements DialogInterface.OnClickListener
{
    final RemoveAddressDialogRunnable runnable;

    /** 
     * Constructor.
     * @param runnable Runnable handler that hands this.
     */
    RemoveAddressYesListener(final RemoveAddressDialogRunnable runnable)
    {
        this.runnable = runnable;
    }
    
    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(final DialogInterface dialog, final int which)
    {
        dialog.dismiss();

        // The activity's intentType is switched to the removed address's type, so a later reload
        // through GetAddressesOkListener fetches that same type.
        runnable.activity.intentType = runnable.addressType;

        // addressType must not be null here; any value other than "shipping" is removed as a
        // billing address.
        if (runnable.addressType.equalsIgnoreCase("shipping"))
        {
            runnable.activity.addressUrl = "https://www.shop.example/mobile/tapi/accountapi/RemoveAddress?type=shipping&uidx="
                + runnable.address.getUidx() + "&userId="
                + runnable.activity.userId;
        }
        else
        {
            runnable.activity.addressUrl = "https://www.shop.example/mobile/tapi/accountapi/RemoveAddress?type=billing&uidx="
                + runnable.address.getUidx() + "&userId="
                + runnable.activity.userId;
        }

        final List<NameValuePair> list = new LinkedList<NameValuePair>();

        list.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        list.add(new BasicNameValuePair("Auth-Token", runnable.activity.authToken));
        list.add(new BasicNameValuePair("UserId", runnable.activity.userId));

        final AddressService service = new AddressService(runnable.activity);
        service.removeAddress(runnable.activity.addressUrl, list);
    }
}
