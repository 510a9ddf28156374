/*
 * Checks the cart screen before checkout, then takes one of two paths. A user with no email who is
 * not checking out as a guest goes to sign-in, carrying the shipping choices. Anyone else sees the
 * payment section revealed in place. Each failed check shows a long toast and stops, and the
 * checks run in a fixed order.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.CartModel;

	class CheckoutClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		CheckoutClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			// The shipping-method layout must be visible before anything else is checked. A
			// visible disclaimer must be ticked next.
			if (cartActivity.shippingMethodLayout.getVisibility() != View.VISIBLE) {
				Toast.makeText(cartActivity, R.string.shipping_option_validation, Toast.LENGTH_LONG).show();
			} else if (cartActivity.disclaimerLayout.getVisibility() == View.VISIBLE && !cartActivity.disclaimerCheckBox.isChecked()) {
				Toast.makeText(cartActivity, R.string.disclaimer_validation, Toast.LENGTH_LONG).show();
			} else {
				cartActivity.hideKeyboard();
				// Sign-in opens only when there is no stored email and guest checkout is off. The
				// extras carry the shipping country code, method, zip, country name and any
				// promotion code, but not the 'none' label.
				if (cartActivity.emailAddress == null && !cartActivity.guestCheckout) {
					Intent signIn = new Intent(cartActivity, SignInActivity.class);
					signIn.putExtra("intentType", "cartActivity");
					signIn.putExtra("shippingCountryCode=", cartActivity.shippingCountryCode);
					signIn.putExtra("shippingMethodId=", cartActivity.shippingMethodId);
					signIn.putExtra("shippingZipCode=", cartActivity.shippingZipCode);
					signIn.putExtra("shippingCountryName", cartActivity.defaultCountry);
					String promotionCode = cartActivity.promotionButton.getText().toString().trim();
					if (promotionCode != null && !promotionCode.equalsIgnoreCase(cartActivity.getString(R.string.none))) {
						signIn.putExtra("promotionCode", promotionCode);
					}
					cartActivity.startActivity(signIn);
				} else {
					cartActivity.purchaseButton.setVisibility(View.GONE);
					cartActivity.paymentLayout.setVisibility(View.VISIBLE);
					CartModel cart = cartActivity.cart.getCartModels();
					cartActivity.updateAddressViews(cart, cartActivity.countrySpinner, cartActivity.shipAddressValueView, cartActivity.billAddressValueView, cartActivity.paypalWarningView, cartActivity.paymentSpinner);
				}
			}

		}

	}
