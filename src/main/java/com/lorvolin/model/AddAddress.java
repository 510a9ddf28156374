/*
 * Request body for adding an address, also extended by EditAddress. Each setter fills one field,
 * and Gson writes that field under the JSON key in its SerializedName annotation, not under the
 * field name. No getters exist, so the object is only built and serialized.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The JSON key is "Address" while the field is addressOne, so renaming the field leaves the
     * sent body unchanged, but editing the annotation changes it.
     */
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

    /**
     * A primitive boolean, so it is false until set and is never null, unlike the string fields.
     */
    @SerializedName("IsDefaultAddress")
    private boolean defaultAddress;

    @SerializedName("FirstName")
    private String firstName;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("Phone")
    private String phone;

    @SerializedName("Province")
    private String province;

    @SerializedName("State")
    private String state;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("ZipCode")
    private String zipCode;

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

    public void setDefaultAddress(boolean defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
