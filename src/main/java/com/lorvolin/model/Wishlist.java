/*
 * Wishlist reply. Gson fills the two messages, the "_MetaData" object and the "WishListItems"
 * list, where each WishlistItem wraps one Product. A reply without "WishListItems" leaves the list
 * null rather than empty.
 */
package com.lorvolin.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Wishlist implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("ErrorMessage")
    private String errorMessage;

    @SerializedName("Message")
    private String message;

    @SerializedName("_MetaData")
    private MetaData metaData;

    @SerializedName("WishListItems")
    private List<WishlistItem> wishlistItemList;

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getMessage() {
        return message;
    }

    public MetaData getMetaData() {
        return metaData;
    }

    public List<WishlistItem> getWishlistItemList() {
        return wishlistItemList;
    }
}
