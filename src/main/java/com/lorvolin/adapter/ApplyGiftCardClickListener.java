package com.lorvolin.adapter;

import android.view.View;

import com.lorvolin.activity.ApplyEGiftCardActivity;
import com.lorvolin.model.ApplyGiftCard;

/**
 * Class to handle clicks on a gift card in the apply gift card view.
 * 
 */
final class ApplyGiftCardClickListener implements View.OnClickListener {
	/**
	 * Parent adapter
	 */
	final GiftCardAdapter adapter;
	/**
	 * Position of the gift card
	 */
	final int position;

	/**
	 * Ctor.
	 * 
	 * @param _adapter
	 *            Parent adapter
	 * @param _position
	 *            Position of giftcard in list
	 */
	ApplyGiftCardClickListener(GiftCardAdapter _adapter, int _position) {
		adapter = _adapter;
		position = _position;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onClick(View v) {
		// The item at the captured position must be an ApplyGiftCard, and the adapter's activity
		// must be an ApplyEGiftCardActivity, or the casts throw.
		String gcNum = ((ApplyGiftCard) adapter.giftCards.get(position)).getUserGiftCard()
				.getGcNum();

		((ApplyEGiftCardActivity) adapter.activity).applyGiftCard(gcNum);
	}
}
