/*
 * Holds a state lookup reply with two separate lists, one read from "CanadaStateList" and one from
 * "USStates". Gson builds each list from a JSON array into the element type of its field. Either
 * list is null when its key is missing, and the getters return the lists themselves, so changes
 * made through them alter this object.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class States implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Message")
    private String message;

    @SerializedName("CanadaStateList")
    private List<StateCanada> stateCanada;

    @SerializedName("USStates")
    private List<StateUS> stateUS;

    public String getMessage() {
        return message;
    }

    public List<StateCanada> getStateCanada() {
        return stateCanada;
    }

    public List<StateUS> getStateUS() {
        return stateUS;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStateCanada(List<StateCanada> stateCanada) {
        this.stateCanada = stateCanada;
    }

    public void setStateUS(List<StateUS> stateUS) {
        this.stateUS = stateUS;
    }
}
