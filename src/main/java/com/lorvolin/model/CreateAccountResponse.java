package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreateAccountResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }
}
