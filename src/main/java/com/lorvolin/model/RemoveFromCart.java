/*
 * Holds two JSON strings, "Message" and "SuccessMessage", with plain accessors and no other logic.
 * Its fields and keys match RemoveAddress one for one.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RemoveFromCart implements Serializable {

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
