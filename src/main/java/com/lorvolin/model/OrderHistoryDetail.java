/*
 * Wraps one order's details for the order-history view. Gson reads the nested "OrderDetail" object
 * into an OrderDetail, alongside a message and two payment summary texts.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderHistoryDetail implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("OrderDetail")
    private OrderDetail orderDetail;

    @SerializedName("Message")
    private String message;

    /**
     * The field names differ from their keys ("PaidByText", "PaymentByGiftCards"); only the keys
     * decide how JSON maps in, and both values are plain text.
     */
    @SerializedName("PaidByText")
    private String paidBy;

    @SerializedName("PaymentByGiftCards")
    private String giftCards;

    public String getGiftCards() {
        return giftCards;
    }

    public String getMessage() {
        return message;
    }

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public void setGiftCards(String giftCards) {
        this.giftCards = giftCards;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }
}
