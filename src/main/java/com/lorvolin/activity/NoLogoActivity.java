/*
 * Shows a screen with two buttons, customer order and contact detail. onCreate binds each button
 * to its own click listener, and both listeners are built with this activity passed in. Google
 * Analytics tracking starts and stops with the activity's visible lifetime.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class NoLogoActivity extends BaseActivity {
	private Button customerOrderButton, contactDetailButton;

	public static final String TAG17 = "com.lorvolin.Lorvolin:"
			+ NoLogoActivity.class.getSimpleName();

	/**
	 * Built during instance initialisation, before onCreate runs, so both listener objects already
	 * exist when onCreate binds the buttons.
	 */
	View.OnClickListener customerOrderClickListener = new NoLogoOrdersClickListener(
			this);
	View.OnClickListener contactDetailClickListener = new NoLogoContactClickListener(
			this);

	@Override
	public final void onSuccess(final OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_no_logo, getLayoutInflater()
				.inflate(R.layout.activity_no_logo, null));
		Logger.logDebug(TAG17, "onCreate");
		customerOrderButton = (Button) findViewById(R.id.customerOrderBtn);
		contactDetailButton = (Button) findViewById(R.id.contactDetailBtn);
		customerOrderButton.setOnClickListener(customerOrderClickListener);
		contactDetailButton.setOnClickListener(contactDetailClickListener);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// EasyTracker activityStart here and activityStop in onStop report this screen to Google
		// Analytics only while it is visible.
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}

}
