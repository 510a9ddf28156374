/*
 * Holds a message and an address list, which Gson reads from the "GetUsersAllAddresses" key into
 * CartShippingAddress entries.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ManageAddress implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value = "Message")
	private String message;

	/**
	 * Null when the key is missing. The getter and setter share this list by reference, with no
	 * copying.
	 */
	@SerializedName(value = "GetUsersAllAddresses")
	private List<CartShippingAddress> shippingAddressList;

	public String getMessage() {
		return message;
	}

	public List<CartShippingAddress> getShippingAddressList() {
		return shippingAddressList;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setShippingAddressList(
			List<CartShippingAddress> shippingAddressList) {
		this.shippingAddressList = shippingAddressList;
	}

}
