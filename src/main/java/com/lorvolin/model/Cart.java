/*
 * Holds the shopping-cart state from the server: messages, the cart model, display weight, error
 * and alert lists, and shipping options with their error. getInstance returns one shared instance,
 * created lazily and kept in a static field. Gson fills the instance fields from their annotated
 * keys and leaves the static field out; Java serialization skips it too.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Cart implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * The shared instance, null until the first getInstance call. Gson can still build other Cart
     * objects through reflection despite the private constructor, so a parsed Cart is a separate
     * object from this one.
     */
    private static Cart cart;

    private Cart() {
    }

    /**
     * The first call creates the instance and returns the result of the assignment; later calls
     * return that same object.
     */
    public static Cart getInstance() {
        if (cart == null) {
            return cart = new Cart();
        }
        return cart;
    }

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("CartModel")
    private CartModel cartModels;

    @SerializedName("DisplayCartWeight")
    private String displayCartWeight;

    @SerializedName("CartErrorMessageList")
    private CartErrorMessages cartErrorMessages;

    @SerializedName("CartAlertMessageList")
    private List<String> cartAlertMessages;

    @SerializedName("ShippingOptions")
    private List<ShippingOptions> shippingOptions;

    @SerializedName("ShippingErrorMessage")
    private String shippingErrorMessage;


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public CartModel getCartModels() {
        return cartModels;
    }

    public void setCartModels(CartModel cartModels) {
        this.cartModels = cartModels;
    }

    public String getDisplayCartWeight() {
        return displayCartWeight;
    }

    /**
     * Prints only displayCartWeight and leaves every other field out.
     */
    @Override
    public String toString() {
        return "Cart{" +
                "displayCartWeight='" + displayCartWeight + '\'' +
                '}';
    }

    public void setDisplayCartWeight(String displayCartWeight) {
        this.displayCartWeight = displayCartWeight;
    }

    public CartErrorMessages getCartErrorMessages() {
        return cartErrorMessages;
    }

    public void setCartErrorMessages(CartErrorMessages cartErrorMessages) {
        this.cartErrorMessages = cartErrorMessages;
    }

    public List<String> getCartAlertMessages() {
        return cartAlertMessages;
    }

    public void setCartAlertMessages(List<String> cartAlertMessages) {
        this.cartAlertMessages = cartAlertMessages;
    }

    public List<ShippingOptions> getShippingOptions() {
        return shippingOptions;
    }

    public void setShippingOptions(List<ShippingOptions> shippingOptions) {
        this.shippingOptions = shippingOptions;
    }

    public String getShippingErrorMessage() {
        return shippingErrorMessage;
    }

    public void setShippingErrorMessage(String shippingErrorMessage) {
        this.shippingErrorMessage = shippingErrorMessage;
    }
}
