/*
 * One question and answer pair that Gson fills from the "Question" and "Answer" keys. It has only
 * getters, so it is read-only once parsed.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FaqData implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Answer")
    private String answer;

    @SerializedName("Question")
    private String question;

    public String getAnswer() {
        return answer;
    }

    public String getQuestion() {
        return question;
    }
}
