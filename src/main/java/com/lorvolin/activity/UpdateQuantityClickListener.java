/*
 * Sends a quantity change for one cart product after checking the typed value. The button's tag
 * index selects both the EditText in quantityEdits and the product in cartProducts, so the two
 * lists must stay aligned. A valid new quantity builds an update URL, optionally with key-account
 * fields, logs analytics and calls CartService2.updateCart.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.net.CartService2;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

	class UpdateQuantityClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		UpdateQuantityClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			int index = (Integer) ((Button) v).getTag();
			EditText quantityEdit = cartActivity.quantityEdits.get(index);
			String quantityText = quantityEdit.getText().toString().trim();
			// Empty input shows a toast and returns before parsing.
			if (quantityText == null || quantityText.equalsIgnoreCase("")) {
				Toast.makeText(cartActivity, R.string.quantity_validation, Toast.LENGTH_LONG).show();
				return;
			}
			// The text must be digits for parseInt; zero or a negative number gets its own toast.
			int quantity = Integer.parseInt(quantityText.trim());
			if(quantity <= 0) {
				Toast.makeText(cartActivity, R.string.quantity_zero_validation, Toast.LENGTH_LONG).show();
			}
			else {
				int currentQuantity = Integer.parseInt(cartActivity.cartProducts.get(index).getProductQuantity().trim());
				// Typing the current quantity, such as 3 when the cart already holds 3, only shows
				// a toast and sends nothing.
				if (quantity == currentQuantity) {
					Toast.makeText(cartActivity, R.string.same_quantity_validation, Toast.LENGTH_LONG).show();
				} else {
					cartActivity.hideKeyboard();
					String productId = cartActivity.cartProducts.get(index).getProductId().trim();
					cartActivity.urlBuilder = new StringBuilder();
					cartActivity.urlBuilder.append("https://www.shop.example/mobile/api/CartApi/SecuUpdate/"+ productId +"?qty=" +quantity+ "&cartId=" +cartActivity.cartId);
					
					String isKey = cartActivity.cartProducts.get(index).getIsKeyAccount();
					String keyPrice = cartActivity.cartProducts.get(index).getKeyAccountPrice();
					// Key-account fields are appended only when present and positive. For example,
					// "1" and "12.5" add &isKeyAccount=1&keyAccountPrice=12.5.
					if (isKey != null && isKey.length() > 0) {
						int isKeyAccount = Integer.parseInt(isKey.trim());
						if (isKeyAccount > 0)
							cartActivity.urlBuilder.append("&isKeyAccount="+isKeyAccount);
					}
					if (keyPrice != null && keyPrice.length() > 0) {
						float accountPrice = Float.parseFloat(keyPrice.trim());
						if (accountPrice > 0)
							cartActivity.urlBuilder.append("&keyAccountPrice="+accountPrice);
					}
					
					int prodId = Integer.parseInt(productId);
					cartActivity.analyticsTracker.trackEvent("Cart Screen", "Click", "Update Cart", prodId);
					// requestUrl lives on the activity, so the service receives the URL built
					// last.
					cartActivity.requestUrl = cartActivity.urlBuilder.toString();
					List<NameValuePair> params = new LinkedList<NameValuePair>();
					CartService2 cartService = new CartService2(cartActivity);
					cartService.updateCart(cartActivity.requestUrl, params);
					
				}
				
			}
		}

	}
