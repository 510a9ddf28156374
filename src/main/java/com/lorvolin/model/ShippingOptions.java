/*
 * Describes one shipping choice as four strings bound by Gson, with toString giving a short form
 * of it.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShippingOptions implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("RealSMid")
    private String realSMid;

    /**
     * Kept as text, so a JSON true arrives as "true" and is compared as a String.
     */
    @SerializedName("Selected")
    private String selected;

    @SerializedName("Text")
    private String text;

    @SerializedName("Value")
    private String value;

    public String getRealSMid() {
        return realSMid;
    }

    public String getSelected() {
        return selected;
    }

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }


    public void setRealSMid(String realSMid) {
        this.realSMid = realSMid;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Only text and realSMid appear here, and selected and value are left out. With text "Ground"
     * and realSMid unset, the result is ShippingOptions{text='Ground', realSMid='null'}, because
     * concatenating a null yields "null".
     */
    @Override
    public String toString() {
        return "ShippingOptions{" +
                "text='" + text + '\'' +
                ", realSMid='" + realSMid + '\'' +
                '}';
    }
}
