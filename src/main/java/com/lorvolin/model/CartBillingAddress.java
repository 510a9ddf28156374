package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A billing address: a cart address with the countries its form offers.
 */
public class CartBillingAddress extends CartShippingAddress {

    private static final long serialVersionUID = 1L;

    @SerializedName("CountryName")
    private List<CountryName> countryName;

    public List<CountryName> getCountryName() {
        return countryName;
    }

    public void setCountryName(List<CountryName> countryName) {
        this.countryName = countryName;
    }
}
