/*
 * Shows a static screen from its layout, binding no views and making no requests; it adds only a
 * debug log on create and Google Analytics start and stop calls paired with onStart and onStop.
 */
package com.lorvolin.activity;

import android.os.Bundle;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class NoLogoContactActivity extends BaseActivity {

	public static final String TAG18 = "com.lorvolin.Lorvolin:"
			+ NoLogoContactActivity.class.getSimpleName();

	@Override
	public final void onSuccess(final OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_no_logo_contact,
				getLayoutInflater().inflate(R.layout.activity_no_logo_contact,
						null));
		Logger.logDebug(TAG18, "onCreate");
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
