/*
 * On click, dials a fixed number through CallActivity.startCall when the activity's isSimReady
 * check passes; otherwise it shows an alert with the phone-call error string.
 */
package com.lorvolin.activity;

import android.view.View;

import com.lorvolin.R;

class CallFirstNumberListener implements View.OnClickListener {

	final CallActivity callActivity;

	CallFirstNumberListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public void onClick(View v) {
		if (callActivity.isSimReady()) {
			CallActivity.startCall(callActivity, "tel:8005550100");
		} else {
			callActivity.showAlert("Alert", callActivity.getString(R.string.phone_call_error), false);
		}
	}

}
