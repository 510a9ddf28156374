package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.lorvolin.net.ProductService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;

import org.apache.http.NameValuePair;

/**
 * Handles the confirm button of the preorder dialog owned by ConfirmDialogRunnable. After
 * dismissing, it refreshes owner.activity.email from login preferences. It then removes a preorder
 * through ProductService when owner.extra is RemovePreorder, submits the preorder when an email is
 * stored, or otherwise sends the user to sign in with request code 1057.
 */
final class PreorderDialogClickListener implements DialogInterface.OnClickListener {

	final ConfirmDialogRunnable owner;

	PreorderDialogClickListener(
			final ConfirmDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface dialog,
			final int whichButton) {
		dialog.dismiss();
		final StringBuilder params = new StringBuilder();

		final SharedPreferences sp = PreferenceStore.getCartPreferences();
		final String cartId = PreferenceStore.getString(sp, "cartId");

		final SharedPreferences userpreferences = PreferenceStore
				.getLoginPreferences();
		// Written onto the activity, so the branches below test the login state as it is at the
		// time of the tap.
		owner.activity.email = PreferenceStore.getString(userpreferences,
				"emailId");
		if ((owner.extra != null)
				&& owner.extra.equalsIgnoreCase("RemovePreorder")) {
			// AppState.productId and the stored cartId go into the query unencoded. Only the email
			// is URL-encoded, and it is added only when non-empty, e.g.
			// ...&uidx=&emailAddress=a%40b.com.
			params.append("https://www.shop.example/mobile/api/CartApi/RemovePreorder?id="
					+ AppState.productId + "&cartId=" + cartId
					+ "&qty=1&isWL=false&uidx=");
			if ((owner.activity.email != null)
					&& (owner.activity.email.length() > 0))
				params.append("&emailAddress=" + Uri.encode(owner.activity.email));
			// All parameters travel in the URL, so the name-value list handed to removePreOrder is
			// empty.
			final LinkedList<NameValuePair> email = new LinkedList<NameValuePair>();
			final ProductService service = new ProductService(owner.activity);
			service.removePreOrder(params.toString(), email);
		} else if ((owner.activity.email != null)
				&& (owner.activity.email.length() > 0))
			owner.activity.submitPreorder();
		else {
			// Not signed in yet: ask the user to sign in first
			final Intent intent = new Intent(owner.activity,
					SignInActivity.class);
			intent.putExtra("intentType", "preorder");
			// Request code 1057 marks this sign-in round trip when the result comes back to the
			// activity.
			owner.activity.startActivityForResult(intent, 1057);
		}
	}
}
