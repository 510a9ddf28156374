package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCardModel implements Serializable {

	private static final long serialVersionUID = 1L;

	public String token;

	/**
	 * Read and written through getAndroidId and setAndroidId, whose names differ from the field.
	 */
	public String UDId;

	/**
	 * Read and written through getTimestamp and setTimestamp, and held as a String.
	 */
	public String TSId;
	@SerializedName(value= "cartModel")
	public CreditCardCheckoutModel cartModel;

	public String userId;

	/**
	 * @return the androidId
	 */
	public String getAndroidId() {
		return UDId;
	}

	/**
	 * @return the authToken
	 */
	public String getAuthToken() {
		return token;
	}

	/**
	 * @return the cartModel
	 */
	public CreditCardCheckoutModel getCartModel() {
		return cartModel;
	}

	/**
	 * @return the timestamp
	 */
	public String getTimestamp() {
		return TSId;
	}

	/**
	 * @return the userId
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param androidId the androidId to set
	 */
	public void setAndroidId(String androidId) {
		this.UDId = androidId;
	}

	/**
	 * @param authToken the authToken to set
	 */
	public void setAuthToken(String authToken) {
		this.token = authToken;
	}

	/**
	 * @param cartModel the cartModel to set
	 */
	public void setCartModel(CreditCardCheckoutModel cartModel) {
		this.cartModel = cartModel;
	}

	/**
	 * @param timestamp the timestamp to set
	 */
	public void setTimestamp(String timestamp) {
		this.TSId = timestamp;
	}

	/**
	 * @param userId the userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
