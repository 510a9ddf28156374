/*
 * Dismisses the alert on OK and, when the owning AlertRunnable2 was built with finishOnClose, also
 * finishes the fragment's current activity.
 */
package com.lorvolin;

import android.content.DialogInterface;

final class AlertClickListener2 implements DialogInterface.OnClickListener {

	final AlertRunnable2 alert;

	AlertClickListener2(AlertRunnable2 alert) {
		this.alert = alert;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {

		dialog.dismiss();
		if(alert.finishOnClose) {

			alert.fragment.getActivity().finish();
		}
	}
}
