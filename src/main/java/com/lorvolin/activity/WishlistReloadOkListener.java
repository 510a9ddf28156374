/*
 * Handles OK on the reload dialog by dismissing it, finishing the current wishlist activity and
 * starting a new WishlistActivity in its place.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class WishlistReloadOkListener
implements android.content.DialogInterface.OnClickListener {

	WishlistReloadOkListener(WishlistReloadDialog wishlistreloaddialog) {
		dialog = wishlistreloaddialog;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.dismiss();
		Intent intent = new Intent(dialog.activity, com.lorvolin.activity.WishlistActivity.class);
		dialog.activity.finish();
		dialog.activity.startActivity(intent);
	}

	final WishlistReloadDialog dialog;
}
