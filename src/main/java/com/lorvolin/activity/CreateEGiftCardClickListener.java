/*
 * Opens CreateEGiftCardActivity for one eGift card. It passes that card's id and unique cart
 * index, picked by the Integer index stored as the clicked button's tag.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

	class CreateEGiftCardClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		CreateEGiftCardClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			// The tag must be an Integer index within eGiftCards, or the cast or the lookup fails.
			int index = (Integer) ((Button) v).getTag();
			Intent egiftIntent = new Intent(cartActivity, CreateEGiftCardActivity.class);
			egiftIntent.putExtra("eGiftCardId", cartActivity.eGiftCards.get(index).getCaGcIdx());
			egiftIntent.putExtra("uniqueCartIdx", cartActivity.eGiftCards.get(index).getUniqueCartIdx());
			cartActivity.startActivity(egiftIntent);
		}

	}
