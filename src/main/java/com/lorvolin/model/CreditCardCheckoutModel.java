package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CreditCardCheckoutModel implements Serializable {

	/**
	 * Kept at 1 so serialized instances stay readable after compatible field changes. Altering it
	 * makes previously written objects fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	@SerializedName(value = "CartSourceType")
	private String cartSourceType;

	@SerializedName(value = "Password")
	private String password;

	@SerializedName(value = "ConfirmPassword")
	private String confirmPassword;

	@SerializedName(value = "EmailAddress")
	private String emailAddress;

	@SerializedName(value = "CouponCode")
	private String couponCode;

	/**
	 * The field name drops the "Is" prefix that the key keeps, and the getter and setter follow
	 * the field name.
	 */
	@SerializedName(value = "IsGuestCheckout")
	private String guestCheckout;

	@SerializedName(value = "IsAutoNotify")
	private String isAutoNotify;

	@SerializedName(value = "OrderNumber")
	private String orderNumber;

	@SerializedName(value = "RelatedProducts")
	private String relatedProducts;

	@SerializedName(value = "SiteId")
	private String siteId;

	/**
	 * Applied and available store credit arrive as text, so any arithmetic needs parsing first and
	 * must handle null.
	 */
	@SerializedName(value = "StoreCreditApplied")
	private String storeCreditApplied;

	/**
	 * This flag is a String, and Gson also fills a String field from a JSON boolean token, giving
	 * "true" or "false".
	 */
	@SerializedName(value = "IsBillingAddressSameAsShipping")
	private String isBillingAddressSameAsShipping;

	@SerializedName(value = "StoreCreditAvailable")
	private String storeCreditAvailable;

	/**
	 * These three fields are public and also have accessors, so they can change without going
	 * through the setters. Their types must be Serializable too, or writing this object throws
	 * NotSerializableException.
	 */
	@SerializedName(value = "CartBasicInfo")
	public CartBasicInfo cartBasicInfo;

	@SerializedName(value = "AddressModel")
	public Address address;

	@SerializedName(value = "PaymentInfo")
	public CheckoutPaymentInfo checkoutPaymentInfo;

	/**
	 * @return the address
	 */
	public Address getAddress() {
		return address;
	}

	/**
	 * @return the cartBasicInfo
	 */
	public CartBasicInfo getCartBasicInfo() {
		return cartBasicInfo;
	}

	/**
	 * @return the cartSourceType
	 */
	public String getCartSourceType() {
		return cartSourceType;
	}

	/**
	 * @return the checkoutPaymentInfo
	 */
	public CheckoutPaymentInfo getCheckoutPaymentInfo() {
		return checkoutPaymentInfo;
	}

	/**
	 * @return the confirmPassword
	 */
	public String getConfirmPassword() {
		return confirmPassword;
	}

	/**
	 * @return the couponCode
	 */
	public String getCouponCode() {
		return couponCode;
	}

	/**
	 * @return the emailAddress
	 */
	public String getEmailAddress() {
		return emailAddress;
	}

	/**
	 * @return the guestCheckout
	 */
	public String getGuestCheckout() {
		return guestCheckout;
	}

	/**
	 * @return the isAutoNotify
	 */
	public String getIsAutoNotify() {
		return isAutoNotify;
	}

	/**
	 * @return the isBillingAddressSameAsShipping
	 */
	public String getIsBillingAddressSameAsShipping() {
		return isBillingAddressSameAsShipping;
	}

	/**
	 * @return the orderNumber
	 */
	public String getOrderNumber() {
		return orderNumber;
	}

	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * @return the relatedProducts
	 */
	public String getRelatedProducts() {
		return relatedProducts;
	}

	/**
	 * @return the siteId
	 */
	public String getSiteId() {
		return siteId;
	}

	/**
	 * @return the storeCreditApplied
	 */
	public String getStoreCreditApplied() {
		return storeCreditApplied;
	}

	/**
	 * @return the storeCreditAvailable
	 */
	public String getStoreCreditAvailable() {
		return storeCreditAvailable;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(Address address) {
		this.address = address;
	}

	/**
	 * @param cartBasicInfo
	 *            the cartBasicInfo to set
	 */
	public void setCartBasicInfo(CartBasicInfo cartBasicInfo) {
		this.cartBasicInfo = cartBasicInfo;
	}

	/**
	 * @param cartSourceType
	 *            the cartSourceType to set
	 */
	public void setCartSourceType(String cartSourceType) {
		this.cartSourceType = cartSourceType;
	}

	/**
	 * @param checkoutPaymentInfo
	 *            the checkoutPaymentInfo to set
	 */
	public void setCheckoutPaymentInfo(CheckoutPaymentInfo checkoutPaymentInfo) {
		this.checkoutPaymentInfo = checkoutPaymentInfo;
	}

	/**
	 * @param confirmPassword
	 *            the confirmPassword to set
	 */
	public void setConfirmPassword(String confirmPassword) {
		this.confirmPassword = confirmPassword;
	}

	/**
	 * @param couponCode
	 *            the couponCode to set
	 */
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	/**
	 * @param emailAddress
	 *            the emailAddress to set
	 */
	public void setEmailAddress(String emailAddress) {
		this.emailAddress = emailAddress;
	}

	/**
	 * @param guestCheckout
	 *            the guestCheckout to set
	 */
	public void setGuestCheckout(String guestCheckout) {
		this.guestCheckout = guestCheckout;
	}

	/**
	 * @param isAutoNotify
	 *            the isAutoNotify to set
	 */
	public void setIsAutoNotify(String isAutoNotify) {
		this.isAutoNotify = isAutoNotify;
	}

	/**
	 * @param isBillingAddressSameAsShipping
	 *            the isBillingAddressSameAsShipping to set
	 */
	public void setIsBillingAddressSameAsShipping(
			String isBillingAddressSameAsShipping) {
		this.isBillingAddressSameAsShipping = isBillingAddressSameAsShipping;
	}

	/**
	 * @param orderNumber
	 *            the orderNumber to set
	 */
	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	/**
	 * @param password
	 *            the password to set
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * @param relatedProducts
	 *            the relatedProducts to set
	 */
	public void setRelatedProducts(String relatedProducts) {
		this.relatedProducts = relatedProducts;
	}

	/**
	 * @param siteId
	 *            the siteId to set
	 */
	public void setSiteId(String siteId) {
		this.siteId = siteId;
	}

	/**
	 * @param storeCreditApplied
	 *            the storeCreditApplied to set
	 */
	public void setStoreCreditApplied(String storeCreditApplied) {
		this.storeCreditApplied = storeCreditApplied;
	}

	/**
	 * @param storeCreditAvailable
	 *            the storeCreditAvailable to set
	 */
	public void setStoreCreditAvailable(String storeCreditAvailable) {
		this.storeCreditAvailable = storeCreditAvailable;
	}

}
