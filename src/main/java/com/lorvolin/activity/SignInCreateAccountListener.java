/*
 * Opens CreateAccountActivity and forwards the sign-in screen's context: intent type, review flag,
 * shipping country code, method and zip, promotion code and product id. Keys such as
 * "shippingCountryCode=" include the trailing "=" and must be read back with exactly that
 * spelling.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class SignInCreateAccountListener implements View.OnClickListener {
    final SignInActivity activity;

    SignInCreateAccountListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, CreateAccountActivity.class);
        intent.putExtra("intentType", activity.intentType);
        intent.putExtra("reviewFlag", activity.reviewFlag);
        intent.putExtra("shippingCountryCode=", activity.shippingCountryCode);
        intent.putExtra("shippingMethodId=", activity.shippingMethodId);
        intent.putExtra("shippingZipCode=", activity.shippingZipCode);
        intent.putExtra("promotionCode", activity.promotionCode);
        intent.putExtra("productId", activity.productId);
        activity.startActivity(intent);
    }
}
