package com.lorvolin.model;

import com.google.gson.a.c;

import java.io.Serializable;

/**
 * Request data for a notify-me sign-up. Quantity and product id are held as text, so no numeric
 * check happens here.
 */
public class NotifyMe implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * A primitive, so an unset flag reads as false rather than null.
     */
    @c(a = "SMSFlag")
    private boolean smsFlag;

    @c(a = "ProductQuantity")
    private String productQuantity;

    @c(a = "ProductId")
    private String productId;

    @c(a = "MobileNumber")
    private String mobileNumber;

    @c(a = "IPAddress")
    private String ipAddress;

    @c(a = "EmailAddress")
    private String emailAddress;

    /**
     * Nothing in this class ties the carrier code or the mobile number to the SMS flag; either may
     * be null while the flag is true.
     */
    @c(a = "CarrierCode")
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
