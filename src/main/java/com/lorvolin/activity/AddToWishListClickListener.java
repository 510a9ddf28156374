/*
 * Logs a wish-list analytics event for the product shown on ProductDetailActivity. If a login
 * email is stored, it adds the product to the wish list through the activity. Otherwise it opens
 * SignInActivity for a result with request code 1054, passing the product id.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.util.PreferenceStore;

final class AddToWishListClickListener
	implements View.OnClickListener
{

	AddToWishListClickListener(ProductDetailActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		int productNumber = Integer.parseInt(activity.productId.trim());
		activity.tracker.trackEvent("Product Detail Screen", "Click", "Add to Wish List", productNumber);
		// Only the email decides the branch; the token is passed on as read.
		String emailId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		String authToken = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		if (emailId != null)
			activity.addToWishlist(emailId, authToken);
		else
		{
			Class class1 = SignInActivity.class;
			Intent intent = new Intent(activity, class1);
			intent.putExtra("intentType", "productDetailActivity");
			intent.putExtra("productId", activity.productId);
			activity.startActivityForResult(intent, 1054);
		}
	}

	final ProductDetailActivity activity;
}
