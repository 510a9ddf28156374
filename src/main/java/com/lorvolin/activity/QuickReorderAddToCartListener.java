/*
 * Add-to-cart handler for the quick reorder results. It first commits any quantity still being
 * edited, then scans the rows: at least one must be checked, and no unchecked row may hold a
 * quantity other than "0". When both hold, it builds the JSON payload with buildAddToCartJson and
 * posts it with the user's auth token and id through QuickReorderService. Otherwise a toast says
 * what to change.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.model.QuickReorderProducts;
import com.lorvolin.model.QuickReorderType;
import com.lorvolin.net.QuickReorderService;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class QuickReorderAddToCartListener implements View.OnClickListener {
        final QuickReorderResultsActivity activity;

        QuickReorderAddToCartListener(QuickReorderResultsActivity activity) {
            this.activity = activity;
        }
	
        @Override
        public final void onClick(View view) {
        	// The field being typed in saves its quantity as it loses the focus
        	View focused = view.getRootView().findFocus();
        	// This runs before the scan below, so the row being edited is judged by the quantity
        	// just typed.
        	if (focused != null) {
        		focused.clearFocus();
        	}
        	boolean oneChecked = false;
			boolean oneNotChecked = false;
			Iterator<QuickReorderType> reorderTypeIterator = activity.reorderTypes
					.iterator();
			// Stop as soon as both a checked item and an unchecked item with a quantity are found
			while (reorderTypeIterator.hasNext()) {
				QuickReorderType reorderType = reorderTypeIterator.next();
				QuickReorderProducts reorderProduct = (QuickReorderProducts) reorderType
						.getObject();
				// Both flags only ever go from false to true, so the loop can stop once both are
				// set, as neither result can change after that.
				if (reorderType.isChecked()) {
					oneChecked = true;
					if (oneNotChecked) {
						break;
					}
				} else if (reorderProduct != null && !reorderType.isChecked()) {
					if (!reorderProduct.getProductQuantity().equalsIgnoreCase(
							"0")) {
						oneNotChecked = true;
						if (oneChecked) {
							break;
						}
					}
				}
			}
			// Example: one checked row and one unchecked row with "3" shows the select_product
			// toast, while one checked row and one unchecked row with "0" sends the request.
			if (!oneChecked) {
				Toast.makeText(activity, activity.getString(R.string.select_item),
						Toast.LENGTH_LONG).show();
			} else if (oneNotChecked) {
				Toast.makeText(activity, activity.getString(R.string.select_product),
						Toast.LENGTH_LONG).show();
			} else {
				activity.hideKeyboard();
				String quickReorderProductList = QuickReorderResultsActivity.buildAddToCartJson(activity);
				List<NameValuePair> headerList = new LinkedList<NameValuePair>();
				// The JSON payload rides in the same name-value list as the Authorization,
				// Auth-Token and UserId entries.
				headerList.add(new BasicNameValuePair("jsonRequest",quickReorderProductList));
		    	headerList.add(new BasicNameValuePair("Authorization", "ApiAuth"));
				headerList.add(new BasicNameValuePair("Auth-Token", activity.authToken));
				headerList.add(new BasicNameValuePair("UserId", activity.userId));
				QuickReorderService quickReorderService = new QuickReorderService(activity);
				String quickReorderCart = "https://www.shop.example/mobile/tapi/accountapi/AddQuickReorderProductsToCart";
				quickReorderService.postQuickReorderToCart(quickReorderCart, headerList);
			}
        }
	}
