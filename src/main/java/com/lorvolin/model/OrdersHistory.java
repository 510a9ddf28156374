/*
 * Summary row for one past order in the history list: when it was placed, its number, status
 * texts, a product name and the ordered products. Gson fills the public fields through their keys,
 * and the getters and setters read and write those same fields.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrdersHistory implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("DatePlaced")
    public String datePlaced;

    @SerializedName("OrderNumber")
    public String orderNumber;

    @SerializedName("OrderProductList")
    public List<OrderProduct> orderProductList;

    @SerializedName("OrderStatus")
    public String orderStatus;

    @SerializedName("ProductName")
    public String productName;

    @SerializedName("ShippingOrderStatus")
    public String shippingOrderStatus;

    /**
     * This key starts in lowercase, "shippingTrackingStatus", while its neighbour
     * "ShippingOrderStatus" is capitalized, and the field name is the capitalized one; only the
     * key string decides which JSON is matched.
     */
    @SerializedName("shippingTrackingStatus")
    public String ShippingTrackingStatus;

    public String getDatePlaced() {
        return datePlaced;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public List<OrderProduct> getOrderProductList() {
        return orderProductList;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getProductName() {
        return productName;
    }

    public String getShippingOrderStatus() {
        return shippingOrderStatus;
    }

    public String getShippingTrackingStatus() {
        return ShippingTrackingStatus;
    }

    public void setDatePlaced(String datePlaced) {
        this.datePlaced = datePlaced;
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

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setShippingOrderStatus(String shippingOrderStatus) {
        this.shippingOrderStatus = shippingOrderStatus;
    }

    public void setShippingTrackingStatus(String shippingTrackingStatus) {
        // No "this." is needed here because the field ShippingTrackingStatus and the parameter
        // shippingTrackingStatus differ in case, so the plain name refers to the field.
        ShippingTrackingStatus = shippingTrackingStatus;
    }
}
