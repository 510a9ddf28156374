/*
 * Signs the user out by clearing the login preference store, then restarts SignInActivity in a new
 * task. NEW_TASK with CLEAR_TASK drops every activity already in that task, and finish() closes
 * the current screen.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.util.PreferenceStore;

final class SignInLogoutListener implements View.OnClickListener {
    final SignInActivity activity;

    SignInLogoutListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        PreferenceStore.clearPreferences(PreferenceStore.getLoginPreferences());
        Intent intent = new Intent(activity, SignInActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
