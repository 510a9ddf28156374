/*
 * Gson result that bundles four lookup lists (categories, countries, issues and US states) with
 * the reply's ErrorMessage and Message strings. Each list is filled only from its own key, so any
 * key missing from the reply leaves that list null rather than empty.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ContactUs implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName(value="ErrorMessage")
	private String errorMessage;
	
	@SerializedName(value="Message")
	private String message;
	
	/**
	 * CategoryList entries are parsed as Industries here, a different element type from the
	 * AccountTypes that ClearanceCategories uses for the same key, so the two classes read that
	 * key into different shapes.
	 */
	@SerializedName(value = "CategoryList")
	private List<Industries> categoryList;
	
	@SerializedName(value = "Countries")
	private List<Countries> countryList;
	
	@SerializedName(value = "IssuesList")
	private List<Issues> issueList;
	
	@SerializedName(value = "USStates")
	private List<StateUS> stateList;
	
	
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
	
	public List<Industries> getCategoryList() {
		return categoryList;
	}
	
	public void setCategoryList(List<Industries> categoryList) {
		this.categoryList = categoryList;
	}
	
	public List<Countries> getCountryList() {
		return countryList;
	}
	
	public void setCountryList(List<Countries> countryList) {
		this.countryList = countryList;
	}
	
	public List<Issues> getIssueList() {
		return issueList;
	}
	
	public void setIssueList(List<Issues> issueList) {
		this.issueList = issueList;
	}
	
	public List<StateUS> getStateList() {
		return stateList;
	}
	
	public void setStateList(List<StateUS> stateList) {
		this.stateList = stateList;
	}

}
