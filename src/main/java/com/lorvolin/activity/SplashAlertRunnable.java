/*
 * Shows a splash alert with the given title and message and a single OK button handled by
 * SplashAlertOkListener. Cancelling is turned off on both the builder and the dialog, so back
 * presses and outside taps leave the alert open.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class SplashAlertRunnable implements Runnable {
    final SplashActivity activity;
    final boolean finishOnOk;
    final String message;
    final String title;

    SplashAlertRunnable(SplashActivity activity, String message, String title) {
        this.activity = activity;
        finishOnOk = false;
        this.message = message;
        this.title = title;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false).setPositiveButton("OK", new SplashAlertOkListener(this)).setMessage(message).setTitle(title);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
    }
}
