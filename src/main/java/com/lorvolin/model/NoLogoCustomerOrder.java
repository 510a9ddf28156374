/*
 * Request body for a message form. The name, email address, subject and message are set one at a
 * time, and Gson writes each under its annotated key. The class has no getters and checks no
 * value; a field left unset stays null.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NoLogoCustomerOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("EmailAddress")
    private String emailAddress;

    @SerializedName("Message")
    private String message;

    @SerializedName("Name")
    private String name;

    @SerializedName("Subject")
    private String subject;

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
