/*
 * Holds a cart id, a list of error messages, a general message, a success message and a PreOrder
 * object read from JSON. Unlike most sibling models, errors here arrive as a list under
 * "ErrorMessages" rather than as a single "ErrorMessage" string.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuickReorderAddCartRes implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("CartId")
    private String cartId;

    /**
     * The plural key "ErrorMessages" holds an array of strings. Gson cannot parse a plain string
     * into this List field, because the field expects an array.
     */
    @SerializedName("ErrorMessages")
    private List<String> errorMessages;

    @SerializedName("Message")
    private String message;

    /**
     * The key "PreOrderMessageModel" maps to a field named preOrder, and only the annotation links
     * them.
     */
    @SerializedName("PreOrderMessageModel")
    private PreOrder preOrder;

    @SerializedName("SuccessMessage")
    private String successMessage;

    public String getCartId() {
        return cartId;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public String getMessage() {
        return message;
    }

    public PreOrder getPreOrder() {
        return preOrder;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setErrorMessages(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPreOrder(PreOrder preOrder) {
        this.preOrder = preOrder;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
