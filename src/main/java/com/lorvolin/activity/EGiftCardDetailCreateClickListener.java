/*
 * Click handler on the eGift card detail screen that opens CreateEGiftCardActivity with no extras,
 * the same target the list screen's create button uses.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class EGiftCardDetailCreateClickListener implements View.OnClickListener {

	final EGiftCardDetailActivity activity;

	EGiftCardDetailCreateClickListener(final EGiftCardDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent eGiftCard = new Intent(activity,
				CreateEGiftCardActivity.class);
		activity.startActivity(eGiftCard);
	}

}
