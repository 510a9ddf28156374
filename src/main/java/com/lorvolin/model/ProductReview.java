/*
 * Represents one product review as exchanged in JSON. Every server field, including the rating,
 * the review date and the time, is kept as a String exactly as received. Each field except
 * feedbackFlag is bound to a capitalised JSON key through @SerializedName. feedbackFlag carries
 * only @Expose, so under Gson's default naming its JSON key is the field name itself, and it is
 * the one non-String field. The class does no parsing or checking; its getters and setters only
 * read and write the fields.
 */
package com.lorvolin.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductReview implements Serializable {


    /**
     * A fixed serialVersionUID keeps Java serialization of stored instances compatible across
     * recompiles, as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("CityState")
    private String cityState;

    @SerializedName("Cons")
    private String cons;

    @SerializedName("EmailAddress")
    private String emailAddress;

    @SerializedName("FeedBackId")
    private String feedBackId;

    @SerializedName("Feedback")
    private String feedback;

    /**
     * Initialised to false. Gson builds the object through the implicit no-arg constructor, so
     * this default survives when the JSON has no matching key.
     */
    @Expose
    private boolean feedbackFlag = false;

    @SerializedName("NameOfFeedBackGivenBy")
    private String nameOfFeedBackGivenBy;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("Pros")
    private String pros;

    /**
     * Kept as a String, so any numeric use of the rating must parse it and handle null or
     * non-numeric text outside this class.
     */
    @SerializedName("Rating")
    private String rating;

    @SerializedName("ReviewDate")
    private String reviewDate;

    @SerializedName("ShowReviewHelpful")
    private String showReviewHelpful;

    /**
     * The review date and the time arrive as separate String fields, and no date or time parsing
     * is done here.
     */
    @SerializedName("Time")
    private String time;

    @SerializedName("Title")
    private String title;

    @SerializedName("UserId")
    private String userId;


    public String getCityState() {
        return cityState;
    }

    public String getCons() {
        return cons;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFeedBackId() {
        return feedBackId;
    }

    public String getFeedback() {
        return feedback;
    }

    public String getNameOfFeedBackGivenBy() {
        return nameOfFeedBackGivenBy;
    }

    public String getProductId() {
        return productId;
    }

    public String getPros() {
        return pros;
    }

    public String getRating() {
        return rating;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public String getShowReviewHelpful() {
        return showReviewHelpful;
    }

    public String getTime() {
        return time;

    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFeedbackFlag() {
        return feedbackFlag;
    }

    public void setCityState(String cityState) {
        this.cityState = cityState;
    }

    public void setCons(String cons) {
        this.cons = cons;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFeedBackId(String feedBackId) {
        this.feedBackId = feedBackId;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFeedbackFlag(boolean feedbackFlag) {
        this.feedbackFlag = feedbackFlag;
    }

    public void setNameOfFeedBackGivenBy(String nameOfFeedBackGivenBy) {
        this.nameOfFeedBackGivenBy = nameOfFeedBackGivenBy;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPros(String pros) {
        this.pros = pros;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public void setShowReviewHelpful(String showReviewHelpful) {
        this.showReviewHelpful = showReviewHelpful;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
