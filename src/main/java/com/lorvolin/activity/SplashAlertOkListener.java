/*
 * Handles the OK button of the splash alert by dismissing the dialog. It finishes the splash
 * activity only when the owning runnable's finishOnOk is set.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class SplashAlertOkListener implements android.content.DialogInterface.OnClickListener {
    final SplashAlertRunnable owner;

    SplashAlertOkListener(SplashAlertRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if(owner.finishOnOk) {
            owner.activity.finish();
        }
    }
}
