/*
 * Holds a sign-in reply mapped by Gson, with the user's ids and names, flags, an available store
 * credit value, messages and a token. The flags and the credit are Strings, so their true/false or
 * numeric values are compared or parsed as text by whoever reads them.
 */
package com.lorvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SignIn implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * ErrorMessage and Message are separate keys, and each field is null when its key is absent.
     */
    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("FirstName")
    private String firstName;

    /**
     * Stored as text, so a JSON boolean true becomes "true".
     */
    @SerializedName("IsSubscriptionOpted")
    private String isSubscriptionOpted;

    @SerializedName("IsUserGenericApproved")
    private String isUserGenericApproved;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Message")
    private String message;

    @SerializedName("StoreCreditAvailable")
    private String storeCreditAvailable;

    @Expose
    private String token;

    @SerializedName("UserId")
    private String userId;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getIsSubscriptionOpted() {
        return isSubscriptionOpted;
    }

    public String getIsUserGenericApproved() {
        return isUserGenericApproved;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMessage() {
        return message;
    }

    public String getStoreCreditAvailable() {
        return storeCreditAvailable;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIsSubscriptionOpted(String isSubscriptionOpted) {
        this.isSubscriptionOpted = isSubscriptionOpted;
    }

    public void setIsUserGenericApproved(String isUserGenericApproved) {
        this.isUserGenericApproved = isUserGenericApproved;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStoreCreditAvailable(String storeCreditAvailable) {
        this.storeCreditAvailable = storeCreditAvailable;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
