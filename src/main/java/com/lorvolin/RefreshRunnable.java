/*
 * Re-authenticates periodically. It reads the saved email and encoded credential from the login
 * preferences and, when both exist, sends a login request with code 999, which
 * BaseActivity.onSuccess handles as a token refresh. It then reposts itself, so the cycle repeats
 * every seven hours until the handler's callbacks are removed.
 */
package com.lorvolin;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;

import com.lorvolin.net.AuthenticationService;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class RefreshRunnable implements Runnable {
	final Handler handler;
	final BaseActivity activity;
	RefreshRunnable(BaseActivity activity, Handler handler) {
		this.activity = activity;
		this.handler = handler;
	}
	@Override
	public final void run() {
		// get saved values from prefs and sent values
		final SharedPreferences prefs = PreferenceStore
				.getLoginPreferences();
		final String emailId = PreferenceStore.getString(prefs, "emailId");
		final String base64EncodedCredentials = PreferenceStore.getString(prefs,
				"credential");
		// A signed-out user, with no saved email or credential, skips the request but is still
		// rescheduled.
		if (emailId != null && base64EncodedCredentials != null) {
			final AuthenticationService authentication = new AuthenticationService(
					activity);
			String authenticationURL = "https://www.shop.example/mobile/sapi/authenticationapi/Login?emailAddress="
					+ Uri.encode(emailId);
			List<NameValuePair> data = new LinkedList<NameValuePair>();
			data.add(new BasicNameValuePair("Authorization", "Basic "
					+ base64EncodedCredentials));
			authentication.getAuthentication(authenticationURL, data, true,
					999);
		}
		// 25,200,000 ms is 7 hours, the same delay that BaseActivity.onCreate used for the first
		// run.
		handler.postDelayed(this, 25200000L);

	}
}
