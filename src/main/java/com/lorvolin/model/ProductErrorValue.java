/*
 * Describes one product-level error entry as Gson parses it: the product's id, price and quantity
 * together with its error message. All values are Strings that are null when their key is absent,
 * and the class only stores and returns them.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductErrorValue implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("ProductPrice")
    private String productPrice;

    /**
     * The quantity is text, so Integer.parseInt on it throws NumberFormatException for null or
     * non-numeric input.
     */
    @SerializedName("ProductQty")
    private String productQty;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("ProductErrorMessage")
    private String productErrorMessage;

    public String getProductErrorMessage() {
        return productErrorMessage;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQty() {
        return productQty;
    }

    public void setProductErrorMessage(String productErrorMessage) {
        this.productErrorMessage = productErrorMessage;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQty(String productQty) {
        this.productQty = productQty;
    }
}
