package com.lorvolin.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvolin.R;

/**
 * Handles Upgrade now in the optional-upgrade dialog. It opens the play resource link with this
 * app's package name appended. If no app can take that link, it opens the play_url web link
 * instead. Unlike Later, it neither saves a time nor calls loadHomeData.
 */
final class UpgradeNowClickListener implements DialogInterface.OnClickListener {
	final UpgradeAlertRunnable upgradeTask;

	UpgradeNowClickListener(final UpgradeAlertRunnable upgradeTask) {
		this.upgradeTask = upgradeTask;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		// Appended directly, with no separator, to both link strings.
		final String appPackageName = upgradeTask.activity.getPackageName();
		try {
			upgradeTask.activity.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse(upgradeTask.activity
							.getString(R.string.play)
							+ appPackageName)));
		} catch (final ActivityNotFoundException exc) {
			// No store app installed: fall back to the web page
			upgradeTask.activity
					.startActivity(new Intent(
							Intent.ACTION_VIEW,
							Uri.parse(upgradeTask.activity
									.getString(R.string.play_url)
									+ appPackageName)));

		}

	}
}
