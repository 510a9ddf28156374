/*
 * Removes the product at the clicked button's tag index. It builds the remove URL from the product
 * id and the cart id and stores it in requestUrl. It then logs an analytics event and sends the
 * URL as a GET through CartService2.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Button;

import com.lorvolin.net.CartService2;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

	class RemoveFromCartClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		RemoveFromCartClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			int index = (Integer) ((Button) v).getTag();
			String productId = cartActivity.cartProducts.get(index).getProductId().trim();
			cartActivity.requestUrl = "https://www.shop.example/mobile/api/CartApi/SecuRemove/" + productId +"?cartId=" + cartActivity.cartId;
			// Product ids must be plain integers here, or parseInt throws before the request is
			// sent.
			int prodId = Integer.parseInt(productId);
			cartActivity.analyticsTracker.trackEvent("Cart Screen", "Click", "Remove from Cart", prodId);
			List<NameValuePair> params = new LinkedList<NameValuePair>();
			CartService2 cartService = new CartService2(cartActivity);
			cartService.removeFromCart(cartActivity.requestUrl, params, "httpGet");
		}

	}
