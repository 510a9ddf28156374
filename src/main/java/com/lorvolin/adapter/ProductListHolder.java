/*
 * Caches the child views of one product list row so getView can refill a recycled row without
 * looking them up again.
 */
package com.lorvolin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Holder class used to hold Product List details
 *
 */
final class ProductListHolder {

	ImageView productImage;
	TextView productNameText;
	TextView productPriceText;
	TextView lowText;
	TextView originalPriceText;
	RatingBar ratingBar;
	TextView reviewsText;
	TextView outOfStockText;
	TextView genericText;
	Button addToCartButton;
	Button notifyMeButton;
	ImageView rightArrowImage;

}
