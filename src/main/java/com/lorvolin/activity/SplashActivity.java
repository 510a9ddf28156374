/*
 * Shows the splash layout, requests the server's app configuration and clears any shipping and
 * coupon choices left in the cart preferences from an earlier session. The activity is its own
 * ResponseListener: the config result is handled in onSuccess, where result code 998 either shows
 * a service-down alert or copies four settings into the config preferences. A main-thread Handler
 * runs SplashHomeRunnable after three seconds, whether or not the config response has arrived. The
 * error, progress and finish callbacks do nothing here.
 */
package com.lorvolin.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.R;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.AppConfig;
import com.lorvolin.net.AppConfigService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Manages splash screen.
 */
public class SplashActivity extends Activity implements ResponseListener {

	/** Tag for logging */
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:"
			+ SplashActivity.class.getSimpleName();

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logDebug(LOG_TAG, "onCreate");
		setContentView(R.layout.activity_splash);
		// This is a static flag shared through AppState, and it is set again each time this screen
		// is created.
		AppState.appStarted = true;
		// The config request is sent with an empty parameter list.
		final LinkedList<NameValuePair> postParameters = new LinkedList<NameValuePair>();
		// The activity is passed to the service, and its listener callbacks below receive the
		// outcome.
		final AppConfigService mService = new AppConfigService(this);
		mService.getAppConfig(
				"https://shop.example/mobile/api/UtilsApi/SecuLookupData?screen=serversettings",
				postParameters);

		/** Removing stored shipping and coupon preferences */

		PreferenceStore.removePreference(PreferenceStore.getCartPreferences(),
				"shippingCountryCode");
		// The same cart preference store is used for all four removals, so the ZIP code, shipping
		// method and coupon go together with the country code.
		PreferenceStore.removePreference(PreferenceStore.getCartPreferences(),
				"shippingZipCode");
		PreferenceStore.removePreference(PreferenceStore.getCartPreferences(),
				"shippingMethodId");
		PreferenceStore.removePreference(PreferenceStore.getCartPreferences(),
				"couponCode");
		
		// A Handler built with no arguments binds to the current thread's Looper, here the main
		// thread. The runnable therefore runs on the UI thread 3000 ms later, on a timer of its
		// own and not after the config call.
		final SplashHomeRunnable splashHomeRunnable = new SplashHomeRunnable(this);
		new Handler().postDelayed(splashHomeRunnable, 3000);
	}

	/**
	 * This method is used to send the data to the activity/listener.
	 * 
	 * @param objOperationalResult
	 *            Contains the data that is to be sent to the activity.
	 */
	@Override
	public final void onSuccess(
			final OperationalResult objOperationalResult) {
		// Only result code 998 is handled; any other code falls through the switch and is ignored.
		final int resultCode = objOperationalResult.getResultCode();
		switch (resultCode) {
		
		case 998:
			// The service puts its result object in the bundle under the key RESULTCODEBEAN. A
			// null object skips the whole case.
			final AppConfig objUserProfile = (AppConfig) objOperationalResult
					.getBundle().getSerializable("RESULTCODEBEAN");
			if (objUserProfile != null) {
				
				final String message = objUserProfile.getMessage();
				// A non-null message marks a failed call. The server's own text is not shown; the
				// localized webservice_down string is shown in its place.
				if (message != null) {
					String alertMessage = getString(R.string.webservice_down);
					// This check skips the alert when the activity is already finishing, for
					// example once the splash has moved on.
					if (!isFinishing()) {
						final SplashAlertRunnable splashAlertRunnable = new SplashAlertRunnable(
								this, alertMessage, "Alert");
						// runOnUiThread runs the alert at once when called on the UI thread, and
						// otherwise posts it there.
						runOnUiThread(splashAlertRunnable);
					}
				} else {
					// These settings are saved only on a clean response, so a failed call keeps
					// the values already stored.
					PreferenceStore.saveString(
							PreferenceStore.getConfigPreferences(),
							"appVersion",
							objUserProfile.getAppVersion());
					PreferenceStore.saveBoolean(
							PreferenceStore.getConfigPreferences(),
							"updateApp",
							objUserProfile.getUpdateApp());
					PreferenceStore.saveString(
							PreferenceStore.getConfigPreferences(),
							"securityQuestion",
							objUserProfile.getIsSecurityQuestionsEnabled());
					PreferenceStore.saveInt(
							PreferenceStore.getConfigPreferences(),
							"categoryThreshold",
							objUserProfile.getCategoryThreshold());
				}

			}
			break;
		}
	}

	/**
	 * Error callback; not handled on this screen.
	 * 
	 * @param objOperationalResult
	 *            Contains the error result.
	 */
	@Override
	public final void onError(
			final OperationalResult objOperationalResult) {
	}

	/** No action needed here. */
	@Override
	public final void onStartProgress() {
	}
	
	/** No action needed here. */
	@Override
	public final void onFinish() {
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		// The activityStart and activityStop calls are paired across onStart and onStop so that
		// analytics records this screen's visible span.
		EasyTracker.getInstance(this).activityStart(this);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
