package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvolin.model.Redemption;

import java.util.List;

/**
 * Opens order detail for a tapped redemption row. The row's tag holds its index into the
 * redemptions list, and that entry's order number is sent with intentType eGiftCardDetailActivity.
 */
final class RedemptionClickListener implements View.OnClickListener {

	final EGiftCardDetailActivity activity;
	final List<Redemption> redemptions;

	RedemptionClickListener(final EGiftCardDetailActivity paramActivity,
			final List<Redemption> paramRedemptions) {
		activity = paramActivity;
		redemptions = paramRedemptions;
	}

	@Override
	public final void onClick(final View v) {
		final LinearLayout row = (LinearLayout) v;
		// The view must be a LinearLayout tagged with an Integer. Otherwise the cast throws
		// ClassCastException, or unboxing a null tag throws NullPointerException.
		final int position = (Integer) row.getTag();
		final Redemption redemption = redemptions.get(position);
		final String orderNumber = redemption.getOrderNo();
		final Intent orderDetail = new Intent(activity,
				OrderDetailActivity.class);
		orderDetail.putExtra("intentType", "eGiftCardDetailActivity");
		orderDetail.putExtra("orderNumber", orderNumber);
		activity.startActivity(orderDetail);		
	}

}
