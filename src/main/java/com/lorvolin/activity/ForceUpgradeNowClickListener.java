/*
 * Handles the force-upgrade dialog's button. It builds a store link from the play string resource
 * followed by this app's package name and opens it. If no activity can handle that link, it tries
 * the play_url web link instead.
 */
package com.lorvolin.activity;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvolin.R;

final class ForceUpgradeNowClickListener implements DialogInterface.OnClickListener {
	final ForceUpgradeAlertRunnable forceUpgradeTask;

	ForceUpgradeNowClickListener(
			final ForceUpgradeAlertRunnable forceUpgradeTask) {
		this.forceUpgradeTask = forceUpgradeTask;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int whichButton) {
		// The package name is appended directly, with no separator, to both link strings.
		final String appPackageName = forceUpgradeTask.activity.getPackageName();
		try {
			// An ACTION_VIEW start throws ActivityNotFoundException when no installed app claims
			// the URI, and that is what selects the web-link branch below.
			forceUpgradeTask.activity.startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(forceUpgradeTask.activity.getString(R.string.play)
							+ appPackageName)));
		} catch (final ActivityNotFoundException exc) {
			// No store app installed: fall back to the web page
			forceUpgradeTask.activity.startActivity(new Intent(
					Intent.ACTION_VIEW, Uri.parse(forceUpgradeTask.activity
							.getString(R.string.play_url)
							+ appPackageName)));

		}

	}
}
