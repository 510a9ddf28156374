/*
 * Application subclass that, at process start, turns logging off, sets the report prefix and
 * deletes old reports. It then stores the application context statically and exposes it through
 * getAppContext, which returns null until onCreate runs.
 */
package com.lorvolin;

import android.app.Application;
import android.content.Context;

import com.lorvolin.util.Logger;
import com.lorvolin.util.PreferenceStore;

public class Lorvolin extends Application {

	public static Context appContext = null;

	public static Context getAppContext() {
		return appContext;
	}

	private static PreferenceStore prefs = null;

	@Override
	public void onCreate() {
		super.onCreate();
		Logger.disableLogging();
		Logger.setReportPrefix("com.lorvolin.Lorvolin");
		Logger.deleteOldReports();
		appContext = getApplicationContext();
		prefs = PreferenceStore.getInstance(this);
	}
}
