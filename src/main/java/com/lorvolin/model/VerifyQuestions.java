/*
 * Carries security question data: two questions, each as a text and an id, a general answer plus
 * an answer per question, and the email address and user id. Gson binds each field to its key, so
 * capitals in field names such as QuestionOne do not affect the JSON names.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyQuestions implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Answer")
    private String answer;

    /**
     * Answer1 and Answer2 sit beside a single Answer field, and each is bound and read
     * independently.
     */
    @SerializedName("Answer1")
    private String answerOne;

    @SerializedName("Answer2")
    private String answerTwo;

    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * Holds the question text from "Question1Text", while questionOneId holds the value of
     * "Question1". Question two is split the same way.
     */
    @SerializedName("Question1Text")
    private String QuestionOne;

    @SerializedName("Question1")
    private String questionOneId;

    @SerializedName("Question2Text")
    private String questionTwo;

    @SerializedName("Question2")
    private String QuestionTwoId;

    @SerializedName("UserId")
    private String userId;

    public String getAnswer() {
        return answer;
    }

    public String getAnswerOne() {
        return answerOne;
    }

    public String getAnswerTwo() {
        return answerTwo;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getQuestionOne() {
        return QuestionOne;
    }

    public String getQuestionOneId() {
        return questionOneId;
    }

    public String getQuestionTwo() {
        return questionTwo;
    }

    public String getQuestionTwoId() {
        return QuestionTwoId;
    }

    public String getUserId() {
        return userId;
    }


    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setAnswerOne(String answerOne) {
        this.answerOne = answerOne;
    }

    public void setAnswerTwo(String answerTwo) {
        this.answerTwo = answerTwo;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    /**
     * The field QuestionOne differs from the parameter only in case, so it is assigned without
     * this. setQuestionTwoId works the same way.
     */
    public void setQuestionOne(String questionOne) {
        QuestionOne = questionOne;
    }

    public void setQuestionOneId(String questionOneId) {
        this.questionOneId = questionOneId;
    }

    public void setQuestionTwo(String questionTwo) {
        this.questionTwo = questionTwo;
    }

    public void setQuestionTwoId(String questionTwoId) {
        QuestionTwoId = questionTwoId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
