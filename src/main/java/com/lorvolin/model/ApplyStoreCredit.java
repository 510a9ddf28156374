/*
 * Holds the reply to applying store credit: success, error and general messages, plus the amount
 * of credit actually applied, each read from the JSON key in its annotation.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ApplyStoreCredit implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("SuccessMessage")
    private String successMessage;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    /**
     * The field name is capitalised, and the setter's parameter of the same name shadows it, so
     * setMessage must assign through this.
     */
    @SerializedName("Message")
    private String Message;


    /**
     * Kept as the string the server sent, so it must be parsed before it is used as an amount.
     */
    @SerializedName("ActualStoreCreditApplied")
    private String actualStoreCreditApplied;

    public String getSuccessMessage(){
        return successMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage(){
        return  Message;
    }

    public void setSuccessMessage (String successMessage){
        this.successMessage = successMessage;
    }

    public void setErrorMessage (String errorMessage){
        this.errorMessage = errorMessage;
    }


    public void setMessage (String Message){
        this.Message = Message;
    }
    public String getActualStoreCreditApplied(){
        return  actualStoreCreditApplied;
    }

    public void setActualStoreCreditApplied (String actualStoreCreditApplied){
        this.actualStoreCreditApplied = actualStoreCreditApplied;
    }
}
