package com.lorvolin.adapter;

import android.content.SharedPreferences;
import android.view.View;
import android.view.View.OnClickListener;

import com.lorvolin.net.ProductListService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * This listener will get triggered by the user to add the given product to the cart.
 */
final class WishlistAddToCartListener implements OnClickListener {
	
	/**
	 * An index into adapter.items, read only at click time. The list must still hold the product
	 * at that index.
	 */
	final WishlistAdapter adapter;
	final int position;
	
	/**
	 * This constructor keeps the adapter and the row position whose product
	 * should be added to the cart.
	 */
	WishlistAddToCartListener(WishlistAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/**
	 * This method will trigger the background service to send the product id to the cart and add that to the cart.
	 */
	@Override
	public final void onClick(View view) {

		// The product id and cart index are stored in AppState before the request is sent.
		String productId = adapter.items.get(position).getProduct().getProductId();
		AppState.productId = productId;
		AppState.cartIdx = adapter.items.get(position).getProduct().getUniqueCartIdx();
		
		// The quantity is always 1. cartId is appended only when the cart preferences hold one.
		String url = "https://www.shop.example/mobile/api/CartApi/SecuAdd/" + productId + "?qty=1";
		SharedPreferences preference = PreferenceStore.getCartPreferences();
		
		String cartId = PreferenceStore.getString(preference, "cartId");
		
		if (cartId != null) {
			url = url + "&cartId=" + cartId;
		}

		// The product id must be a decimal integer, or parseInt throws here before any request is
		// made. It is also the event value.
		int value = Integer.parseInt(productId);
		adapter.tracker.trackEvent( "Wishlist Screen", "Click", "Add to Cart", value);

		List<NameValuePair> params = new LinkedList<NameValuePair>();
		ProductListService productListServiceTask = new ProductListService(adapter.callback);
		productListServiceTask.addToCart(url, params);
	}
}
