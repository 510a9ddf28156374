package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one category row, kept as the row view's tag.
 */
final class CategoryViewHolder {
	
	/** The name text. */
	TextView nameText;
	
	/** The count text. */
	TextView countText;
	
	/** The arrow image. */
	ImageView arrowImage;

}
