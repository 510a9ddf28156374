/*
 * Caches the label TextView of a US-state spinner row.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class StateUsViewHolder {
	
	/** The label. */
	TextView label;
}
