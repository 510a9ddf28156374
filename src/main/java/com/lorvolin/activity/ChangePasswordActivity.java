/*
 * Lets a logged-in user change the password. onCreate binds the three password fields and the save
 * button, attaches the save listener and caches authToken, userId and emailId from login
 * preferences into package-visible fields. onSuccess reports the 1055 response as a generic
 * failure, a list of errors or a success message.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.ChangePasswordResponse;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.List;

/**
 * All methods related to Change password are defined here
 */
public class ChangePasswordActivity extends BaseActivity {

	public static final String	logTag	= "com.lorvolin.Lorvolin:"
												+ ChangePasswordActivity.class
														.getSimpleName();

	/* UI controls */	
	EditText						currentPasswordEditText;
	EditText						newPasswordEditText;
	EditText						confirmPasswordEditText;
	private Button					saveButton;

	String requestUrl;

	/* Other fields */
	String						authToken;
	/**
	 * Read once per creation in onCreate, so a later login change is not seen until the activity
	 * is created again.
	 */
	String						userId;	
	String						emailId;

	/* Listeners */
	View.OnClickListener		saveClickListener		= new ChangePasswordClickListener(this);

	/**
	 * Handles final result for asynchronous service request.
	 * 
	 * @param result
	 */
	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);

		// Results are ignored while finishing; only code 1055 is handled.
		if (!isFinishing()) {
			switch (result.getResultCode()) {

			case 1055:
				ChangePasswordResponse changePasswordResponse = (ChangePasswordResponse) result.getBundle()
						.getSerializable("RESULTCODEBEAN");

				if (changePasswordResponse != null) {
					List<String> errorMsgs = changePasswordResponse.getErrorMessage();

					// A non-null message is treated as a service failure and takes precedence over
					// any error list.
					if (changePasswordResponse.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					}
					else if (errorMsgs != null && errorMsgs.size() > 0) {
						// Each error is followed by a newline, so errors A and B give A, newline,
						// B, newline.
						String errorMessages = "";
						for (String error : errorMsgs) {
							errorMessages = errorMessages + error + "\n";
						}

						showAlert("Alert", errorMessages, false);
					}
					else {
						// With no errors and a null success message nothing is shown; a success
						// alert passes true for isFinishActivity.
						if (changePasswordResponse.getSuccessMessage() != null) {
							showAlert("Alert", changePasswordResponse.getSuccessMessage(), true);
						}
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;

			default:
				break;

			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_change_password, getLayoutInflater()
				.inflate(R.layout.activity_change_password, null));
		Logger.logDebug(logTag, "onCreate");

		currentPasswordEditText = (EditText) findViewById(R.id.currentPasswordET);
		newPasswordEditText = (EditText) findViewById(R.id.newPasswordET);
		confirmPasswordEditText = (EditText) findViewById(R.id.confirmPasswordET);
		saveButton = (Button) findViewById(R.id.saveBtn);

		saveButton.setOnClickListener(saveClickListener);

		// Values come from login preferences after the listener is attached and are held for the
		// lifetime of this instance.
		authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
				"authtoken");
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
				"userId");
		emailId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
				"emailId");
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Reports the screen's start to the analytics tracker, paired with activityStop in onStop.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

}
