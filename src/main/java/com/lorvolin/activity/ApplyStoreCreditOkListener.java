/*
 * Handles OK on the store credit alert. It always dismisses the dialog, and only when finishOnOk
 * was set does it return appliedCredit under result code 1058 and finish the activity.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class ApplyStoreCreditOkListener implements android.content.DialogInterface.OnClickListener {

	ApplyStoreCreditOkListener(ApplyStoreCreditDialog applystorecreditdialog) {
		dialog = applystorecreditdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		if(dialog.finishOnOk)
		{
			Intent intent = new Intent();
			intent.putExtra("storeCredit", dialog.activity.appliedCredit);
			dialog.activity.setResult(1058, intent);
			dialog.activity.finish();
		}
	}

	final ApplyStoreCreditDialog dialog;
}
