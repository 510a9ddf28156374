/*
 * Carries a search reply with two text fields, bound by Gson to the "Message" and "Suggestions"
 * keys. Suggestions is held as one String rather than as a list, so any separate items must be
 * split out of it.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Search implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Message")
    private String message;

    @SerializedName("Suggestions")
    private String suggestions;

    public String getMessage() {
        return message;
    }

    public String getSuggestions() {
        return suggestions;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuggestions(String suggestions) {
        this.suggestions = suggestions;
    }
}
