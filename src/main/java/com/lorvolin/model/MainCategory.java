/*
 * Holds a category listing response made of result entries, paging metadata under "_MetaData", and
 * a message.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class MainCategory implements Serializable {

	private static final long serialVersionUID = 1L;
	@SerializedName(value = "_MetaData")
	private MetaData metaData;
	@SerializedName(value = "Results")
	private List<Result> result;
	@SerializedName(value = "Message")
	private String message;

	/**
	 * This static accessor returns the serialization version constant, 1. It is tied to no
	 * instance or JSON field.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public String getMessage() {
		return message;
	}

	public MetaData getMetaData() {
		return metaData;
	}

	public List<Result> getResult() {
		return result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMetaData(MetaData metaData) {
		this.metaData = metaData;
	}

	public void setResult(List<Result> result) {
		this.result = result;
	}

}
