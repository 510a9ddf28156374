/*
 * Handles the Yes button of the delete-address confirmation built by
 * ManageAddressDeleteConfirmRunnable. It closes the dialog, builds the removal URL from the chosen
 * address's uidx and the activity's userId, and hands that URL and a list of auth pairs to a new
 * AddressService. The URL is written into the activity's addressesUrl field, so it replaces
 * whatever URL that field last held.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

import com.lorvolin.net.AddressService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Positive listener for the delete address dialog
 */
final class DeleteAddressPositiveListener implements DialogInterface.OnClickListener
{
    /**
     * Pointer to the parent creating this listener
     */
    final ManageAddressDeleteConfirmRunnable parent;
    
    /**
     * Constructor for the listener
     * 
     * @param parent
     *            Pointer to the parent creating this listener
     */
    DeleteAddressPositiveListener(ManageAddressDeleteConfirmRunnable parent)
    {
        this.parent = parent;
    }

    /**
     * Handler for the dialog onclick events
     */
    public final void onClick(
        DialogInterface dialog,
        int which
    )
    {
        // The dialog is dismissed before the request is built, so it is already gone when
        // AddressService is called.
        dialog.dismiss();
        
        // The uidx and userId are appended as they are, with no encoding, and the address comes
        // from the confirm runnable that opened this dialog.
        parent.activity.addressesUrl = "https://www.shop.example/mobile/tapi/accountapi/RemoveAddress"+
                                       "?type=shipping"+
                                       "&uidx="+
                                       parent.address.getUidx()+
                                       "&userId="+
                                       parent.activity.userId;

        // The LinkedList keeps insertion order, so AddressService receives the pairs in the order
        // Authorization, Auth-Token, UserId.
        List<NameValuePair> params2 = new LinkedList<NameValuePair>();
        params2.add(new BasicNameValuePair("Authorization", "ApiAuth"));
        params2.add(new BasicNameValuePair("Auth-Token", parent.activity.authToken));
        params2.add(new BasicNameValuePair("UserId", parent.activity.userId));

        AddressService service = new AddressService(parent.activity);
        service.removeAddress(parent.activity.addressesUrl, params2);       
    }
}
