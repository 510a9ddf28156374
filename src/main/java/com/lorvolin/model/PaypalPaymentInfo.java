/*
 * PayPal payment details sent inside PaypalCheckout under "PaymentInfo": the account id, checkout
 * type and payment method code, plus the raw SDK result.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaypalPaymentInfo implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("AccountId")
    private String  accountId;

    @SerializedName("CheckoutType")
    private String  checkoutType;

    @SerializedName("PaymentMethodCode")
    private String  paymentMethodCode;

    /**
     * PayPalResponse holds this same PayPalSdkResponse type under "response", but here it is
     * written under "PayPalResponse", so moving it between the two changes only the key.
     */
    @SerializedName("PayPalResponse")
    private PayPalSdkResponse response;

    public String getAccountId() {
        return accountId;
    }

    public String getCheckoutType() {
        return checkoutType;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public PayPalSdkResponse getResponse() {
        return response;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setCheckoutType(String checkoutType) {
        this.checkoutType = checkoutType;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public void setResponse(PayPalSdkResponse response) {
        this.response = response;
    }
}
