/*
 * Handles taps on the action bar logo: it hides the keyboard and brings HomeActivity forward with
 * REORDER_TO_FRONT, tagging the intent with an intentType extra of "baseActivity".
 */
package com.lorvolin;

import android.content.Intent;
import android.view.View;

import com.lorvolin.activity.HomeActivity;

final class HomeClickListener implements View.OnClickListener {
	
	final BaseActivity activity;

	HomeClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View arg0) {
		activity.hideKeyboard();
		final Intent intent = new Intent(
				activity.getApplicationContext(), HomeActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
		intent.putExtra("intentType", "baseActivity");
		activity.startActivity(intent);
	}
}
