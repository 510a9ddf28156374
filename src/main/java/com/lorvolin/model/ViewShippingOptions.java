/*
 * Holds a shipping options reply: a list of ShippingOptions built by Gson from the
 * "ShippingOptions" array, plus warehouse, discount, error and message strings. Absent keys leave
 * fields null, and the discount is text rather than a number.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ViewShippingOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Message")
    private String message;

    @SerializedName("ShippingDiscount")
    private String shippingDiscount;

    @SerializedName("ShippingErrorMessage")
    private String shippingErrorMessage;

    /**
     * The getter returns this list itself, so changes made through it alter this object. A missing
     * key leaves it null rather than empty.
     */
    @SerializedName("ShippingOptions")
    private List<ShippingOptions> shippingOptions;

    @SerializedName("WareHouse")
    private String wareHouse;

    public String getMessage() {
        return message;
    }

    public String getShippingDiscount() {
        return shippingDiscount;
    }

    public String getShippingErrorMessage() {
        return shippingErrorMessage;
    }

    public List<ShippingOptions> getShippingOptions() {
        return shippingOptions;
    }

    public String getWareHouse() {
        return wareHouse;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    public void setShippingDiscount(String shippingDiscount) {
        this.shippingDiscount = shippingDiscount;
    }

    public void setShippingErrorMessage(String shippingErrorMessage) {
        this.shippingErrorMessage = shippingErrorMessage;
    }

    public void setShippingOptions(List<ShippingOptions> shippingOptions) {
        this.shippingOptions = shippingOptions;
    }

    public void setWareHouse(String wareHouse) {
        this.wareHouse = wareHouse;
    }

    /**
     * Shows the four string fields but not the options list. With only wareHouse set to "A", the
     * result is ViewShippingOptions{wareHouse='A', shippingErrorMessage='null',
     * shippingDiscount='null', message='null'}.
     */
    @Override
    public String toString() {
        return "ViewShippingOptions{" +
                "wareHouse='" + wareHouse + '\'' +
                ", shippingErrorMessage='" + shippingErrorMessage + '\'' +
                ", shippingDiscount='" + shippingDiscount + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
