/*
 * Lists gift card entries. Each row shows the card number, the amount redeemed and the balance
 * left after it, plus a remove button wired to ApplyGiftCardClickListener for that position.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.ApplyEGiftCardActivity;
import com.lorvolin.model.ApplyGiftCard;
import com.lorvolin.util.InputValidator;

import java.util.List;

public final class GiftCardAdapter extends BaseAdapter {

	/**
	 * Held per instance, taken from the activity that built this adapter.
	 */
	private LayoutInflater layoutInflater = null;

	/**
	 * Supplied by the caller and not checked against giftCards, so it must not exceed the list
	 * size.
	 */
	private int count = 0;
	Activity activity;
	List<ApplyGiftCard> giftCards;
	/**
	 * Reassigned on every getView call to the row being bound.
	 */
	private View currentView;
	private ListRowHolder holder;

	public GiftCardAdapter(final ApplyEGiftCardActivity activity, final int count,
			final List<ApplyGiftCard> giftCards) {
		this.count = count;
		this.giftCards = giftCards;
		this.activity = activity;
		layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return count;
	}

	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {

		currentView = convertView;
		if (currentView == null) {
			currentView = layoutInflater.inflate(R.layout.row_apply_egift_card, null);
			holder = new ListRowHolder(this);
			holder.nameText = (TextView) currentView.findViewById(R.id.cardNumberTV);
			holder.priceText = (TextView) currentView.findViewById(R.id.amountTV);
			holder.descriptionText = (TextView) currentView.findViewById(R.id.balanceTV);
			holder.actionButton = (Button) currentView.findViewById(R.id.removeBtn);
			currentView.setTag(holder);
		} else {
			holder = (ListRowHolder) currentView.getTag();
		}

		if (giftCards != null) {

			ApplyGiftCard objData = giftCards.get(position);
			if (objData != null) {
				// Both amounts must be non-null numeric strings; trim removes surrounding spaces,
				// and anything else fails in parseFloat.
				String receivedAmt = objData.getRedeemAmount();
				String availblBalance = objData.getAvailableAmount();

				double userBalancePrice = Float.parseFloat(receivedAmt.trim());
				double availblBalancePrice = Float.parseFloat(availblBalance.trim());
				// Balance is available minus redeemed: available "50.00" and redeemed "20.00" give
				// 30.0, shown as "$" plus formatPrice("30.0").
				double balancePrice = availblBalancePrice - userBalancePrice;

				holder.nameText.setText(objData.getUserGiftCard().getGcNum());
				String price = objData.getRedeemAmount();
				holder.priceText.setText("$" + InputValidator.formatPrice(price));
				String dollarbalancePrice = Double.toString(balancePrice);
				dollarbalancePrice = InputValidator.formatPrice(dollarbalancePrice);
				holder.descriptionText.setText("$" + dollarbalancePrice);
			}
		}
		// A new listener on each bind keeps a recycled row pointing at its current position.
		holder.actionButton.setOnClickListener(new ApplyGiftCardClickListener(this, position));
		return currentView;
	}
}
