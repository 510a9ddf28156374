package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The PayPal SDK's proof of payment, held by PayPalResponse and PaypalPaymentInfo: the payment's
 * id and state ("approved"), when it was made and its intent ("sale").
 */
public class PayPalSdkResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("create_time")
    private String createTime;

    @SerializedName("id")
    private String id;

    @SerializedName("intent")
    private String intent;

    @SerializedName("state")
    private String state;

    public String getState() {
        return state;
    }
}
