/*
 * Holds a country row's text view, kept as the view's tag.
 */
package com.lorvolin.adapter;

import android.widget.TextView;

final class CountryRowHolder {
	TextView nameText;

}
