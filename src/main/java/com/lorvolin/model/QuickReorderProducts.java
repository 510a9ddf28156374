/*
 * One product that can be ordered again, as Gson reads it, and the object that a QuickReorderType
 * product row holds. All six values are strings, and the quantity is the only one that can change
 * after parsing.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class QuickReorderProducts implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("AvailabilityCode")
    private String availabilityCode;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductQuantity")
    private String productQuantity;

    @SerializedName("SubCategoryId")
    private String subCategoryId;

    @SerializedName("SubCategoryName")
    private String subCategoryName;

    public String getAvailabilityCode() {
        return availabilityCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    /**
     * The only setter. The quantity stays a string, so a caller starting from a number must
     * convert it before storing it here.
     */
    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }
}
