package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.R;
import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.ManageAddress;

/**
 * Listener for the address item long click events
 */
final class ManageAddressItemLongClickListener implements AdapterView.OnItemLongClickListener
{
    /**
     * Pointer to the address activity
     */
    final ManageAddressActivity activity;
    
    /**
     * Pointer to the address model
     */
    final ManageAddress address;
    
    /**
     * Listener constructor
     * 
     * @param activity
     *            The parent activity
     * @param address
     *            A pointer to the address model
     */
    ManageAddressItemLongClickListener(
        ManageAddressActivity activity,
        ManageAddress address
    )
    {
        // The address model is captured once, so long-click positions must index the same list the
        // adapter shows.
        this.activity = activity;
        this.address = address;
    }

    /**
     * Handles the long click event
     */
    public final boolean onItemLongClick(
        AdapterView<?> parent,
        View view,
        int position,
        long id
    )
    {
        // Same index rule as a short click: the position must match the model's shipping address
        // list.
        CartShippingAddress addresses = (CartShippingAddress)address.getShippingAddressList().get(position);

        ManageAddressActivity.showAddressDialog(
        	activity,
        	"Alert",
        	activity.getString(R.string.delete_address),
        	addresses
        );

        // Returning true consumes the long click, so the ordinary item click does not also fire
        // and open the editor.
        return true;
    }
}
