/*
 * Caches one address row's name, address text and default-marker views for reuse.
 */
package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class AddressViewHolder {

	TextView nameView;
	TextView addressView;
	TextView defaultLabelView;
	ImageView defaultIconView;
	
}
