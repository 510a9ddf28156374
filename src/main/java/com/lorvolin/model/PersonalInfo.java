package com.lorvolin.model;

import com.google.gson.a.c;

/**
 * Unlike the other models, this class does not implement Serializable, so writing it with
 * ObjectOutputStream throws NotSerializableException. The confirmation fields are stored
 * separately and never compared here.
 */
public class PersonalInfo{
    @c(a = "ConfirmEmailAddress")
    private String confirmEmailId;

    @c(a = "EmailAddress")
    private String emailId;

    @c(a = "ConfirmPassword")
    private String confirmPassword;

    @c(a = "Password")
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
