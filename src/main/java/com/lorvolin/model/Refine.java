/*
 * Holds a filter response. "Results" becomes a single FilterList object, "_MetaData" becomes a
 * FilterMetaData, and "Message" is a plain string.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Refine implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Here the "Results" key maps to one FilterList object, whereas ProductList maps the same key
     * to a List field.
     */
    @SerializedName("Results")
    private FilterList filterList;

    @SerializedName("Message")
    private String message;

    @SerializedName("_MetaData")
    private FilterMetaData metaData;

    public FilterList getFilterList() {
        return filterList;
    }

    public String getMessage() {
        return message;
    }

    public FilterMetaData getMetaData() {
        return metaData;
    }

    public void setFilterList(FilterList filterList) {
        this.filterList = filterList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setMetaData(FilterMetaData metaData) {
        this.metaData = metaData;
    }

}
