/*
 * Holds a reply with error, general and success messages plus a CurrentSecurityQuestions object
 * read from the "SecurityQuestions" key. Gson fills each field and leaves it null when its key is
 * missing.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyAddressResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * The field type is CurrentSecurityQuestions, so the JSON object under this key is read with
     * that type's own field bindings.
     */
    @SerializedName("SecurityQuestions")
    private CurrentSecurityQuestions securityQuestions;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public CurrentSecurityQuestions getSecurityQuestions() {
        return securityQuestions;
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

    public void setSecurityQuestions(CurrentSecurityQuestions securityQuestions) {
        this.securityQuestions = securityQuestions;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
