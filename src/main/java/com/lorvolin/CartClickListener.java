/*
 * Opens the cart when the action bar badge is tapped, hiding the keyboard first. REORDER_TO_FRONT
 * brings an existing cart screen forward instead of stacking another one.
 */
package com.lorvolin;

import android.content.Intent;
import android.view.View;

import com.lorvolin.activity.CartActivity;

final class CartClickListener implements View.OnClickListener {
	
	final BaseActivity activity;
	
	CartClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View arg0) {
		activity.hideKeyboard();
		final Intent intent;
		intent = new Intent(
				activity.getApplicationContext(), CartActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		activity.startActivity(intent);
	}
}
