/*
 * Holds the reply to an add-to-cart request as Gson maps it from JSON: status texts, the cart id,
 * and two nested pre-order models. Each field takes the value of the JSON key named in its
 * annotation, so a field can be renamed without harm but changing an annotation string breaks
 * parsing.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddToCart implements Serializable{

    private static final long serialVersionUID = 1L;
    @SerializedName("SuccessMessage")
    private String successMessage;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("CartId")
    private String cartId;

    @SerializedName("Message")
    private String message;


    /**
     * Set only when the reply carries this key. Otherwise it stays null, as does every other field
     * here, so callers must check for null before using it.
     */
    @SerializedName("GiftCardPreOrderModel")
    private GCPreOrder gcPreOrder;

    @SerializedName("PreOrderMessageModel")
    private PreOrder preOrder;


    public String getSuccessMessage(){
        return successMessage;
    }

    public void setSuccessMessage (String successMessage){
        this.successMessage = successMessage;
    }

    public String getErrorMessage(){
        return errorMessage;
    }

    public void setErrorMessage (String errorMessage){
        this.errorMessage = errorMessage;
    }

    public String getCartId(){
        return cartId;
    }

    public void setCartId (String cartId){
        this.cartId = cartId;
    }

    public String getMessage(){
        return message;
    }

    public void setMessage (String message){
        this.message = message;
    }

    public GCPreOrder getGcPreOrder() {
        return gcPreOrder;
    }

    public void setGcPreOrder(GCPreOrder gcPreOrder) {
        this.gcPreOrder = gcPreOrder;
    }

    public PreOrder getPreOrder() {
        return preOrder;
    }

    public void setPreOrder(PreOrder preOrder) {
        this.preOrder = preOrder;
    }

}
