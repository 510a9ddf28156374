package com.lorvolin.adapter;

import android.widget.Button;
import android.widget.TextView;

/**
 * This component holds the views of one row in the gift card adapter.
 */
final class ListRowHolder {

	/**
	 * The GiftCard adapter that created this holder. It is fixed for the holder's life.
	 */
	final GiftCardAdapter owner;
	TextView nameText;
	TextView priceText;
	TextView descriptionText;
	Button actionButton;

	/**
	 * This constructor keeps the GiftCard adapter that owns this holder.
	 */
	ListRowHolder(GiftCardAdapter owner) {
		this.owner = owner;
	}
}
