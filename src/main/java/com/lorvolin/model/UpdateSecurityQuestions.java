/*
 * Request body that pairs two security questions with their answers. The four setters fill fields
 * that Gson writes under their numbered keys. Only the matching number ties each answer to its
 * question, so question one and answer one must be set together.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of the security question update. Question1 and Question2 carry question ids, as in
 * VerifyQuestions.
 */
public class UpdateSecurityQuestions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Written as "Answer1". It is read as the answer to the question in questionOne.
     */
    @SerializedName("Answer1")
    private String answerOne;

    @SerializedName("Answer2")
    private String answerTwo;

    @SerializedName("Question1")
    private String questionOne;

    @SerializedName("Question2")
    private String questionTwo;

    public void setAnswerOne(String answerOne) {
        this.answerOne = answerOne;
    }

    public void setAnswerTwo(String answerTwo) {
        this.answerTwo = answerTwo;
    }

    public void setQuestionOne(String questionOne) {
        this.questionOne = questionOne;
    }

    public void setQuestionTwo(String questionTwo) {
        this.questionTwo = questionTwo;
    }
}
