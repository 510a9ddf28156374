/*
 * Holds a message and a list of countries, which Gson reads from the "Message" and "Countries"
 * keys.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ForgotPasswordLookupData implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "Message")
	private String message;
	/**
	 * Stays null when "Countries" is absent, and the getter hands out the stored list itself.
	 */
	@SerializedName(value = "Countries")
	private List<Countries> countryList;

	public List<Countries> getCountryList() {
		return countryList;
	}

	public String getMessage() {
		return message;
	}

	public void setCountryList(List<Countries> countryList) {
		this.countryList = countryList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
