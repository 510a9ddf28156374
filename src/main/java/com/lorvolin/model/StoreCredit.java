/*
 * Carries a store credit reply with the credit value and three message strings. Gson fills each
 * field from its key and leaves it null when that key is absent.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreCredit implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * Bound to "StoredCredit" and held as text. A numeric JSON value such as 25.5 arrives as
     * "25.5", so arithmetic needs parsing first.
     */
    @SerializedName("StoredCredit")
    private String storedCredit;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getStoredCredit() {
        return storedCredit;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoredCredit(String storedCredit) {
        this.storedCredit = storedCredit;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
