/*
 * Holds a sales tax reply that Gson reads from or writes to JSON. Each field is bound to the key
 * in its @SerializedName, and a key missing from the input leaves its field null. Every value is
 * kept as a String, the tax amount and rate included, so numeric JSON values arrive as text and
 * need parsing before any arithmetic.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SalesTaxModel implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("SalesTax")
    private String salesTax;

    @SerializedName("SalesTaxMessage")
    private String salesTaxMessage;

    @SerializedName("SalesTaxMessageColor")
    private String salesTaxMessageColor;

    @SerializedName("SalesTaxMessageStyle")
    private String salesTaxMessageStyle;

    /**
     * Bound to "TaxRate". A JSON number such as 8.25 is stored as the text "8.25" and is not
     * converted.
     */
    @SerializedName("TaxRate")
    private String taxRate;

    public String getSalesTax() {
        return salesTax;
    }

    public String getSalesTaxMessage() {
        return salesTaxMessage;
    }

    public String getSalesTaxMessageColor() {
        return salesTaxMessageColor;
    }

    public String getSalesTaxMessageStyle() {
        return salesTaxMessageStyle;
    }

    public String getTaxRate() {
        return taxRate;
    }


    public void setSalesTax(String salesTax) {
        this.salesTax = salesTax;
    }

    public void setSalesTaxMessage(String salesTaxMessage) {
        this.salesTaxMessage = salesTaxMessage;
    }

    public void setSalesTaxMessageColor(String salesTaxMessageColor) {
        this.salesTaxMessageColor = salesTaxMessageColor;
    }

    public void setSalesTaxMessageStyle(String salesTaxMessageStyle) {
        this.salesTaxMessageStyle = salesTaxMessageStyle;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }
}
