/*
 * Bundles a whole cart request or response for Gson. It holds the cart details in CartBasicInfo,
 * plus the address, payment details, login fields, coupon and store-credit values, each tied to a
 * JSON key by @SerializedName. Gson fills and writes the fields directly, so the accessors serve
 * only Java callers. Nested objects stay null until Gson finds their key or a setter supplies one,
 * so callers must check for null before reaching into them.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The JSON key AddressModel fills the field named address, which is read through getAddress.
     */
    @SerializedName("AddressModel")
    private Address address;

    /**
     * Nested cart details; CartBasicInfo has its own field mappings, so the JSON at this key must
     * be an object shaped the way that class expects.
     */
    @SerializedName("CartBasicInfo")
    private CartBasicInfo cartBasicInfo;

    @SerializedName("CartSourceType")
    private String cartSourceType;

    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    @SerializedName("CouponCode")
    private String couponCode;

    /**
     * EmailAddress and IsGuestCheckout also exist in CartBasicInfo under the same keys; the two
     * copies are separate fields and nothing here keeps them equal.
     */
    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * Flags in this class are Strings, so a JSON true is read as "true" and must be compared as
     * text.
     */
    @SerializedName("IsAutoNotify")
    private String isAutoNotify;

    @SerializedName("IsBillingAddressSameAsShipping")
    private String isBillingAddressSameAsShipping;

    @SerializedName("IsGuestCheckout")
    private String isGuestCheckout;

    @SerializedName("OrderNumber")
    private String orderNumber;

    @SerializedName("Password")
    private String password;

    @SerializedName("PaymentInfo")
    private PaymentInfo paymentInfo;

    /**
     * Related products are held as one String, not a list, so Gson expects a JSON string, number
     * or boolean at this key and fails on an array.
     */
    @SerializedName("RelatedProducts")
    private String relatedProducts;

    @SerializedName("SiteId")
    private String siteId;

    /**
     * Store-credit amounts are text; callers parse both values before comparing the applied amount
     * with the available amount.
     */
    @SerializedName("StoreCreditApplied")
    private String storeCreditApplied;

    @SerializedName("StoreCreditAvailable")
    private String storeCreditAvailable;

    public Address getAddress() {
        return address;
    }

    public CartBasicInfo getCartBasicInfo() {
        return cartBasicInfo;
    }

    public String getCartSourceType() {
        return cartSourceType;
    }

    public String getConfirmPassword() {
        return confirmPassword;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getIsAutoNotify() {
        return isAutoNotify;
    }

    public String getIsBillingAddressSameAsShipping() {
        return isBillingAddressSameAsShipping;
    }

    public String getIsGuestCheckout() {
        return isGuestCheckout;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPassword() {
        return password;
    }

    public PaymentInfo getPaymentInfo() {
        return paymentInfo;
    }

    public String getRelatedProducts() {
        return relatedProducts;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStoreCreditApplied() {
        return storeCreditApplied;
    }

    public String getStoreCreditAvailable() {
        return storeCreditAvailable;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCartBasicInfo(CartBasicInfo cartBasicInfo) {
        this.cartBasicInfo = cartBasicInfo;
    }

    public void setCartSourceType(String cartSourceType) {
        this.cartSourceType = cartSourceType;
    }

    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setIsAutoNotify(String isAutoNotify) {
        this.isAutoNotify = isAutoNotify;
    }

    public void setIsBillingAddressSameAsShipping(String isBillingAddressSameAsShipping) {
        this.isBillingAddressSameAsShipping = isBillingAddressSameAsShipping;
    }

    public void setIsGuestCheckout(String isGuestCheckout) {
        this.isGuestCheckout = isGuestCheckout;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaymentInfo(PaymentInfo paymentInfo) {
        this.paymentInfo = paymentInfo;
    }

    public void setRelatedProducts(String relatedProducts) {
        this.relatedProducts = relatedProducts;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStoreCreditApplied(String storeCreditApplied) {
        this.storeCreditApplied = storeCreditApplied;
    }

    public void setStoreCreditAvailable(String storeCreditAvailable) {
        this.storeCreditAvailable = storeCreditAvailable;
    }
}
