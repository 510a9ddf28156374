/*
 * Wraps a security question response made of a message, an error message and one
 * CurrentSecurityQuestions object holding both questions and answers. Every field is bound through
 * a Gson key.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ManageSecurityQuestions implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "Message")
	private String message;

	@SerializedName(value = "ErrorMessage")
	private String errorMessage;

	/**
	 * A single nested object under "SecurityQuestions", not a list, and null if that key is
	 * absent.
	 */
	@SerializedName(value = "SecurityQuestions")
	private CurrentSecurityQuestions securityQuestions;

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getMessage() {
		return message;
	}

	public CurrentSecurityQuestions getSecurityQuestions() {
		return securityQuestions;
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

}
