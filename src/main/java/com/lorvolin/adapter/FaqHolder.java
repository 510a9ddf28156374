package com.lorvolin.adapter;

import android.widget.TextView;

/**
 * Holder class used to hold Product FAQ details
 *
 */
final class FaqHolder {

	/**
	 * Caches the question and answer views of one FAQ row.
	 */
	TextView questionText, answerText;
}
