package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * This component holds the views of one row of the category filter list.
 */
final class CategoryFilterRowHolder {

	/**
	 * The adapter that created this holder. It is set in the constructor and never changed.
	 */
	final CategoryFilterAdapter owner;
	TextView nameText;
	TextView countText;
	ImageView arrowImage;

	/**
	 * This constructor will receive the category filter adapter as
	 * the argument and will map to the local instance of the argument
	 * that is provided.
	 */
	CategoryFilterRowHolder(CategoryFilterAdapter owner) {
		this.owner = owner;
	}
}
