package com.lorvolin.adapter;

import android.widget.ImageView;

/**
 * Holder class used to hold product Gallery details
 *
 */
final class GalleryHolder {
	/**
	 * Caches the single image view of a gallery row.
	 */
	ImageView productImage;
}
