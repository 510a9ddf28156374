/*
 * Request body for password recovery. The email address, last name, phone and zip code are set one
 * at a time, and Gson writes each under its annotated key. No field is checked here, and any field
 * left unset stays null.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ForgotPassword implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("EmailAddress")
    private String emailAddress;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("ZipCode")
    private String zipCode;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
