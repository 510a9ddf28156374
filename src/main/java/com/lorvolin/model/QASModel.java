/*
 * Carries an address check result from JSON: string flags for an address error and for guest
 * checkout, three strings describing the error (type, message and description), and a list of
 * QASAddress entries. Every field maps to a fixed JSON key through @SerializedName, and no value
 * is converted or validated here.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QASModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This flag is a String, not a boolean, so compare it as text.
     */
    @SerializedName("IsAddressError")
    private String isAddressError;

    @SerializedName("IsGuestCheckout")
    private String isGuestCheckout;

    @SerializedName("QASErrorDesc")
    private String qasErrorDesc;

    @SerializedName("QASErrorMessage")
    private String qasErrorMessage;

    @SerializedName("QASErrorType")
    private String qasErrorType;

    /**
     * Read from the "QASAddresses" key, which does not match the field name. If the key is absent
     * from the JSON, the list is null rather than empty.
     */
    @SerializedName("QASAddresses")
    private List<QASAddress> recommendedAddressList;

    public String getIsAddressError() {
        return isAddressError;
    }

    public String getIsGuestCheckout() {
        return isGuestCheckout;
    }

    public String getQasErrorDesc() {
        return qasErrorDesc;
    }

    public String getQasErrorMessage() {
        return qasErrorMessage;
    }

    public String getQasErrorType() {
        return qasErrorType;
    }

    public List<QASAddress> getRecommendedAddressList() {
        return recommendedAddressList;
    }

    public void setIsAddressError(String isAddressError) {
        this.isAddressError = isAddressError;
    }

    public void setIsGuestCheckout(String isGuestCheckout) {
        this.isGuestCheckout = isGuestCheckout;
    }

    public void setQasErrorDesc(String qasErrorDesc) {
        this.qasErrorDesc = qasErrorDesc;
    }

    public void setQasErrorMessage(String qasErrorMessage) {
        this.qasErrorMessage = qasErrorMessage;
    }

    public void setQasErrorType(String qasErrorType) {
        this.qasErrorType = qasErrorType;
    }

    public void setRecommendedAddressList(List<QASAddress> recommendedAddressList) {
        this.recommendedAddressList = recommendedAddressList;
    }
}
