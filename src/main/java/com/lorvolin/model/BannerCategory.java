/*
 * Groups banner products under a named category that carries an order value. Because the class is
 * Serializable, every BannerProduct in the list must be serializable too, which that class is.
 * categoryOrder is text, so ordering by it as a string puts "10" before "9".
 */
package com.lorvolin.model;

import java.io.Serializable;
import java.util.List;

public class BannerCategory implements Serializable {
    private static final long serialVersionUID = 1L;
    private String categoryName;
    private List<BannerProduct> productList;
    private String categoryOrder;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryOrder() {
        return categoryOrder;
    }

    public List<BannerProduct> getProductList() {
        return productList;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCategoryOrder(String categoryOrder) {
        this.categoryOrder = categoryOrder;
    }

    public void setProductList(List<BannerProduct> productList) {
        this.productList = productList;
    }
}
