/*
 * Request body for a password change. The four setters fill fields that Gson writes under the
 * annotated keys "ConfirmPassword", "EmailAddress", "NewPassword" and "OldPassword". The class has
 * no getters and does not compare the new and confirm values itself; any field left unset stays
 * null.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ChangePassword implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    @SerializedName("EmailAddress")
    private String emailAddress;

    @SerializedName("NewPassword")
    private String newPassword;

    @SerializedName("OldPassword")
    private String oldPassword;

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }
}
