/*
 * Address parsed from a reply that carries each part twice: once under a plain key such as
 * "Address", and once under the matching "Formatted" key. Gson fills all ten strings, and only
 * getters exist, so the object is read-only after parsing. The class does not relate the two sets
 * itself.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QASAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The JSON key is "Address", not the field name, so the annotation, not the field, decides
     * what is read.
     */
    @SerializedName("Address")
    private String addressOne;

    @SerializedName("Address2")
    private String addressTwo;

    @SerializedName("City")
    private String city;

    /**
     * The counterpart of addressOne under "FormattedAddress". It stays null when the reply has no
     * formatted value.
     */
    @SerializedName("FormattedAddress")
    private String formattedAddressOne;

    @SerializedName("FormattedAddress2")
    private String formattedAddressTwo;

    @SerializedName("FormattedCity")
    private String formattedCity;

    @SerializedName("FormattedState")
    private String formattedState;

    @SerializedName("FormattedZipCode")
    private String formattedZipCode;

    @SerializedName("State")
    private String state;

    @SerializedName("ZipCode")
    private String zipCode;

    public String getAddressOne() {
        return addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getCity() {
        return city;
    }

    public String getFormattedAddressOne() {
        return formattedAddressOne;
    }

    public String getFormattedAddressTwo() {
        return formattedAddressTwo;
    }

    public String getFormattedCity() {
        return formattedCity;
    }

    public String getFormattedState() {
        return formattedState;
    }

    public String getFormattedZipCode() {
        return formattedZipCode;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }
}
