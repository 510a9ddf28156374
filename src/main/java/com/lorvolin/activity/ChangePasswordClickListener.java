/*
 * Validates the change password form and, if it passes, posts the request through PasswordService.
 * The checks run in order, and the first failure shows a long Toast. On success, the three
 * passwords and the activity's email go into a ChangePassword object serialized with Gson, which
 * is sent with the auth values as name-value pairs.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.ChangePassword;
import com.lorvolin.net.PasswordService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class ChangePasswordClickListener implements View.OnClickListener
{

    /** Outer class instance **/
    final ChangePasswordActivity	activity;

    /**
     * constructor
     * 
     * @param _changePasswordActivity
     */
    ChangePasswordClickListener(ChangePasswordActivity _changePasswordActivity)
    {
        activity = _changePasswordActivity;
    }

    @Override
    public final void onClick(View v)
    {
        // Unlike the address forms, the passwords are not trimmed, so leading or trailing spaces
        // count as characters.
        final String currentPassword = activity.currentPasswordEditText.getText().toString();
        final String newPassword = activity.newPasswordEditText.getText().toString();
        final String confirmPassword = activity.confirmPasswordEditText.getText().toString();

        if (currentPassword.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.current_password_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if (newPassword.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.new_password_validation,
                    Toast.LENGTH_LONG).show();
        }
        // Validate Password length
        else if (newPassword.length() < 6)
        {
            // The minimum is 6 characters: "abc12" is rejected and "abc123" passes. The current
            // password is only checked for presence.
            Toast.makeText(activity.getApplicationContext(), R.string.validate_new_password,
                    Toast.LENGTH_LONG).show();
        }
        else if (confirmPassword.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.confirm_password_validation,
                    Toast.LENGTH_LONG).show();
        }
        else if (!newPassword.equals(confirmPassword))
        {
            // The comparison is case-sensitive, so "Secret1" and "secret1" do not match.
            Toast.makeText(activity.getApplicationContext(), R.string.password_match,
                    Toast.LENGTH_LONG).show();
        }
        else
        {
            // The keyboard is hidden only once validation has passed, just before the request is
            // sent.
            activity.hideKeyboard();

            final List nameValuePairs = new LinkedList();

            final Gson gson = new Gson();
            final ChangePassword changepassword_information = new ChangePassword();
            changepassword_information.setOldPassword(currentPassword);
            changepassword_information.setNewPassword(newPassword);
            changepassword_information.setConfirmPassword(confirmPassword);
            changepassword_information.setEmailAddress(activity.emailId);

            // The JSON text is sent as the value of the single "jsonRequest" pair; the auth token
            // and user id are separate pairs beside it.
            final String data = gson.toJson(changepassword_information);

            nameValuePairs.add(new BasicNameValuePair("jsonRequest", data));
            nameValuePairs.add(new BasicNameValuePair("Authorization",
                    "ApiAuth"));
            nameValuePairs.add(new BasicNameValuePair("Auth-Token",
                    activity.authToken));
            nameValuePairs.add(new BasicNameValuePair("UserId", activity.userId));

            // requestUrl is kept on the activity as well as passed to postPasswordData.
            activity.requestUrl = "https://www.store.example/mobile/tapi/accountapi/ChangePassword";
            new PasswordService(activity).postPasswordData(activity.requestUrl,
                    nameValuePairs);
        }
    }
}
