/*
 * Reply to a wishlist removal, carrying only the three ContactResponse messages.
 */
package com.lorvolin.model;

public class RemoveFromWishlist extends ContactResponse {

    private static final long serialVersionUID = 1L;
}
