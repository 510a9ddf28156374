/*
 * One product line: a product id, a quantity and a selection flag, all Strings bound to JSON keys
 * by @SerializedName.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickReorderProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("IsProductSelected")
    private String isProductSelected;

    @SerializedName("ProductId")
    private String productId;

    /**
     * The capitalised field name does not affect the JSON, because the annotation fixes the key as
     * "ProductQuantity".
     */
    @SerializedName("ProductQuantity")
    private String ProductQuantity;

    public String getIsProductSelected() {
        return isProductSelected;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductQuantity() {
        return ProductQuantity;
    }

    public void setIsProductSelected(String isProductSelected) {
        this.isProductSelected = isProductSelected;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductQuantity(String productQuantity) {
        // The parameter differs from the field only in case, so this unqualified assignment still
        // targets the field.
        ProductQuantity = productQuantity;
    }

}
