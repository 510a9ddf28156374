/*
 * Holds search results as a list of QuickReorderProducts entries under "QuickReorderProducts",
 * plus the "Message" and "ErrorMessage" strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class QuickReorderSearchResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * The element type is QuickReorderProducts, a different class from the singular
     * QuickReorderProduct used in QuickReorderAddCart, and the two are not interchangeable.
     */
    @SerializedName("QuickReorderProducts")
    private List<QuickReorderProducts> quickReorderProductList;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<QuickReorderProducts> getQuickReorderProductList() {
        return quickReorderProductList;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQuickReorderProductList(List<QuickReorderProducts> quickReorderProductList) {
        this.quickReorderProductList = quickReorderProductList;
    }

}
