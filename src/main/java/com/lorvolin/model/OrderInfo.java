/*
 * One payment record from an order's "OrderInfo" list, holding a card number and an authorization.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * The two keys differ in casing, "xCardNumber" against "XAuthorization", and must match the
     * JSON exactly; the fields are public, so code can also bypass the setters.
     */
    @SerializedName("xCardNumber")
    public String xCardNumber;

    @SerializedName("XAuthorization")
    public String xAuthorization;

    public String getxAuthorization() {
        return xAuthorization;
    }

    public String getxCardNumber() {
        return xCardNumber;
    }

    public void setxAuthorization(String xAuthorization) {
        this.xAuthorization = xAuthorization;
    }

    public void setxCardNumber(String xCardNumber) {
        this.xCardNumber = xCardNumber;
    }
}
