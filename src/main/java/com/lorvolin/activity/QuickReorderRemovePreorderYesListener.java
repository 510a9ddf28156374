/*
 * Yes-button handler for the quick reorder remove-preorder dialog. After dismissing, it builds the
 * same payload and headers as the add-to-cart listener from the activity's current rows, auth
 * token and user id. It posts them through postQuickReorderToCart to the
 * remove-preorder-for-quick-reorder endpoint instead.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;

import com.lorvolin.net.QuickReorderService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class QuickReorderRemovePreorderYesListener implements DialogInterface.OnClickListener {
        final QuickReorderRemovePreorderRunnable confirm;

        QuickReorderRemovePreorderYesListener(QuickReorderRemovePreorderRunnable confirm) {
            this.confirm = confirm;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
             dialog.dismiss();
             // No checked or quantity validation runs here, so the payload reflects whatever the
             // rows hold when Yes is pressed.
             String quickReorderProductList = QuickReorderResultsActivity.buildAddToCartJson(confirm.activity);
				List<NameValuePair> headerList = new LinkedList<NameValuePair>();
				headerList.add(new BasicNameValuePair("jsonRequest",quickReorderProductList));
		    	headerList.add(new BasicNameValuePair("Authorization", "ApiAuth"));
				headerList.add(new BasicNameValuePair("Auth-Token", confirm.activity.authToken));
				headerList.add(new BasicNameValuePair("UserId", confirm.activity.userId));
				QuickReorderService quickReorderService = new QuickReorderService(confirm.activity);
				String quickReorderCart = "https://www.shop.example/mobile/tapi/CartApi/RemovePreorderForQuickReorder";
				quickReorderService.postQuickReorderToCart(quickReorderCart, headerList);
        }
	}
