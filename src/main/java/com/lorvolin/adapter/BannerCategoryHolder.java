package com.lorvolin.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holder class used to hold Banner categories details
 *
 */
final class BannerCategoryHolder {

	/**
	 * Caches the name, count, disclaimer and arrow views of one category row.
	 */
	TextView categoryNameText, categoryCountText, disclaimerText;
	ImageView rightArrowImage;

}
