package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Single-card detail response with no ErrorMessage key, unlike EGiftCard, so only Message is read
 * here.
 */
public class EGiftCardDetail implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value = "Message")
	private String message;

	@SerializedName(value = "UserGiftCardDetail")
	private UserGiftCardDetail giftCardDetail;

	/**
	 * @return the giftCardDetail
	 */
	public UserGiftCardDetail getGiftCardDetail() {
		return giftCardDetail;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param giftCardDetail
	 *            the giftCardDetail to set
	 */
	public void setGiftCardDetail(UserGiftCardDetail giftCardDetail) {
		this.giftCardDetail = giftCardDetail;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

}
