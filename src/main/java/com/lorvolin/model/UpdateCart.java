/*
 * Holds an update-cart reply: the cart id plus a general message and a success message, each bound
 * by Gson to its key.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateCart implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("CartId")
    private String CartId;

    @SerializedName("Message")
    private String message;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getCartId() {
        return CartId;
    }

    /**
     * The parameter differs from the field CartId only in case, so the plain assignment writes the
     * field without needing this.
     */
    public void setCartId(String cartId) {
        CartId = cartId;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }
}
