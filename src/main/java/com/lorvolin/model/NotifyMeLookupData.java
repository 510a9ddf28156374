/*
 * Lookup reply for the notify-me form, pairing a status message with a list read from the
 * "SMSCarriers" array.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotifyMeLookupData implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * The JSON key is "SMSCarriers" although the field holds Countries entries; renaming the field
     * is harmless, but changing the key changes what JSON is matched.
     */
    @SerializedName("SMSCarriers")
    private List<Countries> countryList;

    @SerializedName("Message")
    private String message;

    public List<Countries> getCountryList() {
        return countryList;
    }

    public String getMessage() {
        return message;
    }

    public void setCountryList(List<Countries> countryList) {
        this.countryList = countryList;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
