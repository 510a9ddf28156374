/*
 * Removes an eGift card from the cart, using the card at the clicked button's tag index. It builds
 * a GET URL with the gift card key, cart id and product id, logs an analytics event, and hands the
 * URL to CartService2.removeFromCart with an empty parameter list.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Button;

import com.lorvolin.net.CartService2;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

	class RemoveEGiftCardClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		RemoveEGiftCardClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			int index = (Integer) ((Button) v).getTag();
			String productId = cartActivity.eGiftCards.get(index).getProductId().trim();
			String giftCardKey = cartActivity.eGiftCards.get(index).getUniqueCartIdx();
			// Keeps only the text before the first dot, so "57.0" becomes "57".
			if (giftCardKey != null)
				giftCardKey = giftCardKey.substring(0, giftCardKey.indexOf("."));
			cartActivity.requestUrl = "https://www.shop.example/mobile/api/productapi/RemoveGiftCardFromCart?giftCardKey="+ giftCardKey +"&cartId=" + cartActivity.cartId +"&productId="+productId;
			// productId must parse as an int, because it is the analytics event value.
			int prodId = Integer.parseInt(productId);
			cartActivity.analyticsTracker.trackEvent("Cart Screen", "Click", "Remove eGift from Cart", prodId);
			List<NameValuePair> params = new LinkedList<NameValuePair>();
			CartService2 cartService = new CartService2(cartActivity);
			cartService.removeFromCart(cartActivity.requestUrl, params, "httpGet");
		}

	}
