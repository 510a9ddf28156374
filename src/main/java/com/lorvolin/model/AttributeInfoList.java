/*
 * One value of a filter attribute, made of its name and a count of matches. Gson reads both from
 * JSON, and the count stays a string.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AttributeInfoList implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("AttrInfoCount")
    private String attrInfoCount;

    @SerializedName("Name")
    private String name;

    public String getAttrInfoCount() {
        return attrInfoCount;
    }

    public void setAttrInfoCount(String attrInfoCount) {
        this.attrInfoCount = attrInfoCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
