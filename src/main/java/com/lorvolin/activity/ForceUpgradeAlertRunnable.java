/*
 * Shows a blocking upgrade dialog on the home screen. Its only button sends the user to the store
 * through ForceUpgradeNowClickListener, and there is no later or cancel option.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

import com.lorvolin.R;

final class ForceUpgradeAlertRunnable implements Runnable {
	final HomeActivity activity;

	ForceUpgradeAlertRunnable(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCancelable(false)
				.setPositiveButton(activity.getString(R.string.upgrade_now),
						new ForceUpgradeNowClickListener(this))
				.setMessage(activity.getString(R.string.force_upgrade_message))
				.setTitle("Alert");

		final AlertDialog alertDialog = builder.create();
		// Non-cancelable, so the back key cannot close it and the user must press the upgrade
		// button.
		alertDialog.setCancelable(false);
		alertDialog.show();

	}
}
