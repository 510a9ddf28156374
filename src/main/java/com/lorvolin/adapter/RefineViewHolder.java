package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one refine row, kept as the row view's tag.
 */
final class RefineViewHolder {
	
	
	
	/** The filter text. */
	TextView filterText;
	
	/** The count text. */
	TextView countText;
	
	/** The arrow image. */
	ImageView arrowImage;

	/**
	 * Adapter that created this holder.
	 */
	final RefineAdapter owner;
	
	RefineViewHolder(RefineAdapter owner) {
		this.owner = owner;
	}
}
