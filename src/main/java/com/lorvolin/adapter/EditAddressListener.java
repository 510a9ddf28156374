/*
 * Opens CartMultipleAddressActivity to edit the tapped address, passing the address object and
 * intentType.
 */
package com.lorvolin.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvolin.Constants;
import com.lorvolin.activity.CartMultipleAddressActivity;
import com.lorvolin.model.CartShippingAddress;

final class EditAddressListener implements View.OnClickListener {

	final CartAddressAdapter adapter;
	final int position;
	
	EditAddressListener(final CartAddressAdapter adapter, final int position) {
		
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public final void onClick(final View v) {

		CartShippingAddress selectedAddressObj = adapter.addresses.get(position);

		Intent intent = new Intent(adapter.activity, CartMultipleAddressActivity.class);

		intent.putExtra("addressObject", selectedAddressObj);

		// Both branches put the same intentType extra and differ only in request code. A
		// case-insensitive "shipping" uses SHIPPING_ADDRESS_CODE, and anything else, null
		// included, uses BILLING_ADDRESS_CODE, so the result returns to the adapter's activity
		// under that code.
		if (adapter.intentType != null && adapter.intentType.equalsIgnoreCase("shipping")) {

			intent.putExtra("intentType", adapter.intentType);
			adapter.activity.startActivityForResult(intent, Constants.SHIPPING_ADDRESS_CODE);
		} else {

			intent.putExtra("intentType", adapter.intentType);
			adapter.activity.startActivityForResult(intent, Constants.BILLING_ADDRESS_CODE);
		}
	}
}
