/*
 * Shows the available store credit and lets the user apply credit to the cart or remove credit
 * already applied. onCreate fills the screen from intent extras, and when credit is already
 * applied it locks the field to that amount and shows only the remove button. Both buttons use
 * listener classes constructed with this activity; onSuccess handles result code 1058 and routes
 * its messages through the overridden showAlert, which runs an ApplyStoreCreditDialog on the UI
 * thread.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.ApplyStoreCredit;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

/**
 *	This activity is used to apply store credit on a cart.
 */
public class ApplyStoreCreditActivity extends BaseActivity {

	public static final String logTag = "com.lorvolin.Lorvolin:" + ApplyStoreCreditActivity.class.getSimpleName();
	private TextView availableCreditTextView;
	private Button applyButton, removeButton;
	EditText creditEdit;
	/**
	 * appliedCredit and grandTotal are kept without "$"; appliedCredit is also updated from each
	 * 1058 response.
	 */
	String authToken, applyCreditUrl, userId, appliedCredit, grandTotal;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View rowView = getLayoutInflater().inflate(R.layout.activity_apply_store_credit,
				null);
		initDrawerContent(R.layout.activity_apply_store_credit, rowView);
		Logger.logDebug(logTag, "onCreate");
		
		availableCreditTextView = (TextView) findViewById(R.id.availableCreditValueTV);
		creditEdit = (EditText) findViewById(R.id.applyCreditET);
		applyButton = (Button) findViewById(R.id.applyBtn);
		removeButton = (Button) findViewById(R.id.removeBtn);

		Intent intent = getIntent();
		if (intent.getExtras() != null) {
			String storeCredit = intent.getStringExtra("storeCredit");
			appliedCredit = intent.getStringExtra("appliedCredit");
			grandTotal = intent.getStringExtra("grandTotal");
			// Strips every "$", so "$42.50" becomes "42.50".
			grandTotal = grandTotal.replace("$", "");

			availableCreditTextView.setText("$" + InputValidator.formatPrice(storeCredit));
			// A value equal, ignoring case, to the none string means nothing is applied; any other
			// value, such as "$10.00", switches to remove mode and shows "10.00" in the disabled
			// field.
			if (appliedCredit != null
					&& !appliedCredit
							.equalsIgnoreCase(getString(R.string.none))) {
				appliedCredit = appliedCredit.replace("$", "");
				removeButton.setVisibility(View.VISIBLE);
				applyButton.setVisibility(View.GONE);
				creditEdit.setText(appliedCredit);
				creditEdit.setEnabled(false);
			}
		}
		
		applyButton.setOnClickListener(applyListener);
		removeButton.setOnClickListener(removeListener);

	}
	
	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		if (isFinishing()) {
			return;
		}
		
		int resultCode = result.getResultCode();
		switch (resultCode) {
			case 1058:
				ApplyStoreCredit applyStoreCredit = 
						(ApplyStoreCredit) result.getBundle().getSerializable("RESULTCODEBEAN");
				if (applyStoreCredit != null) {
					String errorMessage = applyStoreCredit.getMessage();
					String cardExistError = applyStoreCredit.getErrorMessage();
					String successMessage = applyStoreCredit.getSuccessMessage();
					// Updated before the message checks, so even an error response replaces the
					// stored applied amount.
					appliedCredit = applyStoreCredit.getActualStoreCreditApplied();
					// Only the success message passes true as isFinish; the service failure and
					// card error alerts pass false.
					if (errorMessage != null) {
						showAlert("Alert", getString(R.string.webservice_down), false);
					} else if (cardExistError != null) {
						showAlert("Alert", cardExistError, false);
					} else if (successMessage != null) {
						showAlert("Alert", successMessage, true);
					}
				} else {
					Toast.makeText(this, R.string.no_data_exist,
							Toast.LENGTH_LONG).show();
				}
			break;
		}
	}

	/**
	 * This method is used to display alert.
	 * @param title of the alert.
	 * @param message text to be displayed in alert dialog.
	 * @param isFinish flag passed on to the alert task.
	 */
	@Override
	public final void showAlert(String title, String message, boolean isFinish) {
		
		// No dialog is queued once the activity is finishing.
		if (isFinishing()) {
			return;
		}
		ApplyStoreCreditDialog applyCreditTask = new ApplyStoreCreditDialog(this, isFinish, message, title);
		// runOnUiThread runs the task at once when already on the UI thread and posts it
		// otherwise, so callers on any thread may use this method.
		runOnUiThread(applyCreditTask);
	}
	
	View.OnClickListener applyListener = new ApplyCreditClickListener(this);
	
	View.OnClickListener removeListener = new ApplyStoreCreditDoneListener(this);
	
	@Override
	protected void onStart() {
		// EasyTracker activityStart here is paired with activityStop in onStop.
		super.onStart();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
