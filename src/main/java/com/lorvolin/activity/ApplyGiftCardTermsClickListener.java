/*
 * Opens the e-gift terms and conditions screen from ApplyEGiftCardActivity with a plain intent
 * that carries no extras and expects no result.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class ApplyGiftCardTermsClickListener implements View.OnClickListener {

	ApplyGiftCardTermsClickListener(ApplyEGiftCardActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		Class class1 = EGiftTermsConditionActivity.class;
		Intent intent = new Intent(activity, class1);
		activity.startActivity(intent);
	}

	final ApplyEGiftCardActivity activity;
}
