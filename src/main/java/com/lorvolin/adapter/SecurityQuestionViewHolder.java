/*
 * Holds the one label a security-question spinner row shows.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class SecurityQuestionViewHolder {
	
	/** The label. */
	TextView label;
}
