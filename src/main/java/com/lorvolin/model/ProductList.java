/*
 * Wraps a set of products read from JSON. "Results" becomes the Product list and "_MetaData"
 * becomes a MetaData object, alongside the "Message" and "ErrorMessage" strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * The leading underscore in "_MetaData" is part of the JSON key and must stay in the
     * annotation for the metadata to be read.
     */
    @SerializedName("_MetaData")
    private MetaData metaData;

    /**
     * "Results" maps to productData. A response without that key leaves the field null rather than
     * an empty list.
     */
    @SerializedName("Results")
    private List<Product> productData;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public List<Product> getProductData() {
        return productData;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetaData(MetaData metaData) {
        this.metaData = metaData;
    }

    public void setProductData(List<Product> productData) {
        this.productData = productData;
    }

}
