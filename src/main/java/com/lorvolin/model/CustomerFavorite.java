/*
 * Carries a favourite-products response made of a message, an error message, the product list and
 * paging metadata. Gson binds each field to the JSON key in its annotation.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CustomerFavorite implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "Message")
	private String message;
	@SerializedName(value = "ErrorMessage")
	private String errorMessage;
	/**
	 * Gson leaves this null, not empty, when "CustomerFavoriteProducts" is absent. The getter
	 * returns the stored list itself, not a copy.
	 */
	@SerializedName(value = "CustomerFavoriteProducts")
	private List<Product> productData;
	/**
	 * This key has a leading underscore, "_MetaData", unlike the "MetaData" key in CustomerReview.
	 */
	@SerializedName(value = "_MetaData")
	private MetaData metaData;

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getMessage() {
		return message;
	}

	public MetaData getMetaData() {
		return metaData;
	}

	public List<Product> getProductData() {
		return productData;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}

	public void setProductData(List<Product> productData) {
		this.productData = productData;
	}

}
