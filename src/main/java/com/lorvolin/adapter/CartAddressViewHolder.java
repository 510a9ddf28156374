/*
 * Caches one cart address row's text, default-marker and button views so getView looks them up
 * once.
 */
package com.lorvolin.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class CartAddressViewHolder {

	TextView nameView;
	TextView addressView;
	TextView defaultLabelView;
	ImageView defaultIconView;
	Button addressButton;
	Button editButton;
	Button removeButton;
}
