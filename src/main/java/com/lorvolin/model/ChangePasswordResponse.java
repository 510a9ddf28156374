/*
 * Holds the reply to a password change as Gson reads it: a list of error messages plus a single
 * message and a success text.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ChangePasswordResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessages")
    private List<String> errorMessages;

    @SerializedName("Message")
    private String message;

    @SerializedName("SuccessMessage")
    private String successMessage;

    /**
     * The name is singular but the data is plural: it returns the whole ErrorMessages list as
     * stored, or null when the key is absent.
     */
    public List<String> getErrorMessage() {
        return errorMessages;
    }

    public String getMessage() {
        return message;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
