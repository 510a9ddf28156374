/*
 * Pairs a cart's shipping and billing addresses, which Gson reads from the "ShippingAddress" and
 * "BillingAddress" keys; either one is null when its key is absent.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Address implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("ShippingAddress")
    private CartShippingAddress shippingAddress;
    @SerializedName("BillingAddress")
    private CartBillingAddress billingAddress;


    public CartShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(CartShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public CartBillingAddress getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(CartBillingAddress billingAddress) {
        this.billingAddress = billingAddress;
    }

    /**
     * The output depends on the nested types' own toString; where they lack one, it prints a class
     * name and hash rather than address fields.
     */
    @Override
    public String toString() {
        return "Address{" +
                "shippingAddress=" + shippingAddress +
                ", billingAddress=" + billingAddress +
                '}';
    }
}
