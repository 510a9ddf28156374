/*
 * Full record of one placed order as read by Gson: who placed it and when, the money figures,
 * payment and card details, the shipping address and tracking state, store credit, and nested
 * lists of ordered products and order info. Every scalar field here is a String, so amounts and
 * dates arrive as the server's own text, and any arithmetic or date parsing has to happen in the
 * caller. A field whose key is missing from the JSON stays null. OrderHistoryDetail wraps one
 * instance under its "OrderDetail" key.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderDetail implements Serializable{
    /**
     * Java serialization compares this value when reading, so a stored copy written under a
     * different value is rejected with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Date strings are kept exactly as received, and no format is enforced here.
     */
    @SerializedName("DatePlaced")
    private String datePlaced;

    @SerializedName("CustomerID")
    private String customerID;

    /**
     * Held as text. Gson reads a JSON number such as 12.5 into the string "12.5", so sums over
     * these fields need explicit parsing, and comparing "9.0" with "10.0" as strings orders them
     * by character, not by value.
     */
    @SerializedName("OrderSubTotal")
    private String orderSubTotal;

    @SerializedName("OrderTotal")
    private String orderTotal;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("CustomerEmail")
    private String customerEmail;

    @SerializedName("OrderNumber")
    private String orderNumber;

    @SerializedName("OrderStatus")
    private String orderStatus;

    /**
     * Each entry is one OrderProduct; the list is null, not empty, when the key is absent.
     */
    @SerializedName("OrderProductList")
    private List<OrderProduct> orderProductList;

    @SerializedName("AmountDiscount")
    private String amountDiscount;

    /**
     * Text even though it reads like a flag: a JSON true arrives as "true", so a test on it must
     * compare strings, not booleans.
     */
    @SerializedName("Cancel")
    private String cancel;

    @SerializedName("DiscountTotal")
    private String discountTotal;

    @SerializedName("PaymentMethod")
    private String paymentMethod;

    /**
     * The code form of paymentMethod, read from its own key; this class does not keep the two in
     * step.
     */
    @SerializedName("PaymentMethodCode")
    private String paymentMethodCode;

    @SerializedName("Price")
    private String price;

    @SerializedName("SalesTax")
    private String salesTax;

    @SerializedName("ShippingCost")
    private String shippingCost;

    @SerializedName("ShippingDiscount")
    private String shippingDiscount;

    /**
     * Read from the "AddressModel" key, so the field can be renamed without affecting the JSON,
     * but the key cannot be changed that way.
     */
    @SerializedName("AddressModel")
    private Address address;

    /**
     * The tracking number and shipped date stay null until the JSON carries them.
     */
    @SerializedName("TrackingNumber")
    private String trackingNumber;

    @SerializedName("DateShipped")
    private String dateShipped;

    /**
     * This list and the flat cardNumber and authorization fields below come from different keys,
     * and this class copies neither into the other.
     */
    @SerializedName("OrderInfo")
    private List<OrderInfo> orderInfo;

    /**
     * Unlike most keys in this class, "cardNumber", "monoUser" and "authorization" start in
     * lowercase, and the JSON must match that exact casing.
     */
    @SerializedName("cardNumber")
    private String cardNumber;

    @SerializedName("monoUser")
    private String monoUser;

    @SerializedName("authorization")
    private String authorization;

    /**
     * Separate from orderStatus above; a reply can carry both statuses, and nothing here
     * reconciles them.
     */
    @SerializedName("ShippingOrderStatus")
    private String shippingOrderStatus;

    @SerializedName("ShippingTrackingStatus")
    private String shippingTrackingStatus;

    /**
     * Both store-credit values are text and carry the same parsing caveat as the order totals
     * above.
     */
    @SerializedName("StoreCreditAvailable")
    private String storeCreditAvailable;

    @SerializedName("StoreCreditApplied")
    private String storeCreditApplied;

    /**
     * Returns the stored reference itself, so changes made to the Address show up in this order.
     */
    public Address getAddress() {
        return address;
    }

    public String getAmountDiscount() {
        return amountDiscount;
    }

    public String getAuthorization() {
        return authorization;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getCustomerID() {
        return customerID;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getDatePlaced() {
        return datePlaced;
    }

    public String getDateShipped() {
        return dateShipped;
    }

    public String getDiscountTotal() {
        return discountTotal;
    }

    public String getMonoUser() {
        return monoUser;
    }

    public List<OrderInfo> getOrderInfo() {
        return orderInfo;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    /**
     * Returns the live list, so adding or removing items changes this order's product list.
     */
    public List<OrderProduct> getOrderProductList() {
        return orderProductList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderSubTotal() {
        return orderSubTotal;
    }

    public String getOrderTotal() {
        return orderTotal;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPaymentMethodCode() {
        return paymentMethodCode;
    }

    public String getPrice() {
        return price;
    }

    public String getSalesTax() {
        return salesTax;
    }

    public String getShippingCost() {
        return shippingCost;
    }

    public String getShippingDiscount() {
        return shippingDiscount;
    }

    public String getShippingOrderStatus() {
        return shippingOrderStatus;
    }

    public String getShippingTrackingStatus() {
        return shippingTrackingStatus;
    }

    public String getStoreCreditApplied() {
        return storeCreditApplied;
    }

    public String getStoreCreditAvailable() {
        return storeCreditAvailable;
    }

    public String getTrackingNumber() {
        return trackingNumber;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setAmountDiscount(String amountDiscount) {
        this.amountDiscount = amountDiscount;
    }

    public void setAuthorization(String authorization) {
        this.authorization = authorization;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerID(String customerID) {
        this.customerID = customerID;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDatePlaced(String datePlaced) {
        this.datePlaced = datePlaced;
    }

    public void setDateShipped(String dateShipped) {
        this.dateShipped = dateShipped;
    }

    public void setDiscountTotal(String discountTotal) {
        this.discountTotal = discountTotal;
    }

    public void setMonoUser(String monoUser) {
        this.monoUser = monoUser;
    }

    public void setOrderInfo(List<OrderInfo> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderProductList(List<OrderProduct> orderProductList) {
        this.orderProductList = orderProductList;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderSubTotal(String orderSubTotal) {
        this.orderSubTotal = orderSubTotal;
    }

    public void setOrderTotal(String orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPaymentMethodCode(String paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }

    public void setShippingCost(String shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShippingDiscount(String shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public void setShippingOrderStatus(String shippingOrderStatus) {
        this.shippingOrderStatus = shippingOrderStatus;
    }

    public void setShippingTrackingStatus(String shippingTrackingStatus) {
        this.shippingTrackingStatus = shippingTrackingStatus;
    }

    public void setStoreCreditApplied(String storeCreditApplied) {
        this.storeCreditApplied = storeCreditApplied;
    }

    public void setStoreCreditAvailable(String storeCreditAvailable) {
        this.storeCreditAvailable = storeCreditAvailable;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }
}
