/*
 * Holds the four values of an order-status lookup, each bound to a fixed JSON key by Gson's
 * @SerializedName. Gson reads and writes the fields directly, so the getters and setters serve
 * only Java callers.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckOrderStatus implements Serializable
{

    @SerializedName(value = "EmailAddress")
    private String emailAddress;

    @SerializedName(value = "OrderNo")
    private String orderNo;

    /**
     * Bound to ShippingCountryCode, not to a key named Country, so only the annotation value has
     * to match the JSON; the field name does not.
     */
    @SerializedName(value = "ShippingCountryCode")
    private String country;

    @SerializedName(value = "ShippingZipCode")
    private String zipcode;

    private static final long serialVersionUID = 1L;

    public String getCountry()
    {
        return country;
    }

    public String getEmailAddress()
    {
        return emailAddress;
    }

    public String getOrderNo()
    {
        return orderNo;
    }

    public String getZipcode()
    {
        return zipcode;
    }

    public void setCountry(String country)
    {
        this.country = country;
    }

    public void setEmailAddress(String emailAddress)
    {
        this.emailAddress = emailAddress;
    }

    public void setOrderNo(String orderNo)
    {
        this.orderNo = orderNo;
    }

    public void setZipcode(String zipcode)
    {
        this.zipcode = zipcode;
    }

}
