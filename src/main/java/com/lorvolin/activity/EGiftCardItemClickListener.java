/*
 * Opens the detail screen for a tapped eGift card. The row position indexes the list given at
 * construction, and that card's gcId is sent as the eGiftCardId extra.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.UserGiftCard;

import java.util.List;

final class EGiftCardItemClickListener implements AdapterView.OnItemClickListener {

	final EGiftCardActivity activity;
	final List<UserGiftCard> items;

	EGiftCardItemClickListener(final EGiftCardActivity paramActivity,
			final List<UserGiftCard> paramItems) {
		activity = paramActivity;
		items = paramItems;
	}

	@Override
	public final void onItemClick(final AdapterView<?> parent,
			final View view, final int position, final long id) {
		// position must line up with the rows the adapter shows. If items diverges from the
		// adapter's data, the wrong card opens or get throws IndexOutOfBoundsException.
		final UserGiftCard item = items.get(position);
		final String GCId = item.getGcId();
		final Intent eGiftCardDetailsIntent = new Intent(activity,
				EGiftCardDetailActivity.class);
		eGiftCardDetailsIntent.putExtra("eGiftCardId", GCId);
		activity.startActivity(eGiftCardDetailsIntent);
	}
}
