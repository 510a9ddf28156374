/*
 * Sends the user's two security answers for checking when submit is tapped. Empty answers stop
 * with a toast. Otherwise progress starts, and a VerifyQuestions object is filled from the
 * activity's user id, email, question texts and ids. That object is serialized with Gson and
 * posted as the single jsonRequest form field through QuestionService.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.VerifyQuestions;
import com.lorvolin.net.QuestionService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class VerifyAnswersSubmitListener implements android.view.View.OnClickListener {

	VerifyAnswersSubmitListener(VerifySecurityQuestionsActivity verifysecurityquestionsactivity) {
		activity = verifysecurityquestionsactivity;
	}

	@Override
	public final void onClick(View view) {
		String answerOne = activity.answer1Edit.getText().toString().trim();
		String answerTwo = activity.answer2Edit.getText().toString().trim();
		// The toast appears when either answer is empty. The request is sent only when both
		// answers are filled in.
		if(answerOne.length() == 0 || answerTwo.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.enter_answer), Toast.LENGTH_LONG).show();
		} else
		{
			activity.onStartProgress();
			// Stored on the activity as well as passed to the service below.
			activity.securityUrl = "https://www.shop.example/mobile/api/accountApi/SecuCheckSecurityAnswers";
			VerifyQuestions verifyquestions = new VerifyQuestions();
			verifyquestions.setUserId(activity.userId);
			verifyquestions.setEmailAddress(activity.email);
			verifyquestions.setAnswerOne(answerOne);
			verifyquestions.setAnswerTwo(answerTwo);
			// Question texts come from the on-screen labels, which VerifyAnswersOkListener may
			// have replaced with new questions.
			verifyquestions.setQuestionOne(activity.question1Text.getText().toString().trim());
			verifyquestions.setQuestionTwo(activity.question2Text.getText().toString().trim());
			verifyquestions.setQuestionOneId(activity.questionOneId);
			verifyquestions.setQuestionTwoId(activity.questionTwoId);
			// The combined answer is both answers joined by one space, so "blue" and "rex" give
			// "blue rex".
			verifyquestions.setAnswer((new StringBuilder(String.valueOf(answerOne))).append(" ").append(answerTwo).toString());
			String s2 = (new com.google.gson.Gson()).toJson(verifyquestions);
			List list = new LinkedList();
			list.add(new BasicNameValuePair("jsonRequest", s2));
			QuestionService questionservice = new QuestionService(activity);
			questionservice.postQuestion(activity.securityUrl, list);
		}
	}

	final VerifySecurityQuestionsActivity activity;
}
