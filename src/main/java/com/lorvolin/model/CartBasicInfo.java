/*
 * Holds the basic state of a shopping cart as Gson reads it from JSON or writes it back. Each
 * field is tied to its JSON key by @SerializedName, not by its Java name. Gson reads and writes
 * the fields directly, so the getters and setters matter only to Java callers, and a renamed field
 * must keep its annotation. Cart lines, e-gift cards, country names, the coupon and the sales-tax
 * model each have their own model type. Every other value, including counts, prices and yes/no
 * flags, is kept as a String that callers must parse, and any key missing from the JSON leaves its
 * field null.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so the whole cart can go through Java serialization; any non-null
 * referenced model object must be serializable too, or writing fails with
 * NotSerializableException.
 */
public class CartBasicInfo implements Serializable {

    /**
     * Fixed version number; changing it makes instances serialized under the old value fail to
     * load with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    @SerializedName("CartId")
    private String cartId;

    /**
     * List of CountryName entries under the JSON key CountryName; it is null when the key is
     * missing and empty when the JSON holds an empty array.
     */
    @SerializedName("CountryName")
    private List<CountryName> countryName;

    /**
     * E-gift cards use the same CartProduct element type as ordinary cart lines but come in their
     * own JSON array, EGiftCards.
     */
    @SerializedName("EGiftCards")
    private List<CartProduct> eGiftCards;

    /**
     * The field name differs from its key: the Products array fills cartProduct, so searching for
     * the key will not find the field name.
     */
    @SerializedName("Products")
    private List<CartProduct> cartProduct;

    @SerializedName("Coupon")
    private Coupon coupon;

    /**
     * Numeric totals such as this one are Strings; Gson reads a JSON number as its text, so 3
     * arrives as "3" and must be parsed before any arithmetic.
     */
    @SerializedName("TotalProductQtyCount")
    private String totalProductQtyCount;

    @SerializedName("DiscountAmount")
    private String discountAmount;

    @SerializedName("DiscountRate")
    private String discountRate;

    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * Yes/no flags like this one are Strings too, so a JSON true arrives as "true" and has to be
     * compared as text or parsed with Boolean.parseBoolean.
     */
    @SerializedName("IsCouponAvailable")
    private String isCouponAvailable;

    @SerializedName("IsGuestCheckout")
    private String isGuestCheckout;

    @SerializedName("IsShippingDisclaimerAgreed")
    private String isShippingDisclaimerAgreed;

    @SerializedName("ProductCount")
    private String productCount;

    @SerializedName("ProjectorCount")
    private String projectorCount;

    /**
     * Stored next to ShippingMethodId; the two are set independently and nothing in this class
     * keeps them in step.
     */
    @SerializedName("RealShippingMethodId")
    private String realShippingMethodId;

    @SerializedName("ResellerLevel")
    private String resellerLevel;

    @SerializedName("SalesTaxModel")
    private SalesTaxModel salesTaxModel;

    /**
     * Money amounts are text as well, so callers parse them before adding shipping, discounts or
     * totals together.
     */
    @SerializedName("ShippingCost")
    private String shippingCost;

    @SerializedName("ShippingCountryCode")
    private String shippingCountryCode;

    @SerializedName("ShippingDiscount")
    private String shippingDiscount;

    @SerializedName("ShippingMethodId")
    private String shippingMethodId;

    @SerializedName("ShippingMethodName")
    private String shippingMethodName;

    @SerializedName("ShippingStateCode")
    private String shippingStateCode;

    @SerializedName("ShippingZipCode")
    private String shippingZipCode;

    @SerializedName("Timestamp")
    private String timestamp;

    @SerializedName("TotalCartPrice")
    private String totalCartPrice;

    @SerializedName("TotalCartWeight")
    private String totalCartWeight;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("WareHouse")
    private String wareHouse;

    /**
     * Three fixed warning slots rather than a list; each one is null when its key is absent from
     * the JSON.
     */
    @SerializedName("WarningMessage1")
    private String warningMessage1;

    @SerializedName("WarningMessage2")
    private String warningMessage2;

    @SerializedName("WarningMessage3")
    private String warningMessage3;

