/*
 * Holds the result of a promotion code lookup. The "CouponDetails" object becomes a Coupon, next
 * to the "Message" and "ErrorMessage" strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PromotionCode implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The JSON key "CouponDetails" differs from the field name. A response without it leaves
     * coupon null, so callers must check it before use.
     */
    @SerializedName("CouponDetails")
    private Coupon coupon;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    public Coupon getCoupon() {
        return coupon;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
