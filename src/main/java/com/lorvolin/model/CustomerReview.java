package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Review list response. Message and ErrorMessage are separate keys, so either may be null, and
 * reviewsList is null when "ProductReviews" is absent.
 */
public class CustomerReview implements Serializable {

	private static final long serialVersionUID = 1L;

	@SerializedName(value = "Message")
	private String message;

	@SerializedName(value = "ErrorMessage")
	private String errorMessage;

	/**
	 * Keyed "MetaData" without the underscore used by CustomerFavorite and MainCategory, and typed
	 * ReviewMetaData rather than MetaData.
	 */
	@SerializedName(value = "MetaData")
	private ReviewMetaData reviewMetaData;

	@SerializedName(value = "ProductReviews")
	private List<ProductReview> reviewsList;

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @return the reviewMetaData
	 */
	public ReviewMetaData getReviewMetaData() {
		return reviewMetaData;
	}

	/**
	 * @return the reviewsList
	 */
	public List<ProductReview> getReviewsList() {
		return reviewsList;
	}

	/**
	 * @param errorMessage
	 *            the errorMessage to set
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @param message
	 *            the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @param reviewMetaData
	 *            the reviewMetaData to set
	 */
	public void setReviewMetaData(ReviewMetaData reviewMetaData) {
		this.reviewMetaData = reviewMetaData;
	}

	/**
	 * @param reviewsList
	 *            the reviewsList to set
	 */
	public void setReviewsList(List<ProductReview> reviewsList) {
		this.reviewsList = reviewsList;
	}

}
