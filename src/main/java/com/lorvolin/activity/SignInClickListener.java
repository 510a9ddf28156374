/*
 * Checks the sign-in form and starts a login request. A tap stores the trimmed email and the
 * untrimmed password in SignInActivity, then validates them in order. It builds a Basic
 * authorization credential and records the remember-me choice in AppState. Finally it passes the
 * login URL and header to AuthenticationService.
 */
package com.lorvolin.activity;

import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.net.AuthenticationService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class SignInClickListener implements View.OnClickListener {
    final SignInActivity activity;

    SignInClickListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.savedEmail = activity.emailEditText.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces are part of it.
        activity.savedPassword = activity.passwordEditText.getText().toString();
        if(activity.savedEmail.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.email_validation, Toast.LENGTH_LONG).show();
        } else if(!InputValidator.isValidEmail(activity.savedEmail)) {
            Toast.makeText(activity.getApplicationContext(), R.string.valid_email_id, Toast.LENGTH_LONG).show();
        } else if(activity.savedPassword.length() == 0) {
            Toast.makeText(activity.getApplicationContext(), R.string.pasword_validation, Toast.LENGTH_LONG).show();
        } else {
            try {
                String enCodeStr;
                activity.hideKeyboard();
                String credentials = activity.savedEmail + ":" + activity.savedPassword;
                enCodeStr = credentials;
                // The credential is "email:password" in UTF-8, Base64-encoded with NO_WRAP so the
                // header value has no line breaks.
                byte[] base64EncodeByte = enCodeStr
                        .getBytes("UTF-8");
                activity.credential = Base64.encodeToString(base64EncodeByte,
                        Base64.NO_WRAP);

                // When the switch is off, only the flag is cleared; AppState's savedEmail and
                // savedPassword keep any earlier values.
                if (activity.rememberSwitch.isChecked()) {
                    AppState.rememberCredentials = true;
                    AppState.savedEmail = activity.savedEmail;
                    AppState.savedPassword = activity.savedPassword;
                } else {
                    AppState.rememberCredentials = false;
                }

                activity.loginUrl = "https://www.shop.example/mobile/sapi/authenticationapi/Login?emailAddress=" + URLEncoder.encode(activity.savedEmail, "UTF-8");
                List headers = new LinkedList();
                headers.add(new BasicNameValuePair(
                        "Authorization", "Basic " + activity.credential
                ));
                new AuthenticationService(activity).getAuthentication(activity.loginUrl, headers, false, 1002);
            } catch (UnsupportedEncodingException e) {
                // If UTF-8 is rejected, the error is only logged and no request is sent.
                Logger.logError(SignInActivity.TAG31, e.getMessage());
            }
        }

    }
}
