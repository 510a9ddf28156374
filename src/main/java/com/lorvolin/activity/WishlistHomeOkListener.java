/*
 * Handles OK on the wishlist message dialog by dismissing it and starting HomeActivity with
 * intentType "wishlistActivity"; the wishlist activity is not finished here.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class WishlistHomeOkListener
implements android.content.DialogInterface.OnClickListener {

	WishlistHomeOkListener(WishlistMessageDialog wishlistmessagedialog) {
		dialog = wishlistmessagedialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		Intent intent = new Intent(dialog.activity, com.lorvolin.activity.HomeActivity.class);
		intent.putExtra("intentType", "wishlistActivity");
		dialog.activity.startActivity(intent);
	}

	final WishlistMessageDialog dialog;
}
