/*
 * Carries FAQ data for a product: a list of FaqData entries under "ProductFAQs", plus the
 * "Message" and "ErrorMessage" strings that Gson fills from the same JSON object.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductFaq implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    /**
     * The JSON key "ProductFAQs" differs from the field name, so only the annotation ties them
     * together. A missing key leaves the list null.
     */
    @SerializedName("ProductFAQs")
    private List<FaqData> productFaq;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public List<FaqData> getProductFaq() {
        return productFaq;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setProductFaq(List<FaqData> productFaq) {
        this.productFaq = productFaq;
    }
}
