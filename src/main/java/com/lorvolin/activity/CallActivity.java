/*
 * Offers two buttons that each place a phone call. onCreate attaches a separate listener object to
 * each button, and each listener holds this activity. startCall builds a call intent from the
 * given uri and starts it. onStart and onStop report the screen to analytics.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class CallActivity extends BaseActivity{

	public static final String TAG3 = "com.lorvolin.Lorvolin:"+CallActivity.class.getSimpleName();
	
	private Button callUsButton,callOtherButton;
	View.OnClickListener callUsClickListener = new CallFirstNumberListener(this);
	View.OnClickListener callOtherClickListener = new CallSecondNumberListener(this);

	/**
	 * Places a phone call to the given uri.
	 */
	static void startCall(final CallActivity activity, final String uri) {
		// This action places the call directly rather than opening the dialer, which on Android
		// needs the CALL_PHONE permission.
		Intent intent = new Intent("android.intent.action.CALL");
		intent.setData(Uri.parse(uri));
		activity.startActivity(intent);
	}
	
	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onSuccess(com.lorvolin.util.OperationalResult)
	 */
	@Override
	public final void onSuccess(final OperationalResult result) {
		// No result codes are handled here; it only delegates to the base class.
		super.onSuccess(result);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_call, getLayoutInflater().inflate(R.layout.activity_call, null));
		Logger.logDebug(TAG3, "onCreate");
		callUsButton = (Button)findViewById(R.id.callUSBtn);
		callOtherButton = (Button)findViewById(R.id.callOtherBtn);
		
		callUsButton.setOnClickListener(callUsClickListener);
		callOtherButton.setOnClickListener(callOtherClickListener);
	}
	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		EasyTracker.getInstance(this).activityStart(this);
	}
	/* (non-Javadoc)
	 * @see com.lorvolin.BaseActivity#onStop()
	 */
	@Override
	protected void onStop() {
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
	}
}
