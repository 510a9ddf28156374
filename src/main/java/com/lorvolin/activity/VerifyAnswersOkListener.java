/*
 * On OK, dismisses the dialog and clears both answer fields. When flag is false and
 * securityQuestions is present, it also shows both questions and stores their ids, so the next
 * submit sends that pair.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

final class VerifyAnswersOkListener
implements android.content.DialogInterface.OnClickListener {

	 VerifyAnswersOkListener(VerifyAnswersDialog verifyanswersdialog) {
		dialog = verifyanswersdialog;
	}

	 @Override
	 public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		dialog.activity.answer1Edit.setText("");
		dialog.activity.answer2Edit.setText("");
		// If securityQuestions is null, the old question texts and ids stay in place.
		if(!dialog.flag && dialog.activity.securityQuestions != null)
		{
			dialog.activity.question1Text.setText(dialog.activity.securityQuestions.getQuestionOne());
			dialog.activity.question2Text.setText(dialog.activity.securityQuestions.getQuestionTwo());
			dialog.activity.questionOneId = dialog.activity.securityQuestions.getQuestionOneId();
			dialog.activity.questionTwoId = dialog.activity.securityQuestions.getQuestionTwoId();
		}
	}

	final VerifyAnswersDialog dialog;
}
