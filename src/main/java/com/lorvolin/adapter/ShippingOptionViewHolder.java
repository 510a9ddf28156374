/*
 * Caches the label TextView of one shipping-option spinner row.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class ShippingOptionViewHolder {
	
	/** The label. */
	TextView label;
}
