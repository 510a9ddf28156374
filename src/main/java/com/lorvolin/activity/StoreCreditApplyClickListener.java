/*
 * Opens ApplyStoreCreditActivity for a result. It passes the StoreCredit's stored amount, the
 * credit text currently on the button, and the grand total left after any shown eGift amount.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

import java.math.BigDecimal;
import java.math.RoundingMode;

import com.lorvolin.model.StoreCredit;

	class StoreCreditApplyClickListener implements android.view.View.OnClickListener {

		final CartActivity cartActivity;
		final StoreCredit storeCredit;
		StoreCreditApplyClickListener(CartActivity cartActivity, final StoreCredit storeCredit) {
			this.cartActivity = cartActivity;
			this.storeCredit = storeCredit;
		}
		
		public void onClick(View v) {
			Intent applyStoreIntent = new Intent(cartActivity, ApplyStoreCreditActivity.class);
			applyStoreIntent.putExtra("storeCredit", storeCredit.getStoredCredit());
			// The button text goes as displayed, so it may be the 'none' label rather than an
			// amount.
			applyStoreIntent.putExtra("appliedCredit", cartActivity.storeCreditButton.getText().toString());
			String grandTotal = cartActivity.grandTotalView.getText().toString();
			grandTotal = grandTotal.replace("$", "");
			// A shown eGift amount is subtracted, e.g. "$100.00" minus "$25.00" sends "75.00";
			// otherwise the displayed total goes as is, "$" removed.
			if (cartActivity.eGiftTotalView != null) {
				String eGiftamount = cartActivity.eGiftTotalView.getText().toString();
				eGiftamount = eGiftamount.replace("$", "");
				
				// BigDecimal keeps the cents exact. Both strings must be plain numbers after
				// trimming or the constructor throws, and the difference is rounded half-up to two
				// places.
				BigDecimal amount = new BigDecimal(grandTotal.trim());
				BigDecimal eGiftAmount = new BigDecimal(eGiftamount.trim());
				applyStoreIntent.putExtra("grandTotal", amount.subtract(eGiftAmount).setScale(2, RoundingMode.HALF_UP).toPlainString());
			} else
				applyStoreIntent.putExtra("grandTotal", grandTotal);
			// Request code 1058 keeps this result apart from the eGift one, which uses 1070.
			cartActivity.startActivityForResult(applyStoreIntent, 1058);
		}

	}
