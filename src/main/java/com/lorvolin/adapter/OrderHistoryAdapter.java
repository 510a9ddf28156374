/*
 * Supplies rows for an order history list, showing each order's number, placement date, status and
 * product name. The ArrayAdapter superclass receives the wrapper's list, but count and items here
 * are read from the wrapper on every call.
 */
package com.lorvolin.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.OrderActivity;
import com.lorvolin.model.Orders;
import com.lorvolin.model.OrdersHistory;

/**
 * This custom Adapter class used to show a list of Orders details
 *
 */
public final class OrderHistoryAdapter extends ArrayAdapter {
	/**
	 * Held per instance, taken from the activity that built this adapter.
	 */
	private LayoutInflater inflater = null;
	private OrderHistoryHolder holder;
	private Orders orders;

	public OrderHistoryAdapter(OrderActivity mainCategoryActivity,
			int textViewResourceId, Orders orderList) {
		super(mainCategoryActivity, textViewResourceId,
				orderList.getOrders());
		this.orders = orderList;
		inflater = (LayoutInflater) mainCategoryActivity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Read fresh on each call, so the count follows the wrapper's current list.
		return orders.getOrders().size();
	}

	@Override
	public Object getItem(int position) {
		return orders.getOrders().get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		View viewToUse = null;

		// Inflated rows cache their four text views in a holder set as the tag. Recycled rows take
		// the holder back from the tag.
		if (view == null) {
			viewToUse = inflater.inflate(R.layout.row_order_history, null);
			holder = new OrderHistoryHolder();

			holder.orderNumberText = (TextView) viewToUse
					.findViewById(R.id.orderNumberValue);

			holder.orderDateText = (TextView) viewToUse
					.findViewById(R.id.orderDateTV);

			holder.productNameText = (TextView) viewToUse
					.findViewById(R.id.orderProductNameTV);
			holder.orderStatusText = (TextView) viewToUse
					.findViewById(R.id.orderStatusTV);

			viewToUse.setTag(holder);
		} else {

			viewToUse = view;
			holder = (OrderHistoryHolder) viewToUse.getTag();
		}
		// Each element is cast to OrdersHistory, so the list must hold only that type. datePlaced
		// must contain a "T", since indexOf would return -1 and substring would throw.
		if (orders != null && orders.getOrders().size() > 0) {

			holder.orderNumberText
					.setText(((OrdersHistory) orders.getOrders().get(position)).orderNumber);
			
			// Only the date part before the "T" separator is shown
			holder.orderDateText
					.setText(((OrdersHistory) orders.getOrders().get(position)).datePlaced
							.substring(
									0,
									((OrdersHistory) orders.getOrders().get(position))
											.datePlaced.indexOf("T")));

			holder.orderStatusText
					.setText(((OrdersHistory) orders.getOrders().get(position))
							.shippingOrderStatus);
			// Product names are parsed as HTML so entities and simple markup display formatted.
			holder.productNameText
					.setText(Html.fromHtml(((OrdersHistory) orders.getOrders().get(position))
							.productName));
		}
		return viewToUse;
	}

}
