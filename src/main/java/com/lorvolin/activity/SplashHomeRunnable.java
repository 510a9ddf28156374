/*
 * Leaves the splash screen for HomeActivity, tagging the intent with intentType "splashActivity".
 * It then finishes the splash activity so that Back does not return to it.
 */
package com.lorvolin.activity;

import android.content.Intent;

final class SplashHomeRunnable implements Runnable {
    final SplashActivity activity;

    SplashHomeRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.putExtra("intentType", "splashActivity");
        activity.startActivity(intent);
        activity.finish();
    }
}
