/*
 * Wraps a product description response that Gson fills with the description text plus Message and
 * ErrorMessage strings, each null when its key is absent.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProductDescription implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The JSON key ProductDescription lands in productSpecification, so getProductSpecification
     * returns the description text. Renaming the field leaves the key unchanged.
     */
    @SerializedName("ProductDescription")
    private String productSpecification;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public String getProductSpecification() {
        return productSpecification;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductSpecification(String productSpecification) {
        this.productSpecification = productSpecification;
    }
}
