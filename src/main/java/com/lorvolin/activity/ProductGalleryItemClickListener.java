/*
 * Loads the large image for a tapped gallery thumbnail into the activity's main image view. It
 * uses the shared image client from HttpClientProvider, and fit() scales the image to the view's
 * size.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.util.HttpClientProvider;
import com.lorvolin.util.InputValidator;

final class ProductGalleryItemClickListener implements AdapterView.OnItemClickListener {
	ProductGalleryItemClickListener(ProductGalleryActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id) {
		// large images are numbered from 1
		StringBuilder productLargeImageUrl = new StringBuilder("https://images.shop.example/productlargeimages/");
		productLargeImageUrl.append(activity.productId.trim());
		// Example: productId " 123 " at position 0 gives ".../productlargeimages/1231.jpg",
		// because the trimmed id and the number are joined with no separator.
		productLargeImageUrl.append(position+1).append(".jpg");
		String productImageUrl = InputValidator.encodeUrl(productLargeImageUrl.toString());
		HttpClientProvider.getClient().load(productImageUrl).fit().into(activity.productImageView);
	}

	final ProductGalleryActivity activity;
}
