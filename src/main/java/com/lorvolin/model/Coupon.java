/*
 * Mirrors a coupon record from JSON: its id, name and wording, enable flag and date window,
 * discount amount or percentage, order-amount limits, usage and quantity rules, product and
 * shipping-method lists, and validity results. Every one of the 24 instance fields is a String,
 * even those whose names suggest numbers, dates or flags, so whoever reads them must parse and
 * compare them. Gson accepts a JSON number or boolean into these fields as its text.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Coupon implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Despite the Enum in its key, this is plain text: Gson stores whatever string arrives, and no
	 * set of allowed values is enforced here.
	 */
	@SerializedName(value = "BestPriceTypeEnum")
	private String bestPriceTypeEnum;
	
	@SerializedName(value = "CouponCustUsageLimit")
	private String couponCustUsageLimit;
	
	
	/**
	 * The usage limit and the usage-okay value arrive as separate strings, and this class does not
	 * derive one from the other.
	 */
	@SerializedName(value = "CouponCustUsageOkay")
	private String couponCustUsageOkay;
	
	@SerializedName(value = "CouponDesc")
	private String couponDesc;
	
	/**
	 * The amount and the percentage are independent strings, and the code that reads them decides
	 * which one applies and how an empty or null value is treated. A JSON value of 10.50 is held
	 * as the text "10.50" until someone parses it.
	 */
	@SerializedName(value = "CouponDiscountAmt")
	private String couponDiscountAmt;
	
	@SerializedName(value = "CouponDiscountPercentage")
	private String couponDiscountPercentage;
	
	@SerializedName(value = "CouponDisplayMessage")
	private String couponDisplayMessage;
	
	@SerializedName(value = "CouponEnabled")
	private String couponEnabled;
	
	/**
	 * Start and end dates are kept as unparsed text, so no format, and no order between the two
	 * dates, is checked here.
	 */
	@SerializedName(value = "CouponEndDate")
	private String couponEndDate;
	
	@SerializedName(value = "CouponFreeShipping")
	private String couponFreeShipping;
	
	@SerializedName(value = "CouponId")
	private String couponId;
	
	
	/**
	 * The maximum and minimum order amounts are separate strings, and nothing here checks that the
	 * minimum does not exceed the maximum.
	 */
	@SerializedName(value = "CouponMaxOrderAmt")
	private String couponMaxOrderAmt;
	
	
	@SerializedName(value = "CouponMinOrderAmt")
	private String couponMinOrderAmt;
	
	
	@SerializedName(value = "CouponName")
	private String couponName;
	
	/**
	 * The product list travels as one delimited string, as does the shipping-method list below.
	 * Splitting them, and knowing the delimiter, is left to callers.
	 */
	@SerializedName(value = "CouponProductListDelimited")
	private String couponProductListDelimited;
	
	@SerializedName(value = "CouponQtyRestriction")
	private String couponQtyRestriction;
	
	@SerializedName(value = "CouponShippingMethodsDelimited")
	private String couponShippingMethodsDelimited;
	
	@SerializedName(value = "CouponStartDate")
	private String couponStartDate;
	
	@SerializedName(value = "CouponType")
	private String couponType;
	
	
	/**
	 * Filled only when the JSON carries InvalidCouponErrorMessage; otherwise it stays null.
	 */
	@SerializedName(value = "InvalidCouponErrorMessage")
	private String invalidCouponErrorMessage;
	
	/**
	 * These is-prefixed values are strings, so a JSON true arrives as the text "true". Checking
	 * one means comparing text or parsing it, not testing a boolean.
	 */
	@SerializedName(value = "IsCouponHasProducts")
	private String isCouponHasProducts;
	
	@SerializedName(value = "IsCouponValid")
	private String isCouponValid;
	
	@SerializedName(value = "IsDetailsSuppressed")
	private String isDetailsSuppressed;
	
	/**
	 * Also text, so a JSON 3 is stored as "3".
	 */
	@SerializedName(value = "ProductQtyTotalForCouponUsage")
	private String productQtyTotalForCouponUsage;

	/**
	 * Each accessor passes its value through without conversion, returning exactly the string Gson
	 * stored or a setter last wrote, null included.
	 */
	public String getBestPriceTypeEnum() {
		return bestPriceTypeEnum;
	}

	public void setBestPriceTypeEnum(String bestPriceTypeEnum) {
		this.bestPriceTypeEnum = bestPriceTypeEnum;
	}

	public String getCouponCustUsageLimit() {
		return couponCustUsageLimit;
	}

	public void setCouponCustUsageLimit(String couponCustUsageLimit) {
		this.couponCustUsageLimit = couponCustUsageLimit;
	}

	public String getCouponCustUsageOkay() {
		return couponCustUsageOkay;
	}

	public void setCouponCustUsageOkay(String couponCustUsageOkay) {
		this.couponCustUsageOkay = couponCustUsageOkay;
	}

	public String getCouponDesc() {
		return couponDesc;
	}

	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	public String getCouponDiscountAmt() {
		return couponDiscountAmt;
	}

	public void setCouponDiscountAmt(String couponDiscountAmt) {
		this.couponDiscountAmt = couponDiscountAmt;
	}

	public String getCouponDiscountPercentage() {
		return couponDiscountPercentage;
	}

	public void setCouponDiscountPercentage(String couponDiscountPercentage) {
		this.couponDiscountPercentage = couponDiscountPercentage;
	}

	public String getCouponDisplayMessage() {
		return couponDisplayMessage;
	}

	public void setCouponDisplayMessage(String couponDisplayMessage) {
		this.couponDisplayMessage = couponDisplayMessage;
	}

	public String getCouponEnabled() {
		return couponEnabled;
	}

	public void setCouponEnabled(String couponEnabled) {
		this.couponEnabled = couponEnabled;
	}

	public String getCouponEndDate() {
		return couponEndDate;
	}

	public void setCouponEndDate(String couponEndDate) {
		this.couponEndDate = couponEndDate;
	}

	public String getCouponFreeShipping() {
		return couponFreeShipping;
	}

	public void setCouponFreeShipping(String couponFreeShipping) {
		this.couponFreeShipping = couponFreeShipping;
	}

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponMaxOrderAmt() {
		return couponMaxOrderAmt;
	}

	public void setCouponMaxOrderAmt(String couponMaxOrderAmt) {
		this.couponMaxOrderAmt = couponMaxOrderAmt;
	}

	public String getCouponMinOrderAmt() {
		return couponMinOrderAmt;
	}

	public void setCouponMinOrderAmt(String couponMinOrderAmt) {
		this.couponMinOrderAmt = couponMinOrderAmt;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public String getCouponProductListDelimited() {
		return couponProductListDelimited;
	}

	public void setCouponProductListDelimited(String couponProductListDelimited) {
		this.couponProductListDelimited = couponProductListDelimited;
	}

	public String getCouponQtyRestriction() {
		return couponQtyRestriction;
	}

	public void setCouponQtyRestriction(String couponQtyRestriction) {
		this.couponQtyRestriction = couponQtyRestriction;
	}

	public String getCouponShippingMethodsDelimited() {
		return couponShippingMethodsDelimited;
	}

	public void setCouponShippingMethodsDelimited(String couponShippingMethodsDelimited) {
		this.couponShippingMethodsDelimited = couponShippingMethodsDelimited;
	}

	public String getCouponStartDate() {
		return couponStartDate;
	}

	public void setCouponStartDate(String couponStartDate) {
		this.couponStartDate = couponStartDate;
	}

	public String getCouponType() {
		return couponType;
	}

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getInvalidCouponErrorMessage() {
		return invalidCouponErrorMessage;
	}

	public void setInvalidCouponErrorMessage(String invalidCouponErrorMessage) {
		this.invalidCouponErrorMessage = invalidCouponErrorMessage;
	}

	public String getIsCouponHasProducts() {
		return isCouponHasProducts;
	}

	public void setIsCouponHasProducts(String isCouponHasProducts) {
		this.isCouponHasProducts = isCouponHasProducts;
	}

	public String getIsCouponValid() {
		return isCouponValid;
	}

	public void setIsCouponValid(String isCouponValid) {
		this.isCouponValid = isCouponValid;
	}

	public String getIsDetailsSuppressed() {
		return isDetailsSuppressed;
	}

	public void setIsDetailsSuppressed(String isDetailsSuppressed) {
		this.isDetailsSuppressed = isDetailsSuppressed;
	}

	public String getProductQtyTotalForCouponUsage() {
		return productQtyTotalForCouponUsage;
	}

	public void setProductQtyTotalForCouponUsage(String productQtyTotalForCouponUsage) {
		this.productQtyTotalForCouponUsage = productQtyTotalForCouponUsage;
	}
}
