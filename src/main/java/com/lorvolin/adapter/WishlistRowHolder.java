package com.lorvolin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * This component holds the views of one row in the wishlist screen, so that the adapter
 * can access all the inner elements of a recycled row.
 */
final class WishlistRowHolder {

	/**
	 * These are filled once when the row is inflated. They stay set while the row view is
	 * recycled.
	 */
	ImageView productImage;
	TextView statusText;
	TextView productNameText;
	TextView productPriceText;
	RatingBar ratingBar;
	TextView reviewsText;
	TextView genericText;
	TextView preOrderText;
	Button addToCartButton;
	Button notifyMeButton;
	Button removeButton;
	RelativeLayout priceLayout;
}
