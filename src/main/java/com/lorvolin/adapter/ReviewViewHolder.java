/*
 * Caches the widgets of one review row so that CustomerReviewAdapter can rebind recycled rows
 * without repeating findViewById lookups.
 */
package com.lorvolin.adapter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class ReviewViewHolder {
	final CustomerReviewAdapter adapter;
	TextView title;
	TextView byValue;
	TextView ratingValue;
	TextView feedback;
	TextView pros;
	TextView cons;
	RatingBar ratingBar;
	
	/**
	 * The voting panel; CustomerReviewAdapter shows thanksLayout in its place once voting is
	 * closed.
	 */
	LinearLayout usefulLayout;
	RelativeLayout thanksLayout;
	Button noButton;
	Button yesButton;
	
	ReviewViewHolder(final CustomerReviewAdapter adapter) {
		this.adapter = adapter;
	}
	
}
