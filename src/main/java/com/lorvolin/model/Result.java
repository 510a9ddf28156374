/*
 * One category record, as Gson reads it, holding ids and names for the main category, the category
 * and the subcategory. AppState.mainCategoryList keeps a list of these records for the life of the
 * process.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Result implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("CategoryId")
    private String categoryId;

    @SerializedName("CategoryName")
    private String categoryName;

    /**
     * Kept as a string, not a number, so it must be parsed before it is used in arithmetic.
     */
    @SerializedName("ItemCount")
    private String itemCount;

    @SerializedName("MainCategoryId")
    private String mainCategoryId;

    @SerializedName("MainCategoryName")
    private String mainCategoryName;

    @SerializedName("SubCategoryId")
    private String subCategoryId;

    @SerializedName("SubCategoryName")
    private String subCategoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getItemCount() {
        return itemCount;
    }

    public String getMainCategoryId() {
        return mainCategoryId;
    }

    public String getMainCategoryName() {
        return mainCategoryName;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }
}
