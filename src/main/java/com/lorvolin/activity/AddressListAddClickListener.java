/*
 * Opens the address entry screen (CartMultipleAddressActivity) from the address list. It forwards
 * the list's intentType and picks the request code from it: 1027 for shipping, 1028 otherwise.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/** Click listener for adding an address. */
final class AddressListAddClickListener implements View.OnClickListener
{
    final CartAddressListActivity activity;

    /** 
     * Constructor.
     * @param activity Activity invoking the listener.
     */
    AddressListAddClickListener(final CartAddressListActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(final View v)
    {
        final Intent intent = new Intent(activity, CartMultipleAddressActivity.class);
        // A null intentType, or any value other than "shipping" (compared ignoring case), takes
        // the billing branch. Both branches pass the same extra, so only the request code differs.
        if (activity.intentType != null && activity.intentType.equalsIgnoreCase("shipping"))
        {
            intent.putExtra("intentType", activity.intentType);
            activity.startActivityForResult(intent, 1027);
        }
        else
        {
            intent.putExtra("intentType", activity.intentType);
            activity.startActivityForResult(intent, 1028);
        }
    }
}
