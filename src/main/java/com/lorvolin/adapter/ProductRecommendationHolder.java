package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder class used to hold Recommended Product details
 *
 */
final class ProductRecommendationHolder {

	/**
	 * Caches the name, price and image views of one recommendation row.
	 */
	TextView productNameText, priceText;
	ImageView featuredImage;
}
