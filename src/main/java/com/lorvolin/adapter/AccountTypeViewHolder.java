package com.lorvolin.adapter;

import android.widget.TextView;

/**
 * View holder class for binding the AccountTypes object's text value with respect
 * to User Interface
 */
final class AccountTypeViewHolder {
	/**
	 * Cached in the row tag so recycled rows skip findViewById.
	 */
	TextView text;
}
