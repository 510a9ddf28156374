/*
 * Holds an "ErrorMessage" string and a result string read from JSON.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReviewFeedback implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    private String result;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getResult() {
        return result;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
