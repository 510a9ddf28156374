/*
 * Holds the result object returned by the PayPal SDK: a response type, a client block describing
 * the SDK environment, and the response payload itself.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayPalResponse implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("response_type")
    private String responseType;

    /**
     * This field has no annotation, so under Gson's default naming it and response map to the keys
     * "client" and "response" exactly as spelled.
     */
    private PaypalClient client;

    private PayPalSdkResponse response;

    public PaypalClient getClient() {
        return client;
    }

    public PayPalSdkResponse getResponse() {
        return response;
    }

    public String getResponseType() {
        return responseType;
    }

    public void setClient(PaypalClient client) {
        this.client = client;
    }

    public void setResponse(PayPalSdkResponse response) {
        this.response = response;
    }

    public void setResponseType(String responseType) {
        this.responseType = responseType;
    }
}
