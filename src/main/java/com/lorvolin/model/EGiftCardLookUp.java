package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class EGiftCardLookUp implements Serializable {
	private static final long serialVersionUID = 1L;

	@SerializedName(value = "Message")
	private String message;

	/**
	 * The field name starts with a lone lowercase letter, which is why the accessors are
	 * geteGiftCardProductList and seteGiftCardProductList. Renaming the field does not change the
	 * "GiftCardProducts" key.
	 */
	@SerializedName(value = "GiftCardProducts")
	private List<AccountTypes> eGiftCardProductList;

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the eGiftCardProductList
	 */
	public List<AccountTypes> geteGiftCardProductList() {
		return eGiftCardProductList;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param eGiftCardProductList
	 *            the eGiftCardProductList to set
	 */
	public void seteGiftCardProductList(List<AccountTypes> eGiftCardProductList) {
		this.eGiftCardProductList = eGiftCardProductList;
	}

}
