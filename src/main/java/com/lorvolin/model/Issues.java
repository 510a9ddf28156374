/*
 * A key/value string pair tagged with a category id, bound by Gson to the "CategoryId", "Key" and
 * "Value" keys.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Issues implements Serializable {

	private static final long serialVersionUID = 1L;
	
	/**
	 * The id is kept as the string sent, and nothing here parses or checks it.
	 */
	@SerializedName(value="CategoryId")
	private String categoryId;
	
	@SerializedName(value="Key")
	private String key;
	
	@SerializedName(value="Value")
	private String value;
	
	public String getCategoryId() {
		return categoryId;
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	
}
