package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CartBillingAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Address")
    private String addressOne;

    @SerializedName("Address2")
    private String addressTwo;

    @SerializedName("City")
    private String city;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("Country")
    private String country;

    @SerializedName("CountryName")
    private List<CountryName> countryName;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("State")
    private String state;

    @SerializedName("StateName")
    private String stateName;

    @SerializedName("StateTextBox")
    private String stateTextBox;

    @SerializedName("UIdx")
    private String uidx;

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

    public String getCompanyName() {
        return companyName;
    }

    public String getCountry() {
        return country;
    }

    public List<CountryName> getCountryName() {
        return countryName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getState() {
        return state;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddressOne(String addressOne) {
        this.addressOne = addressOne;
    }

    public void setAddressTwo(String addressTwo) {
        this.addressTwo = addressTwo;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryName(List<CountryName> countryName) {
        this.countryName = countryName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setStateTextBox(String stateTextBox) {
        this.stateTextBox = stateTextBox;
    }

    public void setUidx(String uidx) {
        this.uidx = uidx;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
