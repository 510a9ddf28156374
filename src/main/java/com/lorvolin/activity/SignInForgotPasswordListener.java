/*
 * Opens ForgotPasswordActivity on tap with no extras. The sign-in screen is not finished, so it
 * stays on the back stack.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class SignInForgotPasswordListener implements View.OnClickListener {
    final SignInActivity activity;

    SignInForgotPasswordListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, ForgotPasswordActivity.class);
        activity.startActivity(intent);
    }
}
