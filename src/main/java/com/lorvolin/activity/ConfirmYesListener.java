/*
 * Handles the "Yes" button of the NewProductConfirmDialogRunnable dialog. For action
 * "RemovePreorder" it builds a removal URL from the AppState product id and the stored cart id,
 * then sends it through ProductService. For any other action it submits the preorder when a login
 * email is stored, or opens sign-in with request code 1057 when none is.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

final class ConfirmYesListener
	implements android.content.DialogInterface.OnClickListener
{

	ConfirmYesListener(NewProductConfirmDialogRunnable newproductconfirmdialogrunnable)
	{
		runnable = newproductconfirmdialogrunnable;
	}

	public final void onClick(DialogInterface dialog, int which)
	{
		// The dialog is dismissed before any branch runs, so it is gone whether a request is sent
		// or sign-in opens.
		dialog.dismiss();
		StringBuilder url = new StringBuilder();
		String cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
		// The login email is copied onto the activity first, because both the removal URL and the
		// preorder branch read that field.
		runnable.activity.emailAddress = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		// The match ignores case, and a null action falls through to the preorder branches.
		if (runnable.action != null && runnable.action.equalsIgnoreCase("RemovePreorder"))
		{
			url.append((new StringBuilder("https://www.shop.example/mobile/api/CartApi/RemovePreorder?id=")).append(AppState.productId).append("&cartId=").append(cartId).append("&qty=1&isWL=false").append("&uidx=").toString());
			// The email is appended URL-encoded only when it is non-empty; otherwise the URL ends
			// with "&uidx=".
			if (runnable.activity.emailAddress != null && runnable.activity.emailAddress.length() > 0)
				url.append((new StringBuilder("&emailAddress=")).append(Uri.encode(runnable.activity.emailAddress)).toString());
			LinkedList<NameValuePair> requestHeaders = new LinkedList<>();
			(new ProductService(runnable.activity)).removePreOrder(url.toString(), requestHeaders);
		} else
		if (runnable.activity.emailAddress != null && runnable.activity.emailAddress.length() > 0)
			runnable.activity.submitPreorder();
		else
		{
			Class class1 = SignInActivity.class;
			Intent intent = new Intent(runnable.activity, class1);
			intent.putExtra("intentType", "preorder");
			runnable.activity.startActivityForResult(intent, 1057);
		}
	}

	final NewProductConfirmDialogRunnable runnable;
}
