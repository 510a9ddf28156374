package com.lorvolin.adapter;

import android.widget.TextView;

/**
 * This row component holds the text view of one row in the industry spinner.
 */
final class IndustryRowHolder {

	/**
	 * Set once when a row is inflated and reused with the recycled row.
	 */
	TextView nameText;
}
