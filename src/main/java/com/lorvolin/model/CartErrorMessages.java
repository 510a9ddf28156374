/*
 * Carries cart-level warnings, per-product errors and an error flag, which Gson fills from JSON
 * through the @SerializedName keys.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartErrorMessages implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("CartWarnings")
    private List<CartWarnings> cartWarnings;

    /**
     * The error flag is a String, so a JSON true arrives as "true"; the two lists are null when
     * their keys are absent.
     */
    @SerializedName("IsErrorInCart")
    private String isErrorInCart;

    @SerializedName("ProductErrors")
    private List<ProductErrors> productErrors;

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<CartWarnings> getCartWarnings() {
        return cartWarnings;
    }

    public String getIsErrorInCart() {
        return isErrorInCart;
    }

    public List<ProductErrors> getProductErrors() {
        return productErrors;
    }

    public void setCartWarnings(List<CartWarnings> cartWarnings) {
        this.cartWarnings = cartWarnings;
    }

    public void setIsErrorInCart(String isErrorInCart) {
        this.isErrorInCart = isErrorInCart;
    }

    public void setProductErrors(List<ProductErrors> productErrors) {
        this.productErrors = productErrors;
    }
}
