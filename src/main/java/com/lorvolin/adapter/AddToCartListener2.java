/*
 * Handles an add-to-cart tap on a promotion product row. It reads the product at the listener's
 * fixed position, stores its id in the static AppState field and logs an analytics event. It then
 * sends a one-unit cart request whose data all travels in the URL query.
 */
package com.lorvolin.adapter;

import android.view.View;

import com.lorvolin.model.BannerProduct;
import com.lorvolin.net.CartService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

final class AddToCartListener2 implements View.OnClickListener {

	/** The adapter. */
	final PromotionProductAdapter adapter;

	/** The position. */
	final int position;

	/**
	 * Instantiates a new add to cart listener.
	 * 
	 * @param adapter
	 *            the adapter
	 * @param position
	 *            the position
	 */
	AddToCartListener2(PromotionProductAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		String productId = ((BannerProduct) adapter.products.get(position)).getProductId();
		AppState.productId = productId;
		StringBuilder url = new StringBuilder("https://www.shop.example/mobile/api/CartApi/SecuAdd/");
		// The product id is a path segment and the quantity is always 1. cartId is added only when
		// the cart preferences hold one.
		url.append(productId).append("?qty=").append("1");
		String cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
		if (cartId != null) {
			url.append("&cartId=").append(cartId);
		}
		// The id must parse as an int; otherwise a NumberFormatException ends the click before the
		// request is sent.
		int productIdInt = Integer.parseInt(productId);
		adapter.analyticsTracker.trackEvent("Product List Screen", "Click", "Add to Cart", productIdInt);
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		new CartService(adapter.activity).addToCart(url.toString(), params);
	}

}
