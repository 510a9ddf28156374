/*
 * Carries a gift card list response made of a message, an error message and the user's gift cards.
 * Gson maps each field to its JSON key through the annotations.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EGiftCard implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value = "Message")
	private String message;

	/**
	 * Holds null rather than an empty list when "UserGiftCards" is missing. setGiftCardList stores
	 * the caller's list by reference, so later changes to that list show here.
	 */
	@SerializedName(value = "UserGiftCards")
	private List<UserGiftCard> giftCardList;

	@SerializedName(value = "ErrorMessage")
	private String errorMessage;

	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return the giftCardList
	 */
	public List<UserGiftCard> getGiftCardList() {
		return giftCardList;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @param giftCardList
	 *            the giftCardList to set
	 */
	public void setGiftCardList(List<UserGiftCard> giftCardList) {
		this.giftCardList = giftCardList;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
