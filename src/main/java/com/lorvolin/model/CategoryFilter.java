/*
 * Describes one category filter entry as Gson reads it from JSON: its id, a main category id, a
 * name, a display order and a product count, all kept as Strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryFilter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Display order is text, so sorting by it as a String puts "10" before "9"; it must be parsed
     * to an int for numeric order.
     */
    @SerializedName("DisplayOrder")
    private String displayOrder;

    @SerializedName("Id")
    private String id;

    @SerializedName("MainCategoryId")
    private String mainCategoryId;

    @SerializedName("Name")
    private String name;

    @SerializedName("ProductCount")
    private String productCount;

    public String getDisplayOrder() {
        return displayOrder;
    }

    public String getId() {
        return id;
    }

    public String getMainCategoryId() {
        return mainCategoryId;
    }

    public String getName() {
        return name;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setDisplayOrder(String displayOrder) {
        this.displayOrder = displayOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMainCategoryId(String mainCategoryId) {
        this.mainCategoryId = mainCategoryId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }
}
