/*
 * Carries a contact form's fields under fixed Gson keys: name, category and issue codes, phone and
 * extension, country and state, email and its confirmation, a related order and a free-text
 * message, plus an international flag. Every field except the flag is a string, and the class
 * checks none of them. The email and its confirmation are stored separately and are never compared
 * here.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Contact implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	@SerializedName(value = "ContactName")
	private String contactName;
	
	@SerializedName(value="CategoryCode")
	private String categoryCode;
	
	@SerializedName(value="Phone")
	private String phone;
	
	/**
	 * Held apart from phone under ExtensionPhone; nothing here joins the two values or checks
	 * them.
	 */
	@SerializedName(value="ExtensionPhone")
	private String extnPhone;
	
	@SerializedName(value="Country")
	private String country;
	
	@SerializedName(value="State")
	private String state;
	
	/**
	 * The field is email but the JSON key is EmailAddress, and confirmEmail likewise maps to
	 * ConfirmEmailAddress. Only the annotation values matter in the JSON.
	 */
	@SerializedName(value="EmailAddress")
	private String email;
	
	@SerializedName(value="RelatedOrder")
	private String relatedOrder;
	
	@SerializedName(value="ConfirmEmailAddress")
	private String confirmEmail;
	
	@SerializedName(value="IssueCode")
	private String issueCode;
	
	@SerializedName(value="Message")
	private String message;
	
	/**
	 * A primitive boolean, so a missing IsInternational key reads as false. Gson binds through the
	 * field, so the name of the isInternational accessor has no effect on the JSON.
	 */
	@SerializedName(value="IsInternational")
	private boolean international;

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}
	
	public String getPhone() {
		return phone;
	}
	
	public void setPhone(String phone) {
		this.phone = phone;
	}
	
	public String getExtnPhone() {
		return extnPhone;
	}
	
	public void setExtnPhone(String extnPhone) {
		this.extnPhone = extnPhone;
	}
	
	public String getCountry() {
		return country;
	}
	
	public void setCountry(String country) {
		this.country = country;
	}
	
	public String getState() {
		return state;
	}
	
	public void setState(String state) {
		this.state = state;
	}

	public String getEmail() {
		return email;
	}
	
	public void setEmail(String email) {
		this.email = email;
	}
	
	public String getRelatedOrder() {
		return relatedOrder;
	}
	
	public void setRelatedOrder(String relatedOrder) {
		this.relatedOrder = relatedOrder;
	}
	
	public String getConfirmEmail() {
		return confirmEmail;
	}
	
	public void setConfirmEmail(String confirmEmail) {
		this.confirmEmail = confirmEmail;
	}
	
	public String getIssueCode() {
		return issueCode;
	}
	
	public void setIssueCode(String issueCode) {
		this.issueCode = issueCode;
	}
	
	public String getMessage() {
		return message;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getContactName() {
		return contactName;
	}
	
	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public boolean isInternational()
	{
		return international;
	}

	public void setInternational(boolean international)
	{
		this.international = international;
	}

}
