/*
 * Describes one gift card line for a cart update: card and product ids, amount, amount code,
 * quantity, recipient, sender and message. Each is a String bound by Gson to its key. Quantity and
 * amount stay text, so a JSON 2 for Qty arrives as "2" and must be converted before it is used as
 * a count.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UpdateGiftCard implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("CaGcIdx")
    private String caGcIdx;

    @SerializedName("CardMessage")
    private String cardMessage;

    @SerializedName("GCAmount")
    private String gcAmount;

    /**
     * The key "prodAmtCode" starts in lower case, unlike its neighbours. Gson matches keys by
     * exact case, so input carrying "ProdAmtCode" would leave this field null.
     */
    @SerializedName("prodAmtCode")
    private String prodAmtCode;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("Qty")
    private String qty;

    /**
     * The key is spelled "RecepientEmail", and the field and its accessors keep that spelling.
     */
    @SerializedName("RecepientEmail")
    private String recepientEmail;

    @SerializedName("SenderName")
    private String senderName;

    @SerializedName("UniqueCartIdx")
    private String uniqueCartIdx;

    public String getCaGcIdx() {
        return caGcIdx;
    }

    public String getCardMessage() {
        return cardMessage;
    }

    public String getGcAmount() {
        return gcAmount;
    }

    public String getProdAmtCode() {
        return prodAmtCode;
    }

    public String getProductId() {
        return productId;
    }

    public String getQty() {
        return qty;
    }

    public String getRecepientEmail() {
        return recepientEmail;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getUniqueCartIdx() {
        return uniqueCartIdx;
    }

    public void setCaGcIdx(String caGcIdx) {
        this.caGcIdx = caGcIdx;
    }

    public void setCardMessage(String cardMessage) {
        this.cardMessage = cardMessage;
    }

    public void setGcAmount(String gcAmount) {
        this.gcAmount = gcAmount;
    }

    public void setProdAmtCode(String prodAmtCode) {
        this.prodAmtCode = prodAmtCode;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setRecepientEmail(String recepientEmail) {
        this.recepientEmail = recepientEmail;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public void setUniqueCartIdx(String uniqueCartIdx) {
        this.uniqueCartIdx = uniqueCartIdx;
    }
}
