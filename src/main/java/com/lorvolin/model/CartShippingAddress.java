/*
 * Holds one shipping address as exchanged through Gson, with each field tied to a JSON key by
 * @SerializedName. Alongside the address it carries contact, phone, user and usage fields, and
 * every value, dates and flags included, is a String. Gson sets the fields directly, so the
 * accessors serve Java callers only. toString prints just the location fields, leaving names,
 * phones and user ids out of its output.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization writes all of them out with no extra work.
 */
public class CartShippingAddress implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The JSON keys Address and Address2 fill addressOne and addressTwo, so the Java names and the
     * keys do not match.
     */
    @SerializedName("Address")
    private String addressOne;

    @SerializedName("Address2")
    private String addressTwo;

    @SerializedName("AreaCode")
    private String areaCode;

    @SerializedName("City")
    private String city;

    @SerializedName("CompanyName")
    private String companyName;

    @SerializedName("Country")
    private String country;

    /**
     * Country and CountryNameDisplay come from separate keys; the code stores both and derives
     * neither from the other.
     */
    @SerializedName("CountryNameDisplay")
    private String countryNameDisplay;

    @SerializedName("ExtensionPhone")
    private String extensionPhone;

    @SerializedName("FirstName")
    private String firstName;

    /**
     * FullName is stored as sent, not built from FirstName and LastName, so the three values can
     * disagree.
     */
    @SerializedName("FullName")
    private String fullName;

    @SerializedName("IsDefaultAddress")
    private String isDefaultAddress;

    /**
     * Gson matches the key IsEmailSubcribe letter for letter, so changing its spelling on either
     * side leaves this field null.
     */
    @SerializedName("IsEmailSubcribe")
    private String isEmailSubcribe;

    /**
     * Dates arrive as plain text and are never parsed here, so their format is whatever the JSON
     * sent.
     */
    @SerializedName("LastBilledDate")
    private String lastBilledDate;

    @SerializedName("LastName")
    private String lastName;

    @SerializedName("LastUsedDate")
    private String lastUsedDate;

    /**
     * Phone, PhoneNumber and PhoneTextBox are three independent keys; nothing here merges them, so
     * callers must choose which one to read.
     */
    @SerializedName("Phone")
    private String phone;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("PhoneTextBox")
    private String phoneTextBox;

    /**
     * Province sits beside State, and nothing here says which of the two a given address fills.
     */
    @SerializedName("Province")
    private String province;

    /**
     * Residential is a String flag, so a JSON true is read as "true".
     */
    @SerializedName("Residential")
    private String residential;

    /**
     * State, StateName and StateTextBox are likewise stored side by side, with no link between
     * them.
     */
    @SerializedName("State")
    private String state;

    @SerializedName("StateName")
    private String stateName;

    @SerializedName("StateTextBox")
    private String stateTextBox;

    @SerializedName("Timestamp")
    private String timestamp;

    /**
     * The key UIdx maps to the lowercase field uidx, which is read through getUidx.
     */
    @SerializedName("UIdx")
    private String uidx;

    @SerializedName("UserId")
    private String userId;

    @SerializedName("UserType")
    private String userType;

    /**
     * Zip codes stay text, so any leading zeros carried in a JSON string are kept.
     */
    @SerializedName("ZipCode")
    private String zipCode;

    /**
     * Getters return the stored Strings, which are null for any key missing from the JSON.
     */
    public String getAddressOne() {
        return addressOne;
    }

    public String getAddressTwo() {
        return addressTwo;
    }

    public String getAreaCode() {
        return areaCode;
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

    public String getCountryNameDisplay() {
        return countryNameDisplay;
    }

    public String getExtensionPhone() {
        return extensionPhone;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getFullName() {
        return fullName;
    }

    public String getIsDefaultAddress() {
        return isDefaultAddress;
    }

    public String getIsEmailSubcribe() {
        return isEmailSubcribe;
    }

    public String getLastBilledDate() {
        return lastBilledDate;
    }

    public String getLastName() {
        return lastName;
    }

    public String getLastUsedDate() {
        return lastUsedDate;
    }

    public String getPhone() {
        return phone;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhoneTextBox() {
        return phoneTextBox;
    }

    public String getProvince() {
        return province;
    }

    public String getResidential() {
        return residential;
    }

    public String getState() {
        return state;
    }

    public String getStateName() {
        return stateName;
    }

    public String getStateTextBox() {
        return stateTextBox;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getUidx() {
        return uidx;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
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

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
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

    public void setCountryNameDisplay(String countryNameDisplay) {
        this.countryNameDisplay = countryNameDisplay;
    }

    public void setExtensionPhone(String extensionPhone) {
        this.extensionPhone = extensionPhone;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setIsDefaultAddress(String isDefaultAddress) {
        this.isDefaultAddress = isDefaultAddress;
    }

    public void setIsEmailSubcribe(String isEmailSubcribe) {
        this.isEmailSubcribe = isEmailSubcribe;
    }

    public void setLastBilledDate(String lastBilledDate) {
        this.lastBilledDate = lastBilledDate;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLastUsedDate(String lastUsedDate) {
        this.lastUsedDate = lastUsedDate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhoneTextBox(String phoneTextBox) {
        this.phoneTextBox = phoneTextBox;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setResidential(String residential) {
        this.residential = residential;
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

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setUidx(String uidx) {
        this.uidx = uidx;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public String toString() {
        // Output covers only the two address lines, city, state, zip code and the two country
        // fields, for example CartShippingAddress{addressOne='1 Main St', addressTwo='null',
        // city='Springfield', ...}; a null field prints as the text null.
        return "CartShippingAddress{" +
                "addressOne='" + addressOne + '\'' +
                ", addressTwo='" + addressTwo + '\'' +
                ", city='" + city + '\'' +
                ", state='" + state + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", country='" + country + '\'' +
                ", countryNameDisplay='" + countryNameDisplay + '\'' +
                '}';
    }
}
