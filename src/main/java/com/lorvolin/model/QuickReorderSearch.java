/*
 * Holds search criteria bound to JSON keys: an email address, a date range given as from and to
 * Strings, an order number and a selected search option. No field is checked against the others,
 * so an empty range or a missing order number passes through unchanged.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickReorderSearch implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("EmailAddress")
    private String emailAddress;

    /**
     * Both dates stay unparsed Strings in whatever format the caller supplies.
     */
    @SerializedName("FromDate")
    private String fromDate;

    @SerializedName("OrderNumber")
    private String orderNumber;

    @SerializedName("SelectedSearchOption")
    private String selectedSearchOption;

    @SerializedName("ToDate")
    private String toDate;

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getToDate() {
        return toDate;
    }

    /**
     * Returns the selected search option as a String despite the "is" prefix. Gson reads and
     * writes the field directly, so the getter's name has no effect on the JSON.
     */
    public String isSelectedSearchOption() {
        return selectedSearchOption;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSelectedSearchOption(String selectedSearchOption) {
        this.selectedSearchOption = selectedSearchOption;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }

}
