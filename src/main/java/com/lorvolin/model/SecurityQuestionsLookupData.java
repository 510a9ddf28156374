/*
 * Wraps a lookup reply. Gson fills message and builds each SecurityQuestions element of
 * securityQuestionsList from the objects in the "QuestionsList" JSON array.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SecurityQuestionsLookupData implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Message")
    private String message;

    /**
     * The JSON key differs from the field name. A reply without "QuestionsList" leaves this null
     * rather than empty, so iterating it needs a null check.
     */
    @SerializedName("QuestionsList")
    private List<SecurityQuestions> securityQuestionsList;

    public String getMessage() {
        return message;
    }

    public List<SecurityQuestions> getSecurityQuestionsList() {
        return securityQuestionsList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSecurityQuestionsList(List<SecurityQuestions> securityQuestionsList) {
        this.securityQuestionsList = securityQuestionsList;
    }
}
