/*
 * Shows the signed-in user's two current security questions and lets the user pick new ones from a
 * lookup list. onCreate reads the user id and auth token from the login preferences and starts the
 * GetSecurityQuestions request with them as header pairs. It then fills both spinners from the
 * lookup list passed in the intent under securityQuestionObject. Results come back through
 * onSuccess: code 1046 carries the current questions, which are shown in the text views and
 * preselected in the spinners, and code 1048 carries the reply to an update, which is reported
 * through showAlert. The update button uses a save listener built with this activity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.SecurityQuestionAdapter;
import com.lorvolin.model.CurrentSecurityQuestions;
import com.lorvolin.model.ManageSecurityQuestions;
import com.lorvolin.model.SecurityQuestions;
import com.lorvolin.model.SecurityQuestionsLookupData;
import com.lorvolin.model.UpdateQuestionResponse;
import com.lorvolin.net.SecurityQuestionService;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class ManageSecurityQuestionsActivity extends BaseActivity {
	// Logger
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ ManageSecurityQuestionsActivity.class.getSimpleName();
	String authToken, userId, securityQuestionsUrl;
	Spinner questionOneSpinner, questionTwoSpinner;
	EditText answerOneEditText, answerTwoEditText;
	private TextView questionOneView, questionTwoView;
	private Button updateButton;
	private RelativeLayout currentQuestionLayout;
	/**
	 * Lookup questions from the intent, with the placeholder at index 0; list positions equal
	 * spinner positions, so onSuccess can pass a list index straight to setSelection.
	 */
	private List<SecurityQuestions> securityQuestionList;
	// *************************************************************************************************
	// Callbacks
	// *************************************************************************************************
	View.OnClickListener updateClickListener = new ManageSecurityQuestionsSaveClickListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final int contentId = R.layout.activity_manage_security_questions;
		View contentView = getLayoutInflater().inflate(contentId, null);
		initDrawerContent(contentId, contentView);
		Logger.logDebug(logTag, "onCreate");
		questionOneView = (TextView) findViewById(R.id.questionOneTV);
		questionTwoView = (TextView) findViewById(R.id.questionTwoTV);
		questionOneSpinner = (Spinner) findViewById(R.id.questionOneSpinner);
		questionTwoSpinner = (Spinner) findViewById(R.id.questionTwoSpinner);
		answerOneEditText = (EditText) findViewById(R.id.answerOneET);
		answerTwoEditText = (EditText) findViewById(R.id.answerTwoET);
		updateButton = (Button) findViewById(R.id.updateBtn);
		currentQuestionLayout = (RelativeLayout) findViewById(R.id.currentQuestionRL);
		SharedPreferences preferences = PreferenceStore.getLoginPreferences();
		userId = PreferenceStore.getString(preferences, "userId");
		authToken = PreferenceStore.getString(preferences, "authtoken");
		// The user id goes into both the query string and the UserId header pair.
		securityQuestionsUrl = "https://www.shop.example/mobile/tapi/accountapi/GetSecurityQuestions?userId="
				+ userId;
		List<NameValuePair> nameValuePairs = new LinkedList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("Authorization",
				"ApiAuth"));
		nameValuePairs.add(new BasicNameValuePair("Auth-Token", authToken));
		nameValuePairs.add(new BasicNameValuePair("UserId", userId));
		// Only starts the request; the returned questions are applied in onSuccess, not here.
		new SecurityQuestionService(this).getSecurityQuestion(
				securityQuestionsUrl, nameValuePairs);
		Intent intent = getIntent();
		if (intent != null) {
			Serializable object = intent
					.getSerializableExtra("securityQuestionObject");
			// Requires the securityQuestionObject extra, since the cast value is used on the next
			// line without a null check.
			SecurityQuestionsLookupData securityQuestionObject = (SecurityQuestionsLookupData) object;
			securityQuestionList = securityQuestionObject
					.getSecurityQuestionsList();
			// A placeholder whose id and text are both "Select a Question" is inserted at index 0,
			// so position 0 of each spinner is a prompt. The list is changed in place, which moves
			// every real question up by one.
			SecurityQuestions defaultSecurityQuestion = new SecurityQuestions();
			defaultSecurityQuestion.setId("Select a Question");
			defaultSecurityQuestion.setQuestion("Select a Question");
			if (securityQuestionList != null)
				securityQuestionList.add(0, defaultSecurityQuestion);
			if (securityQuestionList != null && securityQuestionList.size() > 0) {
				// One adapter instance backs both spinners, so they offer the same choices in the
				// same order; the size argument counts the placeholder too.
				SecurityQuestionAdapter secQuestionAdapter = new SecurityQuestionAdapter(
						this, securityQuestionList.size(), securityQuestionList);
				secQuestionAdapter
						.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				questionOneSpinner.setAdapter(secQuestionAdapter);
				questionTwoSpinner.setAdapter(secQuestionAdapter);
			}
		}
		updateButton.setOnClickListener(updateClickListener);
	}

	// *************************************************************************************************
	// Content change callbacks from {@link BaseActivity}
	// *************************************************************************************************
	@Override
	public final void onSuccess(OperationalResult operationResult) {
		super.onSuccess(operationResult);
		// A result can arrive after the user has left; nothing on screen is touched once the
		// activity is finishing.
		if (isFinishing())
			return;
		switch (operationResult.getResultCode()) {
		case 1046:
			Bundle bundle = operationResult.getBundle();
			ManageSecurityQuestions securityQuestions = (ManageSecurityQuestions) bundle
					.getSerializable("RESULTCODEBEAN");
			if (securityQuestions != null) {
				// A non-null message marks a service-side failure: the generic webservice_down
				// alert is shown and no question is filled in.
				if (securityQuestions.getMessage() != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
					break;
				}
				CurrentSecurityQuestions questions = securityQuestions
						.getSecurityQuestions();
				if (questions != null) {
					// The current-questions panel becomes visible only when the response includes
					// current questions.
					currentQuestionLayout.setVisibility(View.VISIBLE);
					questionOneView.setText(questions.getQuestionOne());
					questionTwoView.setText(questions.getQuestionTwo());
					if (securityQuestionList != null) {
						// Each entry is compared, ignoring case, with the trimmed text just shown.
						// Because of the else-if, an entry that matches question one is not tested
						// against question two, and a later match overrides an earlier one.
						// Example: with [placeholder, A, B] and current questions B and A, i=1
						// sets spinner two to 1, and i=2 sets spinner one to 2.
						for (int i = 0; i < securityQuestionList.size(); i++) {
							if (securityQuestionList.get(i).getQuestion()
									.equalsIgnoreCase(
											questionOneView.getText()
													.toString().trim())) {
								questionOneSpinner.setSelection(i);
							} else if (securityQuestionList.get(i).getQuestion()
									.equalsIgnoreCase(
											questionTwoView.getText()
													.toString().trim())) {
								questionTwoSpinner.setSelection(i);
							}
						}
					}
				}
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
						.show();
			}
			break;
		case 1048:
			Bundle bundle2 = operationResult.getBundle();
			UpdateQuestionResponse updateQuestion = (UpdateQuestionResponse) bundle2
					.getSerializable("RESULTCODEBEAN");
			if (updateQuestion != null) {
				String message = updateQuestion.getMessage();
				String errorMessage = updateQuestion.getErrorMessage();
				String successMessage = updateQuestion.getSuccessMessage();
				// Checked in order: message (service failure), then errorMessage, then
				// successMessage, then the valid_answer fallback. Only the success alert passes
				// true as the finish flag.
				if (message != null) {
					showAlert("Alert",
							getString(R.string.webservice_down), false);
					break;
				}
				if (errorMessage != null) {
					showAlert("Alert", errorMessage, false);
				} else {
					if (successMessage != null) {
						showAlert("Alert", successMessage, true);
					} else {
						showAlert("Alert",
								getString(R.string.valid_answer), false);
					}
				}
			} else {
				Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics tracking starts here and is stopped in onStop, so it is paired with the
		// visible lifetime of the screen.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}
}
