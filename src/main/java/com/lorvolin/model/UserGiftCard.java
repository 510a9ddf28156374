/*
 * Summarizes one gift card of a user, with its balance, amount, id and number bound by Gson to
 * "CardBalance", "GCAmount", "GC_Id" and "GC_Num". Balance and amount are both kept as text, so
 * comparing them needs parsing first.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserGiftCard implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("CardBalance")
    private String cardBalance;

    @SerializedName("GCAmount")
    private String gcAmount;

    @SerializedName("GC_Id")
    private String gcId;

    @SerializedName("GC_Num")
    private String gcNum;

    public String getCardBalance() {
        return cardBalance;
    }

    public String getGcAmount() {
        return gcAmount;
    }

    public String getGcId() {
        return gcId;
    }

    public String getGcNum() {
        return gcNum;
    }

    public void setCardBalance(String cardBalance) {
        this.cardBalance = cardBalance;
    }

    public void setGcAmount(String gcAmount) {
        this.gcAmount = gcAmount;
    }

    public void setGcId(String gcId) {
        this.gcId = gcId;
    }

    public void setGcNum(String gcNum) {
        this.gcNum = gcNum;
    }
}
