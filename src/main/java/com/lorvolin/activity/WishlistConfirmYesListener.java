/*
 * Handles Yes on the wishlist confirmation. For the RemovePreorder action, it builds the removal
 * URL from the product id, cart id and cart index and calls ProductService. For any other action,
 * it adds the preorder to the cart if an email is known, or otherwise opens sign-in with request
 * code 1057. In every case the product is then removed from the wishlist.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

final class WishlistConfirmYesListener implements android.content.DialogInterface.OnClickListener {

	WishlistConfirmYesListener(WishlistConfirmDialog wishlistconfirmdialog) {
		dialog = wishlistconfirmdialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		StringBuilder urlBuilder = new StringBuilder();
		if(dialog.action != null && dialog.action.equalsIgnoreCase("RemovePreorder")) {
			// Quantity is fixed at 1 and the wishlist flag at true.
			urlBuilder.append((new StringBuilder("https://www.shop.example/mobile/api/CartApi/RemovePreorder?id=")).append(AppState.productId).append("&cartId=").append(dialog.activity.cartId).append("&qty=").append(1).append("&isWL=true&uidx=").append(AppState.cartIdx).toString());
			if(dialog.activity.emailId != null && dialog.activity.emailId.length() > 0)
				urlBuilder.append((new StringBuilder("&emailAddress=")).append(Uri.encode(dialog.activity.emailId)).toString());
			LinkedList<NameValuePair> list = new LinkedList<>();
			ProductService productservice = new ProductService(dialog.activity);
			productservice.removePreOrder(urlBuilder.toString(), list);
		} else {
			if(dialog.activity.emailId != null && dialog.activity.emailId.length() > 0)
			{
				dialog.activity.addPreorderToCart();
			} else
			{
				// Not signed in: sign in first, then the preorder is handled on return
				Intent intent = new Intent(dialog.activity, com.lorvolin.activity.SignInActivity.class);
				intent.putExtra("intentType", "preorder");
				dialog.activity.startActivityForResult(intent, 1057);
			}
		}
		dialog.activity.removeProductFromWishlist();
	}

	final WishlistConfirmDialog dialog;
}
