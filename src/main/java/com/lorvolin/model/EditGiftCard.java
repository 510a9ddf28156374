/*
 * Carries the reply to a gift card edit, holding three message strings and the edited card, each
 * bound by Gson to its JSON key.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EditGiftCard implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "Message")
	private String message;
	@SerializedName(value = "ErrorMessage")
	private String errorMessage;
	/**
	 * Gson binds this field through "SuccessMessage", so its capitalised name does not affect the
	 * JSON. The setter assigns it without this. because the names differ in case.
	 */
	@SerializedName(value = "SuccessMessage")
	private String SuccessMessage;
	/**
	 * The nested "GiftCardModel" object is read into a GiftCard and stays null if that key is
	 * absent.
	 */
	@SerializedName(value = "GiftCardModel")
	private GiftCard giftCard;

	public String getErrorMessage() {
		return errorMessage;
	}

	public GiftCard getGiftCard() {
		return giftCard;
	}

	public String getMessage() {
		return message;
	}

	public String getSuccessMessage() {
		return SuccessMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setGiftCard(GiftCard giftCard) {
		this.giftCard = giftCard;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setSuccessMessage(String successMessage) {
		SuccessMessage = successMessage;
	}

}
