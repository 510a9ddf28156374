/*
 * Holds one pre-order response that Gson fills by matching each @SerializedName key to a field.
 * Every value, counts and yes/no markers included, arrives as a String, or stays null when its key
 * is missing. The getters and setters only read and store fields, with no parsing or checks. Java
 * serialization can write an instance because every instance field is a String.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PreOrder implements Serializable {
    /**
     * Keeping this fixed lets streams written before a compatible change, such as an added field,
     * still read back. Changing a field's type, for example String to int, would make old streams
     * fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("IsProductFromWishList")
    private String IsProductFromWishList;
    public String getIsProductFromWishList() {
        return IsProductFromWishList;
    }

    /**
     * The field starts with a capital letter and the parameter does not, so the bare assignment
     * reaches the field. A parameter spelled exactly like the field would turn this into a
     * self-assignment that leaves the field unchanged.
     */
    public void setIsProductFromWishList(String isProductFromWishList) {
        IsProductFromWishList = isProductFromWishList;
    }

    @SerializedName("CancelMessage")
    private String CancelMessage;

    @SerializedName("AddMessage")
    private String AddMessage;

    @SerializedName("HeaderMessage")
    private String HeaderMessage;
    @SerializedName("TextMessage")
    private String TextMessage;
    @SerializedName("CurrentProductId")
    private String CurrentProductId;

    @SerializedName("PreOrderItemStatus")
    private String PreOrderItemStatus;
    /**
     * The quantity is kept as text, so arithmetic needs a parse such as Integer.parseInt. That
     * parse throws on null or non-numeric text.
     */
    @SerializedName("ProductQtyOrdered")
    private String ProductQtyOrdered;
    @SerializedName("IsCurrentItemPreOrdered")
    private String IsCurrentItemPreOrdered;
    @SerializedName("RedirectUrl")
    private String RedirectUrl;

    public String getCancelMessage() {
        return CancelMessage;
    }

    public void setCancelMessage(String cancelMessage) {
        CancelMessage = cancelMessage;
    }

    public String getAddMessage() {
        return AddMessage;
    }

    public void setAddMessage(String addMessage) {
        AddMessage = addMessage;
    }

    public String getRedirectUrl() {
        return RedirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        RedirectUrl = redirectUrl;
    }

    public String getIsCurrentItemPreOrdered() {
        return IsCurrentItemPreOrdered;
    }

    public void setIsCurrentItemPreOrdered(String isCurrentItemPreOrdered) {
        IsCurrentItemPreOrdered = isCurrentItemPreOrdered;
    }

    public String getHeaderMessage() {
        return HeaderMessage;
    }

    public void setHeaderMessage(String headerMessage) {
        HeaderMessage = headerMessage;
    }

    public String getTextMessage() {
        return TextMessage;
    }

    public void setTextMessage(String textMessage) {
        TextMessage = textMessage;
    }

    public String getProductQtyOrdered() {
        return ProductQtyOrdered;
    }

    public void setProductQtyOrdered(String productQtyOrdered) {
        ProductQtyOrdered = productQtyOrdered;
    }
    public String getCurrentProductId() {
        return CurrentProductId;
    }

    public void setCurrentProductId(String currentProductId) {
        CurrentProductId = currentProductId;
    }


    public String getPreOrderItemStatus() {
        return PreOrderItemStatus;
    }

    public void setPreOrderItemStatus(String preOrderItemStatus) {
        PreOrderItemStatus = preOrderItemStatus;
    }


}
