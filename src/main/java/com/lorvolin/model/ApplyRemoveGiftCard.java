/*
 * Holds the reply after a gift card is applied or removed: status texts, the total redeemed, and
 * the list of cards now applied. Gson fills the list from the "AppliedGiftCard" array and builds
 * one ApplyGiftCard per element, using that class's own key rules. A missing array leaves the list
 * null rather than empty.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ApplyRemoveGiftCard implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("SuccessMessage")
    private String successMessage;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * A string as sent. Nothing in this class ties it to the per-card redeem amounts in the list.
     */
    @SerializedName("TotalRedeemedAmt")
    private String totalRedeemedAmt;

    @SerializedName("AppliedGiftCard")
    private List<ApplyGiftCard> giftCardList;

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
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

    public String getTotalRedeemedAmt() {
        return totalRedeemedAmt;
    }

    public void setTotalRedeemedAmt(String totalRedeemedAmt) {
        this.totalRedeemedAmt = totalRedeemedAmt;
    }

    public List<ApplyGiftCard> getGiftCardList() {
        return giftCardList;
    }

    public void setGiftCardList(List<ApplyGiftCard> giftCardList) {
        this.giftCardList = giftCardList;
    }
}
