/*
 * Describes the PayPal SDK client that produced a response: its environment, SDK version, platform
 * and product name, nested inside PayPalResponse.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaypalClient implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Unannotated fields such as environment and platform map, under Gson's default naming, to
     * keys spelled like the field; the other two use the snake_case keys "paypal_sdk_version" and
     * "product_name".
     */
    private String environment;

    @SerializedName("paypal_sdk_version")
    private String paypalSdkVersion;

    private String platform;

    @SerializedName("product_name")
    private String productName;

    public String getEnvironment() {
        return environment;
    }

    public String getPaypalSdkVersion() {
        return paypalSdkVersion;
    }

    public String getPlatform() {
        return platform;
    }

    public String getProductName() {
        return productName;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public void setPaypalSdkVersion(String paypalSdkVersion) {
        this.paypalSdkVersion = paypalSdkVersion;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
