/*
 * Follows the same flow as CallFirstNumberListener but with a different fixed number: it dials
 * through CallActivity.startCall when isSimReady passes, else it shows the phone-call error alert.
 */
package com.lorvolin.activity;

import android.view.View;

import com.lorvolin.R;

class CallSecondNumberListener implements View.OnClickListener {

	final CallActivity callActivity;

	CallSecondNumberListener(CallActivity callActivity) {
		this.callActivity = callActivity;
	}

	public void onClick(View v) {
		if (callActivity.isSimReady()) {
			CallActivity.startCall(callActivity, "tel:8005550101");
		} else {
			callActivity.showAlert("Alert", callActivity.getString(R.string.phone_call_error), false);
		}
	}

}
