/*
 * Carries a price-range filter as parsed by Gson, with every bound, count and step held as a
 * String and left null when its key is absent. The class only stores and returns these values.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PriceFilter implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both bounds are text, so comparing them with compareTo is lexicographic: "100" sorts before
     * "20". Parse them to numbers before comparing or ordering.
     */
    @SerializedName("MinPrice")
    private String MinPrice;

    @SerializedName("MaxPrice")
    private String MaxPrice;

    @SerializedName("Range")
    private String Range;

    /**
     * Like every other field here, this count must be parsed before it can drive a loop or a
     * calculation.
     */
    @SerializedName("NumLevels")
    private String NumLevels;

    @SerializedName("ThresholdVal")
    private String ThresholdVal;

    @SerializedName("Delta")
    private String Delta;

    @SerializedName("ProductCount")
    private String ProductCount;

    public String getMinPrice() {
        return MinPrice;
    }

    public void setMinPrice(String minPrice) {
        MinPrice = minPrice;
    }

    public String getMaxPrice() {
        return MaxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        MaxPrice = maxPrice;
    }

    public String getRange() {
        return Range;
    }

    public void setRange(String range) {
        Range = range;
    }

    public String getNumLevels() {
        return NumLevels;
    }

    public void setNumLevels(String numLevels) {
        NumLevels = numLevels;
    }

    public String getThresholdVal() {
        return ThresholdVal;
    }

    public void setThresholdVal(String thresholdVal) {
        ThresholdVal = thresholdVal;
    }

    public String getDelta() {
        return Delta;
    }

    public void setDelta(String delta) {
        Delta = delta;
    }

    public String getProductCount() {
        return ProductCount;
    }

    public void setProductCount(String productCount) {
        ProductCount = productCount;
    }
}
