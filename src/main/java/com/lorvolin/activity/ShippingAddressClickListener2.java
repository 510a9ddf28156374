package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/**
 * Opens CartMultipleAddressActivity for the shipping address. It passes the activity's current
 * shippingAddress and guestCheckout flag with intentType shipping.
 */
final class ShippingAddressClickListener2 implements View.OnClickListener {

	final AddressVerificationActivity activity;

	ShippingAddressClickListener2(
			final AddressVerificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View view) {
		final Intent intent = new Intent(activity,
				CartMultipleAddressActivity.class);
		intent.putExtra("addressObject", activity.shippingAddress);
		intent.putExtra("intentType", "shipping");
		intent.putExtra("guestCheckout", activity.guestCheckout);
		// The result comes back to the activity under request code 1027.
		activity.startActivityForResult(intent, 1027);
	}
}
