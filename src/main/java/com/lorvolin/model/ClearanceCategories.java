/*
 * Gson result holding a clearance category list together with the ErrorMessage and Message
 * strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ClearanceCategories implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName(value="ErrorMessage")
	private String errorMessage;
	
	@SerializedName(value="Message")
	private String message;
	
	/**
	 * Entries reuse the AccountTypes element type, so any change to that class also changes how
	 * these entries parse. A missing or null CategoryList leaves the field null, not an empty
	 * list.
	 */
	@SerializedName(value = "CategoryList")
	private List<AccountTypes> categoryList;

	public List<AccountTypes> getCategoryList() {
		return categoryList;
	}
	
	public void setCategoryList(List<AccountTypes> categoryList) {
		this.categoryList = categoryList;
	}
	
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
}
