/*
 * Holds a product-list reply: Gson fills productData from the "NewProducts" array, along with the
 * reply's Message and ErrorMessage texts and its "_MetaData" object, and callers read them back
 * through the getters.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NewProduct implements Serializable{
    private static final long serialVersionUID = 1L;

    /**
     * Stays null, not empty, when the JSON has no "NewProducts" key, so a reader must check it
     * before iterating.
     */
    @SerializedName("NewProducts")
    private List<Product> productData;

    @SerializedName("Message")
    private String message;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("_MetaData")
    private MetaData metaData;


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
