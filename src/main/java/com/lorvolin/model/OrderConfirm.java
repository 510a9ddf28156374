/*
 * Result of placing an order. Gson fills the new order number, a single ErrorMessage, an
 * ErrorMessages list or a Message, and which of these are set depends only on the reply, not on
 * this class.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class OrderConfirm implements Serializable{
    private static final long serialVersionUID = 1L;

    @SerializedName("OrderNumber")
    private String orderNumber;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * "ErrorMessage" and "ErrorMessages" are distinct keys, so a reply may fill one, both or
     * neither, and a caller has to check both.
     */
    @SerializedName("ErrorMessages")
    private List<String> errorMessages;

    public String getErrorMessage() {
        return errorMessage;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public String getMessage() {
        return message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorMessages(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
