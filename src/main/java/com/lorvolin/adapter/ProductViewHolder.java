/*
 * Caches a featured product row's name, price and image views.
 */
package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class ProductViewHolder {
	TextView nameView;
	TextView priceView;
	ImageView imageView;
}
