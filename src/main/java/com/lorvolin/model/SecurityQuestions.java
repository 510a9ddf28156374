/*
 * A security question and its id, filled from the "Id" and "Question" keys. The setters also allow
 * building one by hand. UpdateSecurityQuestions sends the id, not the text.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SecurityQuestions implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Id")
    private String id;

    @SerializedName("Question")
    private String question;

    public String getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
