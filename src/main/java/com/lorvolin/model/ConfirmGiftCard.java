/*
 * Collects the eight values of a gift-card confirmation under fixed JSON keys for Gson: buyer and
 * recipient emails, sender name, card message, cart and product ids, amount and quantity. All
 * eight are strings, so any numeric check on the amount or the quantity has to happen outside this
 * class.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfirmGiftCard implements Serializable
{
    @SerializedName(value = "BuyerEmail")
    private String buyerEmail;

    @SerializedName(value = "CardMessage")
    private String cardMessage;

    @SerializedName(value = "CartId")
    private String cartId;

    /**
     * Bound to GCAmount and kept as text: a JSON number is stored as the digits it was written
     * with, and callers parse it themselves.
     */
    @SerializedName(value = "GCAmount")
    private String amount;

    @SerializedName(value = "ProductId")
    private String productId;

    @SerializedName(value = "Qty")
    private String qty;

    /**
     * The key RecepientEmail is matched exactly as written, and renaming the field or its
     * accessors does not change it.
     */
    @SerializedName(value = "RecepientEmail")
    private String recepientEmail;

    @SerializedName(value = "SenderName")
    private String senderName;

    private static final long serialVersionUID = 1L;

    public String getAmount()
    {
        return amount;
    }

    public String getBuyerEmail()
    {
        return buyerEmail;
    }

    public String getCardMessage()
    {
        return cardMessage;
    }

    public String getCartId()
    {
        return cartId;
    }

    public String getProductId()
    {
        return productId;
    }

    public String getQty()
    {
        return qty;
    }

    public String getRecepientEmail()
    {
        return recepientEmail;
    }

    public String getSenderName()
    {
        return senderName;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public void setBuyerEmail(String buyerEmail)
    {
        this.buyerEmail = buyerEmail;
    }

    /**
     * Takes its argument as cardMsg but stores it in cardMessage, which is written under
     * CardMessage.
     */
    public void setCardMessage(String cardMsg)
    {
        this.cardMessage = cardMsg;
    }

    public void setCartId(String cartId)
    {
        this.cartId = cartId;
    }

    public void setProductId(String productId)
    {
        this.productId = productId;
    }

    public void setQty(String qty)
    {
        this.qty = qty;
    }

    public void setRecepientEmail(String recepientEmail)
    {
        this.recepientEmail = recepientEmail;
    }

    public void setSenderName(String senderName)
    {
        this.senderName = senderName;
    }

}
