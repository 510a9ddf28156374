/*
 * Holds the three text views of one gift card row and its owning adapter.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class GiftCardViewHolder {
	
	final GiftCardAdapter2 adapter;
	
	TextView cardNumber;
	TextView amount;
	TextView balance;
	
	GiftCardViewHolder(final GiftCardAdapter2 adapter) {
		this.adapter = adapter;
	}
}
