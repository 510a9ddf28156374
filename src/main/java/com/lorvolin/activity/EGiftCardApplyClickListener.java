/*
 * Opens ApplyEGiftCardActivity for a result, sending as strings both the total still payable and
 * the store credit already applied.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import com.lorvolin.R;

	class EGiftCardApplyClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		EGiftCardApplyClickListener(CartActivity cartActivity) {
			this.cartActivity = cartActivity;
		}
		
		public void onClick(View v) {
			Intent applyEGiftCardIntent = new Intent(cartActivity, ApplyEGiftCardActivity.class);
			// When eGift amounts are shown, the displayed eGift total is subtracted from
			// grandTotal as doubles. For example, 100.0 minus "$25.00" sends "75.0".
			if (cartActivity.eGiftTotalView != null) {
				String grandTotal = cartActivity.eGiftTotalView.getText().toString().replace("$","").trim();
				double amount = Double.parseDouble(grandTotal);
				applyEGiftCardIntent.putExtra("grandTotal", String.valueOf((cartActivity.grandTotal - amount)));
			} else
			applyEGiftCardIntent.putExtra("grandTotal", String.valueOf(cartActivity.grandTotal));
			String appliedStoreCredit = cartActivity.storeCreditButton.getText().toString();
			// The applied credit is the button text without "$", or "0" when the layout is hidden
			// or shows the 'none' label.
			if (cartActivity.storeCreditLayout.getVisibility() == View.VISIBLE && !appliedStoreCredit.equalsIgnoreCase(cartActivity.getString(R.string.none))) {
				appliedStoreCredit = appliedStoreCredit.replace("$", ""); 
				applyEGiftCardIntent.putExtra("actualStoreCreditApplied=", appliedStoreCredit);
			} else
				applyEGiftCardIntent.putExtra("actualStoreCreditApplied=", "0"); 
			// Request code 1070 identifies this reply when the result returns to the cart
			// activity.
			cartActivity.startActivityForResult(applyEGiftCardIntent, 1070);
		}

	}
