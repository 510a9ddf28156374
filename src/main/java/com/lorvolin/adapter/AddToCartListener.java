/*
 * Handles a tap on a product row's add-to-cart button by reading the parent adapter's product at
 * this position and sending a one-unit cart request through a ProductListService that reports to
 * the adapter's response listener. It also logs an analytics event labelled by the screen type.
 */
package com.lorvolin.adapter;

import android.view.View;

import com.lorvolin.activity.ClearanceActivity;
import com.lorvolin.activity.NewProductActivity;
import com.lorvolin.activity.ProductListActivity;
import com.lorvolin.net.ProductListService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Class to handle add to cart button clicks in the product list view.
 * 
 */
final class AddToCartListener implements View.OnClickListener {
	/**
	 * Parent adapter
	 */
	final ProductListAdapter adapter;

	/**
	 * Position of the product
	 */
	final int position;

	/**
	 * Ctor.
	 * 
	 * @param _adapter
	 *            Parent adapter
	 * @param _position
	 *            Position of product in list
	 */
	AddToCartListener(ProductListAdapter _adapter, int _position) {
		adapter = _adapter;
		position = _position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {
		String productId = adapter.products.get(position).getProductId();
		// Written to the shared AppState field before the request is sent, replacing any earlier
		// value.
		AppState.productId = productId;
		String url = "https://www.store.example/mobile/api/CartApi/SecuAdd/"
				+ productId + "?qty=1";

		String cartId = PreferenceStore.getString(
				PreferenceStore.getCartPreferences(), "cartId");
		// A stored cart id is appended so the item joins that cart. With none stored, the URL
		// carries only the product and quantity.
		if (cartId != null) {
			url += "&cartId=" + cartId;

		}
		// The product id must be a decimal integer string. Otherwise parseInt throws, and neither
		// the event nor the request happens.
		int id = Integer.parseInt(productId);
		// Other screen types send no event but still add to the cart.
		if (adapter.activity instanceof ProductListActivity) {
			adapter.analyticsTracker.trackEvent("Product List Screen", "Click",
					"Add to Cart", id);

		} else if (adapter.activity instanceof NewProductActivity) {
			adapter.analyticsTracker.trackEvent(
					"New Product List Screen", "Click", "Add to Cart", id);
		} else if (adapter.activity instanceof ClearanceActivity) {
			adapter.analyticsTracker.trackEvent(
					"Clearance List Screen", "Click", "Add to Cart", id);
		}
		// The form body is empty because every parameter travels in the URL query.
		LinkedList<NameValuePair> formparams = new LinkedList<NameValuePair>();
		new ProductListService(adapter.responseListener).addToCart(url,
				formparams);

	}
}
