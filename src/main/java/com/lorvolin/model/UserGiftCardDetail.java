/*
 * Holds the details of one gift card: buyer, sender, message, number, amounts, purchase date, a
 * status text and the list of redemptions. Gson binds each field to its key and builds
 * redemptionList from a JSON array of Redemption objects, and absent keys leave fields null. Dates
 * and amounts stay Strings, so no date or number parsing happens here.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserGiftCardDetail implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("BuyerEmail")
    private String buyerEmail;

    @SerializedName("CardBalance")
    private String cardBalance;

    @SerializedName("CardMessage")
    private String cardMessage;

    @SerializedName("GCAmount")
    private String gcAmount;

    @SerializedName("GC_Num")
    private String gcNum;

    /**
     * The purchase date is raw text, in whatever format the JSON carries.
     */
    @SerializedName("GCPurchaseDate")
    private String gcPurchaseDate;

    /**
     * Bound to "GCStatusDisplayText", so it holds display text rather than a status code.
     */
    @SerializedName("GCStatusDisplayText")
    private String gcStatus;

    /**
     * The key is "RedeemptionList", spelled as shown. The getter returns this list itself, so
     * changes made through it alter this object.
     */
    @SerializedName("RedeemptionList")
    private List<Redemption> redemptionList;

    @SerializedName("SenderName")
    private String senderName;

    public String getBuyerEmail() {
        return buyerEmail;
    }

    public String getCardBalance() {
        return cardBalance;
    }

    public String getCardMessage() {
        return cardMessage;
    }

    public String getGcAmount() {
        return gcAmount;
    }

    public String getGcNum() {
        return gcNum;
    }

    public String getGcPurchaseDate() {
        return gcPurchaseDate;
    }

    public String getGcStatus() {
        return gcStatus;
    }

    public List<Redemption> getRedemptionList() {
        return redemptionList;
    }

    public String getSenderName() {
        return senderName;
    }


    public void setBuyerEmail(String buyerEmail) {
        this.buyerEmail = buyerEmail;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setCardMessage(String cardMessage) {
        this.cardMessage = cardMessage;
    }

    public void setGcAmount(String gcAmount) {
        this.gcAmount = gcAmount;
    }

    public void setGcNum(String gcNum) {
        this.gcNum = gcNum;
    }

    public void setGcPurchaseDate(String gcPurchaseDate) {
        this.gcPurchaseDate = gcPurchaseDate;
    }

    public void setGcStatus(String gcStatus) {
        this.gcStatus = gcStatus;
    }

    public void setRedemptionList(List<Redemption> redemptionList) {
        this.redemptionList = redemptionList;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }
}
