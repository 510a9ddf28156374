/*
 * Account sign-up details: an email and its confirmation, and a password and its confirmation,
 * each mapped by Gson to its own key.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

/**
 * Unlike the other models here, this class does not implement Serializable, so it can go through
 * Gson, but ObjectOutputStream would reject it with NotSerializableException.
 */
public class PersonalInfo{
    @SerializedName("ConfirmEmailAddress")
    private String confirmEmailId;

    @SerializedName("EmailAddress")
    private String emailId;

    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    @SerializedName("Password")
    private String password;

    public String getConfirmEmailId() {
        return confirmEmailId;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getEmailId() {
        return emailId;
    }

    public String getPassword() {
        return password;
    }

    public void setConfirmEmailId(String confirmEmailId) {
        this.confirmEmailId = confirmEmailId;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
