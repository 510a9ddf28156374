/*
 * A Key and Value pair read from or written to JSON as "Key" and "Value". Lookup lists such as
 * StateUS, StateCanada, Industries and AccountTypes reuse it by extending it.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Countries implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("Key")
    private String key;

    @SerializedName("Value")
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
