/*
 * Opens the product detail screen for a tapped wishlist row, passing the product id. The row
 * position indexes the activity's wishlist item list, so the list view and that list must stay in
 * the same order.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Product;
import com.lorvolin.model.WishlistItem;

final class WishlistItemClickListener
implements android.widget.AdapterView.OnItemClickListener {

	WishlistItemClickListener(WishlistActivity wishlistactivity) {
		activity = wishlistactivity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
		WishlistItem wishlistitem = (WishlistItem) activity.wishlist.getWishlistItemList().get(i);
		Product product = wishlistitem.getProduct();
		String productName = product.getProductName();
		// Gift cards have no product detail page
		if(productName == null || productName.startsWith("eGift Card"))
			return;
		Intent intent = new Intent(activity, com.lorvolin.activity.ProductDetailActivity.class);
		intent.putExtra("productId", product.getProductId());
		activity.startActivity(intent);
	}

	final WishlistActivity activity;
}
