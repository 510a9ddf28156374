package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

/**
 * The AddAddress request plus the id of the address being changed.
 */
public class EditAddress extends AddAddress {

    private static final long serialVersionUID = 1L;

    @SerializedName("UIdx")
    private String uidx;

    public void setUidx(String uidx) {
        this.uidx = uidx;
    }
}
