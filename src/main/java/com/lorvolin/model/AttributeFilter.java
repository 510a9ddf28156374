/*
 * Describes one filter attribute for product listings: an internal name, a label for display, and
 * its values. The values are read from the "AttrInfoList" array, and each element becomes an
 * AttributeInfoList entry. A missing array leaves the list null, not empty.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AttributeFilter implements Serializable{
    private static final long serialVersionUID = 1L;
    @SerializedName("Name")
    private String name;

    @SerializedName("DisplayName")
    private String displayName;

    @SerializedName("AttrInfoList")
    private List<AttributeInfoList> attributeInfoLists;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<AttributeInfoList> getAttributeInfoLists() {
        return attributeInfoLists;
    }

    public void setAttributeInfoLists(List<AttributeInfoList> attributeInfoLists) {
        this.attributeInfoLists = attributeInfoLists;
    }
}
