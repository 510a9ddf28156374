/*
 * Opens the order detail screen for a tapped row of the order history list. It passes the
 * OrdersHistory object at that position under "RESULTCODEBEAN" and marks the origin as
 * "orderActivity".
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.OrdersHistory;

final class OrderHistoryItemClickListener
	implements AdapterView.OnItemClickListener
{

	OrderHistoryItemClickListener(OrderActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView parent, View v, int position, long id)
	{
		OrdersHistory order = (OrdersHistory)activity.orders.getOrders().get(position);
		Class class1 = OrderDetailActivity.class;
		Intent intent = new Intent(activity, class1);
		intent.putExtra("intentType", "orderActivity");
		// Passing an object as an extra requires OrdersHistory to be Serializable or Parcelable.
		intent.putExtra("RESULTCODEBEAN", order);
		activity.startActivity(intent);
	}

	final OrderActivity activity;
}
