/*
 * Describes one applied gift card: the amount available, the amount redeemed, and the card they
 * belong to. The amounts arrive as JSON strings and stay unparsed, so any arithmetic needs the
 * caller to convert them. The nested card is read from "UsersGiftCard".
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyGiftCard implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("AvailableAmt")
    private String availableAmount;

    @SerializedName("RedeemAmt")
    private String redeemAmount;

    @SerializedName("UsersGiftCard")
    private UserGiftCard userGiftCard;

    public String getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(String availableAmount) {
        this.availableAmount = availableAmount;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public void setRedeemAmount(String redeemAmount) {
        this.redeemAmount = redeemAmount;
    }

    public UserGiftCard getUserGiftCard() {
        return userGiftCard;
    }

    public void setUserGiftCard(UserGiftCard userGiftCard) {
        this.userGiftCard = userGiftCard;
    }
}
