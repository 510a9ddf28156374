package com.lorvolin.activity;

import android.view.View;

import com.lorvolin.net.SecurityQuestionListService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Load the security question text listener
 */
final class ManageAccountSecurityQuestionsClickListener implements View.OnClickListener
{
    /**
     * Pointer to the manage account activity
     */
    final ManageAccountActivity activity;
    
    /**
     * Constructor
     * 
     * @param activity
     *            Pointer to the manage account activity
     */
    ManageAccountSecurityQuestionsClickListener(ManageAccountActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Defines the click handler action
     */
    public final void onClick(
        View view
    )
    {
        // An empty parameter list is sent. The lookup screen is chosen by the query string, and no
        // auth token is attached, unlike the security question save request.
        List<NameValuePair> params = new LinkedList<NameValuePair>(); 
        SecurityQuestionListService service = new SecurityQuestionListService(activity);
        service.getSecurityQuestionList("https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=securityquestions", params);
    }   
}
