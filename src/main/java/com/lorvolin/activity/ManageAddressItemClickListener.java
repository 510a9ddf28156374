package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.CartShippingAddress;
import com.lorvolin.model.ManageAddress;

/**
 * Listener for the manage address activity 
 */
final class ManageAddressItemClickListener implements AdapterView.OnItemClickListener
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
     * Constructor
     * 
     * @param activity
     *            Pointer to the address activity
     * @param address
     *            Pointer to the address model
     */
    ManageAddressItemClickListener(
        ManageAddressActivity activity,
        ManageAddress address
    )
    {
        // The address model is captured once, when the listener is built, so click positions must
        // index the same list the adapter shows.
        this.activity = activity;
        this.address = address;
    }

    /**
     * Handler to start the multiple address activity with a given address item clicked
     */
    public final void onItemClick(
        AdapterView<?> parent,
        View view,
        int position,
        long id
    )
    {
        // The position indexes the model's shipping address list directly, so list order must stay
        // in step with the adapter rows.
        CartShippingAddress addresses = (CartShippingAddress)address.getShippingAddressList().get(position);
        Intent intent = new Intent(activity, MultipleAddressActivity.class);
        // The address is passed as an intent extra, so CartShippingAddress must remain
        // Serializable or Parcelable.
        intent.putExtra("addressObject", addresses);
        activity.startActivity(intent);
    }

}
