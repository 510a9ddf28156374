/*
 * Runnable that shows a security-question alert with one OK button. The OK listener reads the
 * activity and flag from this object, and flag decides whether the questions are refreshed from
 * securityQuestions.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;

final class VerifyAnswersDialog implements Runnable {

	VerifyAnswersDialog(VerifySecurityQuestionsActivity verifysecurityquestionsactivity, boolean flag1, String dialogMessage, String dialogTitle) {
		activity = verifysecurityquestionsactivity;
		flag = flag1;
		message = dialogMessage;
		title = dialogTitle;
	}

	@Override
	public final void run() {
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
		builder.setCancelable(false).setPositiveButton("OK", new VerifyAnswersOkListener(this)).setMessage(message).setTitle(title);
		AlertDialog alertdialog = builder.create();
		// Only OK can close it.
		alertdialog.setCancelable(false);
		alertdialog.show();
	}

	final VerifySecurityQuestionsActivity activity;
	final boolean flag;
	final String message;
	final String title;
}
