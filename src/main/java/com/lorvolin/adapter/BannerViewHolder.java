package com.lorvolin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Plain field holder for the views of one banner product row, including the notify me and add to
 * cart buttons.
 */
final class BannerViewHolder {


	/** The name text. */
	TextView nameText;

	/** The price text. */
	TextView priceText;

	/** The sale price text. */
	TextView salePriceText;

	/** The reviewCountText. */
	TextView reviewCountText;

	/** The model text. */
	TextView modelText;

	/** The stock text. */
	TextView stockText;

	/** The description text. */
	TextView descriptionText;

	/** The product image. */
	ImageView productImage;

	/** The rating bar. */
	RatingBar ratingBar;

	/** The badge image. */
	ImageView badgeImage;

	/** The notify me button. */
	Button notifyMeButton;


	/** The add to cart button. */
	Button addToCartButton;

	/** The container. */
	RelativeLayout container;
}
