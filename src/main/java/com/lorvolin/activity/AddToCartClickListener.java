/*
 * Checks the quantity typed on the product detail screen. When it is a positive whole number, the
 * listener builds the add-to-cart URL on the activity, logs an analytics event and hands the
 * request to ProductService. An empty field, or a value of zero or below, only shows a toast, and
 * no request is sent.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.net.ProductService;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

final class AddToCartClickListener implements View.OnClickListener {
	AddToCartClickListener(ProductDetailActivity activity) {
		this.activity = activity;
	}

	public final void onClick(View v) {
		String productQty = activity.qtyET.getText().toString().trim();
		if (productQty == null || productQty.equalsIgnoreCase("")) {
			Toast.makeText(activity, R.string.quantity_validation, Toast.LENGTH_LONG).show();
		} else {
			// parseInt accepts a leading sign, so "0" or "-2" reach the next check and get the
			// zero-quantity toast.
			int val = Integer.parseInt(productQty.trim());
			if (val <= 0) {
				Toast.makeText(activity, R.string.quantity_zero_validation, Toast.LENGTH_LONG).show();
			} else {
				activity.hideKeyboard();
				// Example: productId "123" with quantity 2 gives a URL ending in
				// "SecuAdd/123?qty=2".
				activity.productUrl = (new StringBuilder("https://www.shop.example/mobile/api/CartApi/SecuAdd/"))
						.append(activity.productId).append("?qty=").append(val).toString();
				String cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
				// The "&cartId=" fragment is appended to productUrl only when a cart id is stored.
				if (cartId != null)
					activity.productUrl += (new StringBuilder("&cartId=")).append(cartId).toString();
				// The product id is parsed again as the event value, so it must be an int apart
				// from surrounding spaces.
				int productNumber = Integer.parseInt(activity.productId.trim());
				activity.tracker.trackEvent("Product Detail Screen", "Click", "Add to Cart", productNumber);
				LinkedList<NameValuePair> requestHeaders = new LinkedList<>();
				(new ProductService(activity)).addToCart(activity.productUrl, requestHeaders);
			}
		}
	}

	final ProductDetailActivity activity;
}
