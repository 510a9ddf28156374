/*
 * One product line of an order, as Gson reads it. The name, price and quantity are all kept as
 * strings, so a caller must parse the price and quantity before any arithmetic.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OrderProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductPrice")
    private String productPrice;

    @SerializedName("ProductQuantity")
    private String productQuantity;

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQuantity() {
        return productQuantity;
    }
}
