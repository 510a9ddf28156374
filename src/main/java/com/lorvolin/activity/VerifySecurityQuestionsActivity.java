package com.lorvolin.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.CurrentSecurityQuestions;
import com.lorvolin.model.ManageSecurityQuestions;
import com.lorvolin.model.VerifyAddressResponse;
import com.lorvolin.net.QuestionService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Activity to verify the answers to security questions
 */
public class VerifySecurityQuestionsActivity extends BaseActivity {

	/** Tag for logging */
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:"
			+ VerifySecurityQuestionsActivity.class.getSimpleName();

	/** Security Url */
	String securityUrl;
	
	/** User email Id */
	String email;
	
	/** User Id */
	String userId;

	/** Question One Id */
	String questionOneId;

	/** Question Two Id */
	String questionTwoId;

	/** Current questions list */
	CurrentSecurityQuestions securityQuestions;

	/** Text View for showing question one */
	TextView question1Text;
	
	/** Text View for showing question two */
	TextView question2Text;
	
	/** Edit Text for entering answer of question one */
	EditText answer1Edit;
	
	/** Edit Text for entering answer of question two */
	EditText answer2Edit;
	
	/** Button to submit the answers */
	private Button verifyButton;

	/**
	 * Onclick Listener to submit the detailed answers to web
	 */
	
	View.OnClickListener verifyClickListener = new VerifyAnswersSubmitListener(this);

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		final View contentView = getLayoutInflater().inflate(R.layout.activity_verify_security_questions, null);
		initDrawerContent(R.layout.activity_verify_security_questions, contentView);
		Logger.logDebug(LOG_TAG, "onCreate");

		question1Text = (TextView) findViewById(R.id.questionOneTV);
		question2Text = (TextView) findViewById(R.id.questionTwoTV);
		answer1Edit = (EditText) findViewById(R.id.answerOneET);
		answer2Edit = (EditText) findViewById(R.id.answerTwoET);
		verifyButton = (Button) findViewById(R.id.verifyBtn);

		final Intent intent = getIntent();
		// With any extras present, the email comes from the "emailAddress=" extra and no userId is
		// sent. Extras without that key leave email null. Otherwise both values come from login
		// preferences.
		if (intent.getExtras() != null) {
			email = intent.getStringExtra("emailAddress=");
			securityUrl = "https://shop.example/mobile/api/accountapi/SecuGetSecurityQuestionsForChallenge?emailAddress="
					+ Uri.encode(email);
		} else {
			userId = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(),
					"userId");
			email = PreferenceStore.getString(
					PreferenceStore.getLoginPreferences(),
					"emailId");
			securityUrl = "https://shop.example/mobile/api/accountapi/SecuGetSecurityQuestionsForChallenge?emailAddress="
					+ Uri.encode(email) + "&userId="
					+ userId;
		}
		final LinkedList<NameValuePair> postParameters = new LinkedList<NameValuePair>();
		final QuestionService mService = new QuestionService(this);
		mService.getQuestions(securityUrl, postParameters);
		// The button is usable as soon as the request is sent, so a click can come before the
		// question ids are filled.
		verifyButton.setOnClickListener(verifyClickListener);
	}

	/**
	 * This method is used to display the data to the activity/listener.
	 * 
	 * @param objOperationalResult
	 *            Contains the data that is to be shown in the activity.
	 */
	@Override
	public final void onSuccess(
			final OperationalResult objOperationalResult) {
		super.onSuccess(objOperationalResult);
		if (!isFinishing()) {
			final int resultCode = objOperationalResult.getResultCode();
			switch (resultCode) {
			// 1046 is the response to the question fetch.
			case 1046:
				final ManageSecurityQuestions questions = (ManageSecurityQuestions) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (questions != null) {
					final String message = questions.getMessage();
					if (message != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else {
						final CurrentSecurityQuestions currentSecurityQuestions = questions
								.getSecurityQuestions();
						if (currentSecurityQuestions != null) {
							question1Text
									.setText(currentSecurityQuestions.getQuestionOne());
							question2Text
									.setText(currentSecurityQuestions.getQuestionTwo());
							// The ids are kept in fields so later steps of this activity can send
							// them with the answers.
							questionOneId = currentSecurityQuestions
									.getQuestionOneId();
							questionTwoId = currentSecurityQuestions
									.getQuestionTwoId();

						} else { // No security questions for this user
							// With no questions there is nothing to verify. The activity reports
							// 1049, the same code as correct answers, so the caller treats both
							// cases alike.
							final Intent result = new Intent();
							setResult(1049, result);
							finish();
						}
					}
				} else {
					Toast.makeText(VerifySecurityQuestionsActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			// 1049 is the response to the answer check.
			case 1049:
				final VerifyAddressResponse verifyResponse = (VerifyAddressResponse) objOperationalResult
						.getBundle().getSerializable(
								"RESULTCODEBEAN");
				if (verifyResponse != null) {
					final String webMessage = verifyResponse.getMessage();
					final String message = verifyResponse.getSuccessMessage();
					if (webMessage != null) {
						final String alertMessage = getString(R.string.webservice_down);
						showAlert("Alert", alertMessage, false);
					} else {
						// A non-null successMessage is the only sign that the answers were
						// accepted.
						if (message != null) {
							final Intent result = new Intent();
							setResult(1049, result);
							finish();
						} else {
							// On wrong answers the alert's OK shows the returned questions.
							showAlert("Alert",
									getString(R.string.incorrrect_answer),
									false);
							securityQuestions = verifyResponse
									.getSecurityQuestions();
						}
					}
				} else {
					Toast.makeText(VerifySecurityQuestionsActivity.this,
							R.string.no_data_exist, Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	}

	/**
	 * This method is used to show alerts.
	 * 
	 * @param title
	 *            Title of alert dialog
	 * @param message
	 *            Message to be displayed
	 * @param finishActivity
	 *            (<tt>true</tt>) finish this activity. (<tt>false</tt>) do not
	 *            finish this activity.
	 */
	@Override
	public final void showAlert(final String title, final String message,
			final boolean finishActivity) {
		// Dialogs are posted with runOnUiThread so callers on any thread can use this method.
		// Nothing is shown once the activity is closing.
		if (!isFinishing()) {
			final VerifyAnswersDialog dialog = new VerifyAnswersDialog(this,
					finishActivity, message, title);
			runOnUiThread(dialog);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.app.Activity#onStart()
	 */
	@Override
	protected void onStart() {
		super.onStart();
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
