/*
 * Collects the data of a checkout that uses store credit. Gson maps it to nested address, cart and
 * payment objects plus flat string fields for contact, guest and password, coupon, order, site and
 * credit values. The nested objects are built by Gson through their own types, and a missing key
 * leaves the matching field null. Flags such as IsGuestCheckout and IsAutoNotify are Strings, so
 * their true or false values travel as text.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StoreCreditCheckout implements Serializable {
    /**
     * Fixed explicitly, so Java serialization does not derive an id from the class shape. Adding a
     * field keeps older serialized instances readable, and the new field is then null.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This field is public, like cartBasicInfo and checkoutPaymentInfo, so it can be assigned
     * directly as well as through its setter. The JSON key "AddressModel" differs from the field
     * name. Java serialization of this object succeeds only if each of these three nested objects
     * is null or serializable.
     */
    @SerializedName("AddressModel")
    public Address address;

    @SerializedName("CartBasicInfo")
    public CartBasicInfo cartBasicInfo;

    @SerializedName("CartSourceType")
    private String cartSourceType;

    /**
     * Bound to "PaymentInfo", not to a key named after the field.
     */
    @SerializedName("PaymentInfo")
    public CheckoutPaymentInfo checkoutPaymentInfo;

    @SerializedName("ConfirmPassword")
    private String confirmPassword;

    @SerializedName("CouponCode")
    private String couponCode;

    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * The field and its getter drop the Is prefix of the key "IsGuestCheckout". The value is text
     * such as "true".
     */
    @SerializedName("IsGuestCheckout")
    private String guestCheckout;

    @SerializedName("IsAutoNotify")
    private String isAutoNotify;

    @SerializedName("IsBillingAddressSameAsShipping")
    private String isBillingAddressSameAsShipping;

    @SerializedName("OrderNumber")
    private String orderNumber;

    /**
     * Password and ConfirmPassword are two independent fields, and nothing here compares them.
     */
    @SerializedName("Password")
    private String password;

    @SerializedName("RelatedProducts")
    private String relatedProducts;

    @SerializedName("SiteId")
    private String siteId;

    /**
     * StoreCreditApplied and StoreCreditAvailable are both text, and this class does not check one
     * against the other.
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

    public CheckoutPaymentInfo getCheckoutPaymentInfo() {
        return checkoutPaymentInfo;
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

    public void setCheckoutPaymentInfo(CheckoutPaymentInfo checkoutPaymentInfo) {
        this.checkoutPaymentInfo = checkoutPaymentInfo;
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
