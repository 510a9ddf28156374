/*
 * Holds two response strings bound by Gson, "Message" and "SuccessMessage". It has the same shape
 * as RemoveFromCart but is a separate type.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoveAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Message")
    private String message;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getMessage() {
        return message;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
