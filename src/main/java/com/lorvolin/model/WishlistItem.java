/*
 * Wraps the Product that Gson reads from each wishlist entry's "Product" key. It is null when that
 * key is missing.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WishlistItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Product")
    private Product product;

    public Product getProduct() {
        return product;
    }
}
