/*
 * Request body for checking out with PayPal. It bundles the cart summary, the PayPal payment
 * details, the address, and the account, coupon, store-credit and site fields into one object for
 * Gson to write. Guest and registered checkouts share this class, with email and password fields
 * beside the IsGuestCheckout flag, and yes/no values such as IsAutoNotify are carried as text
 * rather than as booleans.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaypalCheckout implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * These three nested objects are public, so callers can set them directly or through the
     * setters; both routes write the same field.
     */
    @SerializedName("CartBasicInfo")
    public CartBasicInfo cartBasicInfo;

    @SerializedName("PaymentInfo")
    public PaypalPaymentInfo paypalPaymentInfo;

    /**
     * Written under "AddressModel", the same key from which OrderDetail reads its address.
     */
    @SerializedName("AddressModel")
    public Address address;

    /**
     * Sent as text under "CartSourceType"; no values are checked here.
     */
    @SerializedName("CartSourceType")
    private String cartSourceType;

    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * Text, not a boolean: the string set here is sent unchanged, so callers must use whatever
     * spelling the server expects, and Gson's default output leaves out a null.
     */
    @SerializedName("IsGuestCheckout")
    private String guestCheckout;

    @SerializedName("IsAutoNotify")
    private String isAutoNotify;

    /**
     * Sent under "OrderNumber", the same key from which OrderConfirm reads the placed order's
     * number.
     */
    @SerializedName("OrderNumber")
    private String orderNumber;

    /**
     * Password and ConfirmPassword are sent as two separate fields, and nothing here checks that
     * they match.
     */
    @SerializedName("Password")
    private String password;

    @SerializedName("CouponCode")
    private String couponCode;

    /**
     * Another text flag; when it is null, Gson's default settings omit the key from the JSON
     * entirely.
     */
    @SerializedName("IsBillingAddressSameAsShipping")
    private String isBillingAddressSameAsShipping;

    @SerializedName("RelatedProducts")
    private String relatedProducts;

    /**
     * Store-credit amounts travel as strings, so any formatting or rounding must be done before
     * the setters are called.
     */
    @SerializedName("StoreCreditAvailable")
    private String storeCreditAvailable;

    @SerializedName("StoreCreditApplied")
    private String storeCreditApplied;

    @SerializedName("SiteId")
    private String siteId;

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

    public String getGuestCheckout() {
        return guestCheckout;
    }

    public String getIsAutoNotify() {
        return isAutoNotify;
    }

    public String getIsBillingAddressSameAsShipping() {
        return isBillingAddressSameAsShipping;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPassword() {
        return password;
    }

    public PaypalPaymentInfo getPaypalPaymentInfo() {
        return paypalPaymentInfo;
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

    public void setGuestCheckout(String guestCheckout) {
        this.guestCheckout = guestCheckout;
    }

    public void setIsAutoNotify(String isAutoNotify) {
        this.isAutoNotify = isAutoNotify;
    }

    public void setIsBillingAddressSameAsShipping(String isBillingAddressSameAsShipping) {
        this.isBillingAddressSameAsShipping = isBillingAddressSameAsShipping;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPaypalPaymentInfo(PaypalPaymentInfo paypalPaymentInfo) {
        this.paypalPaymentInfo = paypalPaymentInfo;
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
