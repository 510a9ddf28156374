/*
 * Wraps an address verification reply: a message, plus a QASModel object that Gson builds from the
 * "QASModel" key and leaves null when the key is absent.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerifyAddress implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("Message")
    private String message;

    @SerializedName("QASModel")
    private QASModel qasModel;

    public String getMessage() {
        return message;
    }

    public QASModel getQasModel() {
        return qasModel;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setQasModel(QASModel qasModel) {
        this.qasModel = qasModel;
    }
}
