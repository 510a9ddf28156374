/*
 * Pairs a checkout type with a payment method code under the JSON keys CheckoutType and
 * PaymentMethodCode, for Gson to write or fill.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckoutPaymentInfo implements Serializable
{
    /**
     * Both fields are public, so direct writes bypass the setters, and nothing here checks either
     * value.
     */
    @SerializedName(value = "CheckoutType")
    public String checkoutType;

    @SerializedName(value = "PaymentMethodCode")
    public String paymentMethodCode;

    private static final long serialVersionUID = 1L;

    public String getCheckoutType()
    {
        return checkoutType;
    }

    public String getPaymentMethodCode()
    {
        return paymentMethodCode;
    }

    public void setCheckoutType(String checkoutType)
    {
        this.checkoutType = checkoutType;
    }

    public void setPaymentMethodCode(String paymentMethodCode)
    {
        this.paymentMethodCode = paymentMethodCode;
    }
}
