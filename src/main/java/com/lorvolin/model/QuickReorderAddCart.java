/*
 * Groups a cart id, an email address and a list of QuickReorderProduct entries, written to and
 * read from JSON under the keys "CartId", "EmailAddress" and "Products".
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuickReorderAddCart implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("CartId")
    private String cartId;

    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * Under Gson's defaults a null list is left out of the written JSON entirely, instead of being
     * sent as an empty array.
     */
    @SerializedName("Products")
    private List<QuickReorderProduct> productList;

    public String getCartId() {
        return cartId;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public List<QuickReorderProduct> getProductList() {
        return productList;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setProductList(List<QuickReorderProduct> productList) {
        this.productList = productList;
    }

}
