package com.lorvolin.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.lorvolin.R;
import com.lorvolin.activity.OrderActivity;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.Orders;
import com.lorvolin.model.OrdersHistory;
import com.lorvolin.network2.OrdersClient;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter loads the orders of a user page by page. Each further page is
 * requested from the server with the next page number, and on successful
 * return of data the adapter adds the orders to the list view.
 */
public final class OrdersEndlessAdapter extends EndlessAdapter {
	private SharedPreferences prefs; 
	private RotateAnimation loaderAnimation=null;
	
	public List<OrdersHistory> orders;
	List<OrdersHistory> loadedOrders = new ArrayList<OrdersHistory>();
	
	static int pageSize = 200;
	/**
	 * Starts at 1 because the constructor receives the first page already loaded.
	 */
	private int page=1;
	
	String urlPrefix;
	
	ResponseListener callback;

	/**
	 * Creates an adapter with an initial list of orders to display.
	 * The page number is appended to urlPrefix to get the next set of orders.
	 *
	 * @param activity : Current activity
	 * @param layoutId : row layout id
	 * @param orders : orders of the first page
	 * @param urlPrefix : URL pre-fix for retrieving the order history 
	 * @param prefs : Shared preferences 
	 */
	public OrdersEndlessAdapter(final OrderActivity activity,
				final int layoutId,
				final Orders orders,
				final String urlPrefix, 
				final SharedPreferences prefs) {
		super(new OrderHistoryAdapter(activity, layoutId, orders));

		this.urlPrefix = urlPrefix;
		this.orders = orders.getOrders();
		this.prefs = prefs;

		callback = activity;

		// Spins the loader a full turn about its centre every 600 ms, restarting forever.
		loaderAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		loaderAnimation.setDuration(600);
		loaderAnimation.setRepeatMode(RotateAnimation.RESTART);
		loaderAnimation.setRepeatCount(Animation.INFINITE);
	}

	/* (non-Javadoc)
	 * @see com.commonsware.cwac.endless.EndlessAdapter#getPendingView(android.view.ViewGroup)
	 */
	@Override
	protected View getPendingView(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View row = inflater.inflate(R.layout.row_endless_list, null);

		View rowView = row.findViewById(android.R.id.text1);

		// The pending row hides its text and shows only the spinning loader.
		rowView.setVisibility(View.GONE);

		rowView = row.findViewById(R.id.loader);

		rowView.setVisibility(View.VISIBLE);
		
		rowView.startAnimation(loaderAnimation);

		return(row);
	}
	
	/* (non-Javadoc)
	 * @see com.commonsware.cwac.endless.EndlessAdapter#cacheInBackground()
	 */
	@Override
	protected boolean cacheInBackground() {
		
		// Cleared first so appendCachedData() adds only the orders from this fetch.
		loadedOrders.clear();

		// Advanced before the request, so the first fetch asks for page 2. A null or empty result
		// still uses up that page number. The URL is urlPrefix followed by the number.
		page++;
		OrdersClient client = new OrdersClient();

		Orders ordersHistory = client.fetchOrders(urlPrefix+page, prefs);
    	
		if (ordersHistory == null)
			return(false);
		
		List<OrdersHistory> data = ordersHistory.getOrders();
		
		
		// Both a null response and an empty page return false.
		if (data == null || data.size() == 0)
			return(false);
    	
    	for (int i = 0; i < data.size(); i++) {
    		OrdersHistory history = data.get(i);
    		loadedOrders.add(history);
    	}
		
		return(true);
	}
	
	/* (non-Javadoc)
	 * @see com.commonsware.cwac.endless.EndlessAdapter#appendCachedData()
	 */
	@Override
	protected void appendCachedData() {
		OrderHistoryAdapter adapter = (OrderHistoryAdapter)(getWrappedAdapter());
		int size = loadedOrders.size();
		
		for (int i = 0; i < size; i++) {
			adapter.add(loadedOrders.get(i));
		}
	}
}
