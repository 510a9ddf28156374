package com.lorvolin.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.io.Serializable;

/**
 * Sign-in result. Flags such as IsSubscriptionOpted, IsUserGenericApproved and
 * StoreCreditAvailable stay Strings, so no parsing or defaulting happens in this class.
 */
public class SignIn implements Serializable {
    private static final long serialVersionUID = 1L;

    @c(a = "ErrorMessage")
    private String errorMessage;

    @c(a = "FirstName")
    private String firstName;

    @c(a = "IsSubscriptionOpted")
    private String isSubscriptionOpted;

    @c(a = "IsUserGenericApproved")
    private String isUserGenericApproved;

    @c(a = "LastName")
    private String lastName;

    @c(a = "Message")
    private String message;

    @c(a = "StoreCreditAvailable")
    private String storeCreditAvailable;

    @a_2
    private String token;

    @c(a = "UserId")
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
