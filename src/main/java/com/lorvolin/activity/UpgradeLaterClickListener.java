package com.lorvolin.activity;

import android.content.DialogInterface;

import com.lorvolin.util.PreferenceStore;

import java.util.Calendar;

/**
 * Handles Later in the optional-upgrade dialog. It saves the current time under updateLaterTime in
 * config preferences and then calls loadHomeData so the home screen carries on.
 */
final class UpgradeLaterClickListener implements DialogInterface.OnClickListener {
	final UpgradeAlertRunnable upgradeTask;

	UpgradeLaterClickListener(final UpgradeAlertRunnable upgradeTask) {
		this.upgradeTask = upgradeTask;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {

		dialog.dismiss();

		// Stored as epoch milliseconds, the same scale as System.currentTimeMillis.
		final Calendar c = Calendar.getInstance();
		final long currentTime = c.getTimeInMillis();

		// Remember when the user postponed the upgrade
		PreferenceStore.saveLong(PreferenceStore.getConfigPreferences(),
				"updateLaterTime", currentTime);

		// Called only after the time is saved, so anything the load triggers sees the new
		// updateLaterTime.
		upgradeTask.activity.loadHomeData();

	}
}
