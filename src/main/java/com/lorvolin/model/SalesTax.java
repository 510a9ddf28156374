/*
 * Holds a tax response. The "SalesTaxModel" object becomes a SalesTaxModel next to the "Message"
 * and "ErrorMessage" strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesTax implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * A response without "SalesTaxModel" leaves this field null, so callers should check it before
     * reading tax figures.
     */
    @SerializedName("SalesTaxModel")
    private SalesTaxModel salesTaxModel;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public SalesTaxModel getSalesTaxModel() {
        return salesTaxModel;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSalesTaxModel(SalesTaxModel salesTaxModel) {
        this.salesTaxModel = salesTaxModel;
    }
}
