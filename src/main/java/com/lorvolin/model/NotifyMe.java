/*
 * Carries a notify-me sign-up for a product: the product and quantity, the contact channels
 * (email, a mobile number with a carrier code, and an SMS flag) and an IP address. Gson maps each
 * field to the capitalized JSON key on its annotation.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyMe implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Because this is a primitive, it reads false when the JSON omits "SMSFlag", and Gson always
     * writes it out since it can never be null.
     */
    @SerializedName("SMSFlag")
    private boolean smsFlag;

    /**
     * Held as text: Gson's string reading turns a JSON number such as 2 into "2", and nothing here
     * checks that the value is numeric.
     */
    @SerializedName("ProductQuantity")
    private String productQuantity;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("IPAddress")
    private String ipAddress;

    @SerializedName("EmailAddress")
    private String emailAddress;

    @SerializedName("CarrierCode")
    private String carrierCode;

    public String getCarrierCode() {
        return carrierCode;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public boolean isSmsFlag() {
        return smsFlag;
    }

    public void setCarrierCode(String carrierCode) {
        this.carrierCode = carrierCode;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setSmsFlag(boolean smsFlag) {
        this.smsFlag = smsFlag;
    }
}
