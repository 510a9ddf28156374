/*
 * On click, opens DisclaimerActivity from the cart screen with no extras and without waiting for a
 * result.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

	class DisclaimerClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		DisclaimerClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			Intent disclaimer = new Intent(cartActivity, DisclaimerActivity.class);
			cartActivity.startActivity(disclaimer);
		}

	}
