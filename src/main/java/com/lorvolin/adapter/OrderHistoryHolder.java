package com.lorvolin.adapter;

import android.widget.TextView;

/**
 * Holder class used to hold Order details
 *
 */
final class OrderHistoryHolder {

	/**
	 * Caches the four text views of one order row so recycled rows skip the lookups.
	 */
	TextView orderNumberText, orderDateText, productNameText, orderStatusText;
}