    public String getCartId() {
        return cartId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this cart.
     */
    public List<CartProduct> getCartProduct() {
        return cartProduct;
    }

    public List<CountryName> getCountryName() {
        return countryName;
    }

    public Coupon getCoupon() {
        return coupon;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDiscountRate() {
        return discountRate;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getIsCouponAvailable() {
        return isCouponAvailable;
    }

    public String getIsGuestCheckout() {
        return isGuestCheckout;
    }

    public String getIsShippingDisclaimerAgreed() {
        return isShippingDisclaimerAgreed;
    }

    public String getProductCount() {
        return productCount;
    }

    public String getProjectorCount() {
        return projectorCount;
    }

    public String getRealShippingMethodId() {
        return realShippingMethodId;
    }

    public String getResellerLevel() {
        return resellerLevel;
    }

    public SalesTaxModel getSalesTaxModel() {
        return salesTaxModel;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getShippingCountryCode() {
        return shippingCountryCode;
    }

    public String getShippingDiscount() {
        return shippingDiscount;
    }

    public String getShippingMethodId() {
        return shippingMethodId;
    }

    public String getShippingMethodName() {
        return shippingMethodName;
    }

    public String getShippingStateCode() {
        return shippingStateCode;
    }

    public String getShippingZipCode() {
        return shippingZipCode;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getTotalCartPrice() {
        return totalCartPrice;
    }

    public String getTotalCartWeight() {
        return totalCartWeight;
    }

    public String getTotalProductQtyCount() {
        return totalProductQtyCount;
    }

    public String getUserId() {
        return userId;
    }

    public String getWareHouse() {
        return wareHouse;
    }

    public String getWarningMessage1() {
        return warningMessage1;
    }

    public String getWarningMessage2() {
        return warningMessage2;
    }

    public String getWarningMessage3() {
        return warningMessage3;
    }

    /**
     * The accessor names keep the field's lowercase leading e (geteGiftCards, seteGiftCards); Gson
     * does not use accessors, so these names do not affect JSON mapping.
     */
    public List<CartProduct> geteGiftCards() {
        return eGiftCards;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    /**
     * Stores the caller's list reference as given, so later changes the caller makes to that list
     * show through this cart.
     */
    public void setCartProduct(List<CartProduct> cartProduct) {
        this.cartProduct = cartProduct;
    }

    public void setCountryName(List<CountryName> countryName) {
        this.countryName = countryName;
    }

    public void setCoupon(Coupon coupon) {
        this.coupon = coupon;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDiscountRate(String discountRate) {
        this.discountRate = discountRate;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setIsCouponAvailable(String isCouponAvailable) {
        this.isCouponAvailable = isCouponAvailable;
    }

    public void setIsGuestCheckout(String isGuestCheckout) {
        this.isGuestCheckout = isGuestCheckout;
    }

    public void setIsShippingDisclaimerAgreed(String isShippingDisclaimerAgreed) {
        this.isShippingDisclaimerAgreed = isShippingDisclaimerAgreed;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public void setProjectorCount(String projectorCount) {
        this.projectorCount = projectorCount;
    }

    public void setRealShippingMethodId(String realShippingMethodId) {
        this.realShippingMethodId = realShippingMethodId;
    }

    public void setResellerLevel(String resellerLevel) {
        this.resellerLevel = resellerLevel;
    }

    public void setSalesTaxModel(SalesTaxModel salesTaxModel) {
        this.salesTaxModel = salesTaxModel;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShippingCountryCode(String shippingCountryCode) {
        this.shippingCountryCode = shippingCountryCode;
    }

    public void setShippingDiscount(String shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public void setShippingMethodId(String shippingMethodId) {
        this.shippingMethodId = shippingMethodId;
    }

    public void setShippingMethodName(String shippingMethodName) {
        this.shippingMethodName = shippingMethodName;
    }

    public void setShippingStateCode(String shippingStateCode) {
        this.shippingStateCode = shippingStateCode;
    }

    public void setShippingZipCode(String shippingZipCode) {
        this.shippingZipCode = shippingZipCode;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalCartPrice(String totalCartPrice) {
        this.totalCartPrice = totalCartPrice;
    }

    public void setTotalCartWeight(String totalCartWeight) {
        this.totalCartWeight = totalCartWeight;
    }

    public void setTotalProductQtyCount(String totalProductQtyCount) {
        this.totalProductQtyCount = totalProductQtyCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWareHouse(String wareHouse) {
        this.wareHouse = wareHouse;
    }

    public void setWarningMessage1(String warningMessage1) {
        this.warningMessage1 = warningMessage1;
    }

    public void setWarningMessage2(String warningMessage2) {
        this.warningMessage2 = warningMessage2;
    }

    public void setWarningMessage3(String warningMessage3) {
        this.warningMessage3 = warningMessage3;
    }

    public void seteGiftCards(List<CartProduct> eGiftCards) {
        this.eGiftCards = eGiftCards;
    }

    @Override
    public String toString() {
        // Prints only totalCartWeight and realShippingMethodId, for example
        // CartBasicInfo{totalCartWeight='2.5', realShippingMethodId='7'}; the cart id, products
        // and every other field never appear.
        return "CartBasicInfo{" + "totalCartWeight='" + totalCartWeight + '\'' +
                ", realShippingMethodId='" + realShippingMethodId + '\'' +
                '}';
    }
}
