/*
 * Order-history list reply: Gson fills one OrdersHistory for each entry of the "Orders" array,
 * plus a Message.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Orders implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Null rather than empty when the reply has no "Orders" key, so check it before looping.
     */
    @SerializedName("Orders")
    private List<OrdersHistory> orders;

    @SerializedName("Message")
    private String message;

    public String getMessage() {
        return message;
    }

    public List<OrdersHistory> getOrders() {
        return orders;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrders(List<OrdersHistory> orders) {
        this.orders = orders;
    }
}
