package com.lorvolin.activity;

import android.app.AlertDialog;

import com.lorvolin.R;

/**
 * Shows a non-cancelable optional-upgrade dialog. Upgrade now opens the store through
 * UpgradeNowClickListener, and Later, through UpgradeLaterClickListener, records the time and
 * loads home data.
 */
final class UpgradeAlertRunnable implements Runnable {
	final HomeActivity activity;

	UpgradeAlertRunnable(final HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);

		builder.setCancelable(false)
				.setPositiveButton(activity.getString(R.string.upgrade_now),
						new UpgradeNowClickListener(this))
				.setNegativeButton(activity.getString(R.string.later), new UpgradeLaterClickListener(this))
				.setMessage(activity.getString(R.string.upgrade_message))
				.setTitle("Alert");

		final AlertDialog alertDialog = builder.create();
		// The user must pick one of the two buttons, because the back key cannot close the dialog.
		alertDialog.setCancelable(false);
		alertDialog.show();

	}
}
