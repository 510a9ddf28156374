/*
 * Click handler that returns the applied store credit to the calling screen in the "storeCredit"
 * extra under result code 1059, then closes the activity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class ApplyStoreCreditDoneListener implements android.view.View.OnClickListener {

	ApplyStoreCreditDoneListener(ApplyStoreCreditActivity applystorecreditactivity) {
		activity = applystorecreditactivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.putExtra("storeCredit", activity.appliedCredit);
		activity.setResult(1059, intent);
		activity.finish();
	}

	final ApplyStoreCreditActivity activity;
}
