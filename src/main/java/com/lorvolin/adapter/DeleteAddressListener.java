/*
 * Passes the tapped row's address, with the delete prompt text and intentType, to the owning
 * activity's runAddressAction.
 */
package com.lorvolin.adapter;

import android.view.View;

import com.lorvolin.R;
import com.lorvolin.activity.CartAddressListActivity;
import com.lorvolin.model.CartShippingAddress;

final class DeleteAddressListener implements View.OnClickListener {

	final CartAddressAdapter adapter;
	final int position;

	DeleteAddressListener(final CartAddressAdapter adapter, final int position) {
		
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(final View v) {

		// The adapter's activity must be a CartAddressListActivity, as the cast below fails for
		// any other type.
		CartShippingAddress selectedAddressObj = adapter.addresses.get(position);
		((CartAddressListActivity) adapter.activity).runAddressAction("Alert",
				adapter.activity.getString(R.string.delete_address),
				selectedAddressObj, adapter.intentType);
	}
}
