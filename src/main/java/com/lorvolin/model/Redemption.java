/*
 * Records one redemption with its order number, amount and date-time, all kept as Strings from
 * JSON.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Redemption implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("OrderNo")
    private String orderNo;
    @SerializedName("RedeemAmount")
    private String redeemAmount;
    /**
     * The JSON key is "RedeemDateTime" while the field and its accessors say "redeemDate". Only
     * the annotation links them, and the String is stored unparsed.
     */
    @SerializedName("RedeemDateTime")
    private String redeemDate;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRedeemAmount() {
        return redeemAmount;
    }

    public String getRedeemDate() {
        return redeemDate;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRedeemAmount(String redeemAmount) {
        this.redeemAmount = redeemAmount;
    }

    public void setRedeemDate(String redeemDate) {
        this.redeemDate = redeemDate;
    }
}
