/*
 * Holds one category row's views, stored as the row's tag.
 */
package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class CategoryRowHolder {

	TextView nameText;
	TextView countText;
	ImageView arrowImage;

}
