/*
 * Caches the label TextView of a Canadian-state spinner row.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class StateCanadaViewHolder {
	
	/** The label. */
	TextView label;
}
