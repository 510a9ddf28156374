/*
 * Checks the two security-question choices and answers entered on ManageSecurityQuestionsActivity.
 * When every check passes, it serializes them with Gson into a jsonRequest parameter and submits
 * them through SecurityQuestionService. The checks run in a fixed order and stop at the first
 * failure, which is shown as a long toast, and nothing is sent in that case. The request URL is
 * stored in the activity's securityQuestionsUrl before the service call.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.SecurityQuestions;
import com.lorvolin.model.UpdateSecurityQuestions;
import com.lorvolin.net.SecurityQuestionService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Listener for the save security question click event
 */
final class ManageSecurityQuestionsSaveClickListener implements View.OnClickListener
{
    /**
     * Pointer to the activity
     */
    final ManageSecurityQuestionsActivity activity;
    
    /**
     * Constructor
     * 
     * @param activity
     *            Pointer to the activity
     */
    ManageSecurityQuestionsSaveClickListener(ManageSecurityQuestionsActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * The click handler for the security question save
     */
    public final void onClick(
        View view
    )
    {
        // Both spinners are expected to hold SecurityQuestions items; any other item type makes
        // the cast throw ClassCastException.
        SecurityQuestions stringQuestionOne = (SecurityQuestions)activity.questionOneSpinner.getSelectedItem();                      
        SecurityQuestions stringQuestionTwo  = (SecurityQuestions)activity.questionTwoSpinner.getSelectedItem();

        String questionOne = stringQuestionOne.getId();
        String questionTwo = stringQuestionTwo.getId();

        // The answers are trimmed, so an answer made only of spaces counts as empty in the checks
        // below.
        String answerOne = activity.answerOneEditText.getText().toString().trim();
        String answerTwo = activity.answerTwoEditText.getText().toString().trim();

        // The placeholder entry is recognised by its id text, ignoring case. The checks run in
        // this order: question one, answer one, question two, distinct questions, answer two. For
        // example, the same question in both spinners with answer two empty reports the
        // same-question message, not the missing answer.
        if (questionOne.equalsIgnoreCase("Select a Question")) 
        {
            Toast.makeText(activity.getApplicationContext(), R.string.select_first_question, Toast.LENGTH_LONG).show();
        }           
        else if (answerOne.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.enter_first_answer, Toast.LENGTH_LONG).show();
        }
        else if (questionTwo.equalsIgnoreCase("Select a Question"))
        {
            Toast.makeText(activity.getApplicationContext(), R.string.select_second_question, Toast.LENGTH_LONG).show();
        }
        else if (questionOne.equalsIgnoreCase(questionTwo))
        {
            // Questions are compared by id ignoring case, so two ids that differ only in letter
            // case count as the same question.
            Toast.makeText(activity.getApplicationContext(), R.string.same_question_validation, Toast.LENGTH_LONG).show();
        }
        else if (answerTwo.length() == 0)
        {
            Toast.makeText(activity.getApplicationContext(), R.string.enter_second_answer, Toast.LENGTH_LONG).show();
        }
        else
        {
            // Reached only when all five checks passed; the keyboard is hidden before the request
            // is started.
            activity.hideKeyboard();
            
            activity.securityQuestionsUrl = "https://www.shop.example/mobile/tapi/accountApi/SetSecurityQuestions"+
                                            "?userId="+
                                            activity.userId;

            List<NameValuePair> params = new LinkedList<NameValuePair>();
            UpdateSecurityQuestions updateSecurityQuestions = new UpdateSecurityQuestions();
            
            updateSecurityQuestions.setAnswerOne(answerOne);
            updateSecurityQuestions.setAnswerTwo(answerTwo);
            updateSecurityQuestions.setQuestionOne(questionOne);
            updateSecurityQuestions.setQuestionTwo(questionTwo);

            // Gson turns the four fields of UpdateSecurityQuestions into one JSON string, which is
            // sent as the first pair, followed by the three auth pairs.
            String jsonString = new Gson().toJson(updateSecurityQuestions);

            params.add(new BasicNameValuePair("jsonRequest", jsonString));
            params.add(new BasicNameValuePair("Authorization", "ApiAuth"));
            params.add(new BasicNameValuePair("Auth-Token", activity.authToken));
            params.add(new BasicNameValuePair("UserId", activity.userId));

            // A new service is created on each save; it receives the URL just stored on the
            // activity.
            SecurityQuestionService service = new SecurityQuestionService(activity);
            service.updateSecurityQuestion(activity.securityQuestionsUrl, params);
        }           
    }
}
