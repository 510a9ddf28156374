/*
 * Plain stand-in for the Google Analytics v1 GoogleAnalyticsTracker (an analytics service, not
 * served by any registry): it lets the app's calls run and sends nothing.
 */
package com.google.android.apps.analytics;

import android.content.Context;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	public void startNewSession(String accountId, Context context) {
	}

	public void trackEvent(String category, String action, String label, int value) {
	}
}
