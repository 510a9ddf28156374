/*
 * Click handler on the eGift card list screen that opens CreateEGiftCardActivity with no extras,
 * without finishing the list screen.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class EGiftCardCreateClickListener implements View.OnClickListener {

	final EGiftCardActivity activity;

	EGiftCardCreateClickListener(final EGiftCardActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent eGiftCard = new Intent(activity,
				CreateEGiftCardActivity.class);
		activity.startActivity(eGiftCard);
	}

}
