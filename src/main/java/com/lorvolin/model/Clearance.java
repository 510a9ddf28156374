/*
 * Gson shape of a clearance listing: a MetaData block read from _MetaData, a product list, and the
 * ErrorMessage and Message strings that come with them.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Clearance implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "_MetaData")
	private MetaData metaData;
	
	/**
	 * The key is matched literally as CleranceProducts. A reply without that exact key leaves
	 * productData null rather than empty, so callers must check for null before iterating.
	 */
	@SerializedName(value="CleranceProducts")
	private List<Product> productData;
	
	@SerializedName(value="ErrorMessage")
	private String errorMessage;
	
	@SerializedName(value="Message")
	private String message;
	
	public String getErrorMessage() {
		return errorMessage;
	}
	
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public MetaData getMetaData() {
		return metaData;
	}
	
	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}
	
	public List<Product> getProductData() {
		return productData;
	}
	
	public void setProductData(List<Product> productData) {
		this.productData = productData;
	}

}
