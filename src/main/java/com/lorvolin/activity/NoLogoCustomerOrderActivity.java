/*
 * Shows a four-field request form and reports the server's reply in onSuccess; the send button is
 * bound to a listener created with this activity. Only result code 1038 is handled. For that code,
 * the reply bean is read from the result bundle under RESULTCODEBEAN and turned into an alert, or
 * into a toast when the bean is absent. Analytics tracking follows onStart and onStop.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.NoLogoCustomerOrderResponse;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;

public class NoLogoCustomerOrderActivity extends BaseActivity {
	public static final String TAG19 = "com.lorvolin.Lorvolin:"
			+ NoLogoCustomerOrderActivity.class.getSimpleName();
	/**
	 * Package-private, so other classes in this package can read the entered text.
	 */
	EditText nameEditText, emailEditText, subjectEditText, messageEditText;
	String formUrl;
	private Button sendRequestButton;

	View.OnClickListener sendRequestClickListener = new NoLogoSubmitClickListener(
			this);

	@Override
	public final void onSuccess(final OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		// Results that arrive after the activity has begun finishing are ignored, so no alert is
		// shown on a closing screen.
		if (!isFinishing()) {
			NoLogoCustomerOrderResponse noLogoCustomerOrderResponse = null;
			switch (operationalResult.getResultCode()) {
			case 1038:
				noLogoCustomerOrderResponse = (NoLogoCustomerOrderResponse) operationalResult
						.getBundle().getSerializable("RESULTCODEBEAN");
				if (noLogoCustomerOrderResponse != null) {

					// A non-null message takes precedence and shows the generic service-down text;
					// this break leaves the switch, so in that case the error and success messages
					// are never read.
					if (noLogoCustomerOrderResponse.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
						break;
					}
					if (noLogoCustomerOrderResponse.getErrorMessage() != null)
						showAlert("Alert",
								noLogoCustomerOrderResponse.getErrorMessage(),
								true);

					else
						showAlert("Alert",
								noLogoCustomerOrderResponse.getSuccessMessage(),
								true);
				} else {
					// A null bean gives a long toast instead of an alert.
					Toast.makeText(this, R.string.no_data_exist,
							Toast.LENGTH_LONG).show();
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
		initDrawerContent(R.layout.activity_no_logo_customer_order,
				getLayoutInflater().inflate(
						R.layout.activity_no_logo_customer_order, null));
		Logger.logDebug(TAG19, "onCreate");
		nameEditText = (EditText) findViewById(R.id.nameET);
		emailEditText = (EditText) findViewById(R.id.emailET);
		subjectEditText = (EditText) findViewById(R.id.subjectET);
		messageEditText = (EditText) findViewById(R.id.messageET);
		sendRequestButton = (Button) findViewById(R.id.sendRequestBtn);
		sendRequestButton.setOnClickListener(sendRequestClickListener);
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
