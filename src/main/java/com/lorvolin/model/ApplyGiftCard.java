package com.lorvolin.model;

import com.google.gson.a.c;

import java.io.Serializable;

public class ApplyGiftCard implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both amounts are text, not numbers; no format is checked here, so callers parse them and
     * handle null.
     */
    @c(a = "AvailableAmt")
    private String availableAmount;

    @c(a = "RedeemAmt")
    private String redeemAmount;

    @c(a = "UsersGiftCard")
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
