package com.lorvolin.adapter;

import android.widget.TextView;

/**
 * Holder class for binding Countries's spinner and listview.
 */
final class CountryViewHolder {
	/**
	 * Kept as the row tag so a recycled row skips findViewById.
	 */
	TextView countryText;
}
