/*
 * Holds one keyed group of product errors read from JSON by Gson, pairing a "Key" string with the
 * "Value" list of ProductErrorValue entries.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductErrors implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Key")
    private String key;

    /**
     * Maps the JSON "Value" array, whose key differs from the field name. A missing key leaves the
     * list null rather than empty, so callers iterating it must check for null first.
     */
    @SerializedName("Value")
    private List<ProductErrorValue> productErrorValues;

    public String getKey() {
        return key;
    }

    public List<ProductErrorValue> getProductErrorValues() {
        return productErrorValues;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setProductErrorValues(List<ProductErrorValue> productErrorValues) {
        this.productErrorValues = productErrorValues;
    }
}
