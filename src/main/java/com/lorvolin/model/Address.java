package com.lorvolin.model;

import com.google.gson.a.c;

import java.io.Serializable;

/**
 * Both addresses stay null until set, and serializing needs both address types to be Serializable.
 */
public class Address implements Serializable {

    private static final long serialVersionUID = 1L;
    @c(a = "ShippingAddress")
    private CartShippingAddress shippingAddress;
    @c(a = "BillingAddress")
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

    @Override
    public String toString() {
        // Embeds the nested addresses' own toString output, and prints "null" for an address not
        // set.
        return "Address{" +
                "shippingAddress=" + shippingAddress +
                ", billingAddress=" + billingAddress +
                '}';
    }
}
