/*
 * Describes one cart line, also used for e-gift cards, as Gson reads it from JSON by the
 * @SerializedName keys. Ids, name, prices and quantity are all kept as Strings.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CartProduct implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This field starts with a capital letter, unlike the others; the annotation supplies the JSON
     * key, so the Java name does not affect parsing.
     */
    @SerializedName("IsKeyAccount")
    private String IsKeyAccount;

    @SerializedName("CaGcIdx")
    private String caGcIdx;

    /**
     * Kept separate from productPrice; both are stored independently and nothing here chooses
     * which one applies.
     */
    @SerializedName("KeyAccountPrice")
    private String keyAccountPrice;

    @SerializedName("MPLogo")
    private String mpLogo;

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("ProductName")
    private String productName;

    /**
     * The JSON key MRP fills productPrice, which is read through getProductPrice.
     */
    @SerializedName("MRP")
    private String productPrice;

    /**
     * Quantity is text; a JSON 2 arrives as "2" and must be parsed before it is multiplied by a
     * price.
     */
    @SerializedName("ProductQuantity")
    private String productQuantity;

    @SerializedName("UniqueCartIdx")
    private String uniqueCartIdx;

    public String getCaGcIdx() {
        return caGcIdx;
    }

    public String getIsKeyAccount() {
        return IsKeyAccount;
    }

    public String getKeyAccountPrice() {
        return keyAccountPrice;
    }

    public String getMpLogo() {
        return mpLogo;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getUniqueCartIdx() {
        return uniqueCartIdx;
    }

    public void setCaGcIdx(String caGcIdx) {
        this.caGcIdx = caGcIdx;
    }

    /**
     * The parameter name differs from the field only by case, which is why the assignment can
     * leave out this.
     */
    public void setIsKeyAccount(String isKeyAccount) {
        IsKeyAccount = isKeyAccount;
    }

    public void setKeyAccountPrice(String keyAccountPrice) {
        this.keyAccountPrice = keyAccountPrice;
    }

    public void setMpLogo(String mpLogo) {
        this.mpLogo = mpLogo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public void setProductQuantity(String productQuantity) {
        this.productQuantity = productQuantity;
    }

    public void setUniqueCartIdx(String uniqueCartIdx) {
        this.uniqueCartIdx = uniqueCartIdx;
    }
}
