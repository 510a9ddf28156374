/*
 * Lists past orders for the userId stored in login preferences. onCreate reads userId and
 * authtoken, builds a paged orders URL and requests the first page. onSuccess turns the reply into
 * an OrdersEndlessAdapter on the list. The error text is shown when the reply is null or holds no
 * orders, and row taps go to a listener built with this activity.
 */
package com.lorvolin.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.OrdersEndlessAdapter;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.Orders;
import com.lorvolin.model.OrdersHistory;
import com.lorvolin.net.OrdersRequest;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class OrderActivity extends BaseActivity implements ResponseListener {
	private ListView orderListView;
	private TextView errorTextView;
	public static final String TAG21 = "com.lorvolin.Lorvolin:"
			+ OrderActivity.class.getSimpleName();
	private String ordersUrl;
	/**
	 * Holds the last orders reply received; it is package-private, so other classes in this
	 * package can see it.
	 */
	Orders orders;

	AdapterView.OnItemClickListener orderItemClickListener = new OrderHistoryItemClickListener(this);

	@Override
	public final void onSuccess(final OperationalResult operationalResult) {
		super.onSuccess(operationalResult);
		if (!isFinishing()) {
			List<OrdersHistory> ordersHistoryList = null;
			switch (operationalResult.getResultCode()) {
			case 1031:
				// Only result code 1031 is handled, and the reply is stored in the orders field
				// rather than in a local.
				orders = (Orders) operationalResult.getBundle().getSerializable(
						"RESULTCODEBEAN");
				if (orders != null) {
					if (orders.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
						break;
					}
					ordersHistoryList = orders.getOrders();
					if (ordersHistoryList != null
							&& ordersHistoryList.size() > 0) {
						// The adapter receives the size of the first page's list, the full reply,
						// the login preferences and ordersUrl, which still has no page number
						// appended.
						OrdersEndlessAdapter ordersAdapter = new OrdersEndlessAdapter(
								this, ordersHistoryList.size(), orders,
								ordersUrl, PreferenceStore
										.getLoginPreferences());
						orderListView.setAdapter(ordersAdapter);

					} else {
						errorTextView.setVisibility(View.VISIBLE);
					}
				} else {
					errorTextView.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_order, getLayoutInflater()
				.inflate(R.layout.activity_order, null));
		Logger.logDebug(TAG21, "onCreate");

		errorTextView = (TextView) findViewById(R.id.errorTV);
		orderListView = (ListView) findViewById(R.id.orderHistoryListView);
		orderListView.setOnItemClickListener(orderItemClickListener);

		String userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"userId");
		String authtoken = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"authtoken");
		// The URL ends in pageIndex= so that a page number can be appended; the ordersUrl + 1
		// below concatenates to ...pageIndex=1 for the first page.
		ordersUrl = "https://www.shop.example/mobile/tapi/AccountApi/Orders/"
				+ userId + "?pageIndex=";

		List<NameValuePair> parameters = new LinkedList<NameValuePair>();
		// Three pairs go with the request: a fixed ApiAuth marker, the stored token and the user
		// id.
		parameters.add(new BasicNameValuePair("Authorization", "ApiAuth"));
		parameters.add(new BasicNameValuePair("Auth-Token", authtoken));
		parameters.add(new BasicNameValuePair("UserId", userId));
		OrdersRequest orderListRequest = new OrdersRequest(this);
		orderListRequest.getOrders(ordersUrl + 1, parameters);
	}

	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
