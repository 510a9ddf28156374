/*
 * Sends a guest straight to ShippingAddressActivity with intentType fixed to "guestCheckout",
 * whatever type the sign-in screen holds. It forwards shipping country code, method, zip, country
 * name and promotion code. Unlike the create-account path, it sends no product id or review flag.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class SignInGuestCheckoutListener implements View.OnClickListener {
    final SignInActivity activity;

    SignInGuestCheckoutListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ShippingAddressActivity.class);
        intent.putExtra("intentType", "guestCheckout");
        intent.putExtra("shippingCountryCode=", activity.shippingCountryCode);
        intent.putExtra("shippingMethodId=", activity.shippingMethodId);
        intent.putExtra("shippingZipCode=", activity.shippingZipCode);
        intent.putExtra("shippingCountryName", activity.shippingCountryName);
        intent.putExtra("promotionCode", activity.promotionCode);
        activity.startActivity(intent);
    }
}
