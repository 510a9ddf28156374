/*
 * Gson target for an order-status reply: two message strings, a nested OrderDetail object and the
 * PaidByText string. Any key absent from the reply leaves its field null.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckOrderStatusResponse implements Serializable {

	@SerializedName(value = "ErrorMessage")
	private String errorMessage;

	@SerializedName(value = "Message")
	private String message;
	
	/**
	 * Public as well as exposed through accessors, so code may assign it directly; Gson fills it
	 * by reflection either way.
	 */
	@SerializedName(value="OrderDetail")
	public OrderDetail orderDetail;
	
	@SerializedName(value="PaidByText")
	private String paidBy;

	private static final long serialVersionUID = 1L;

	public String getErrorMessage() {
		return errorMessage;
	}
	
	public String getMessage() {
		return message;
	}
	public OrderDetail getOrderDetail(){
		return orderDetail;
	}
	public String getPaidBy()
	{
		return paidBy;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setOrderDetail(OrderDetail orderDetail)
	{
		this.orderDetail = orderDetail;
	}
	public void setPaidBy(String paidBy)
	{
		this.paidBy = paidBy;
	}
}
