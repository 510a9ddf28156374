/*
 * Handles the "Yes" button of the ProductConfirmDialogRunnable dialog. For action "RemovePreorder"
 * it builds a removal URL and sends it through ProductService. Otherwise it submits the preorder
 * when the activity has an emailId, or opens sign-in with request code 1057.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lorvolin.net.ProductService;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

final class RemovePreorderYesListener implements android.content.DialogInterface.OnClickListener {
	RemovePreorderYesListener(ProductConfirmDialogRunnable productconfirmdialogrunnable) {
		runnable = productconfirmdialogrunnable;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		StringBuilder url = new StringBuilder();
		// The cart id is read from storage on every tap and stored on the activity before the URL
		// uses it.
		runnable.activity.cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
		if (runnable.action != null && runnable.action.equalsIgnoreCase("RemovePreorder")) {
			url.append((new StringBuilder("https://www.shop.example/mobile/api/CartApi/RemovePreorder?id="))
					.append(runnable.activity.productId).append("&cartId=").append(runnable.activity.cartId)
					.append("&qty=").toString());
			// the entered quantity when the field is shown, otherwise one
			if (runnable.activity.qtyET.getVisibility() == View.VISIBLE)
				url.append(runnable.activity.qtyET.getText().toString());
			else
				url.append("1");
			if (runnable.activity.emailId != null && runnable.activity.emailId.length() > 0)
				url.append((new StringBuilder("&emailAddress=")).append(Uri.encode(runnable.activity.emailId)).toString());
			// These flags come after the optional email, so the URL always ends with an empty
			// "uidx" value.
			url.append("&isWL=false&uidx=");
			LinkedList<NameValuePair> requestHeaders = new LinkedList<>();
			(new ProductService(runnable.activity)).removePreOrder(url.toString(), requestHeaders);
		} else if (runnable.activity.emailId != null && runnable.activity.emailId.length() > 0) {
			runnable.activity.submitPreorder();
		} else {
			Class class1 = SignInActivity.class;
			Intent intent = new Intent(runnable.activity, class1);
			intent.putExtra("intentType", "preorder");
			runnable.activity.startActivityForResult(intent, 1057);
		}
	}

	final ProductConfirmDialogRunnable runnable;
}
