/*
 * Pages more products into a list when the user scrolls to its end, through the EndlessAdapter
 * library. cacheInBackground fetches the next page off the main thread into loadedProducts, and
 * appendCachedData then moves those products into the wrapped ProductListAdapter. The activity
 * handed to the constructor decides which ProductApi call is made; all three calls append the page
 * number to the same urlPrefix. While a fetch runs, getPendingView shows a spinning loader row.
 */
package com.lorvolin.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.lorvolin.R;
import com.lorvolin.activity.ClearanceActivity;
import com.lorvolin.activity.NewProductActivity;
import com.lorvolin.activity.ProductListActivity;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.Clearance;
import com.lorvolin.model.NewProduct;
import com.lorvolin.model.Product;
import com.lorvolin.model.ProductList;
import com.lorvolin.network2.ProductApi;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter will get new items whenever the list has been scrolled to the
 * end.
 */
public final class ProductEndlessAdapter extends EndlessAdapter {
	/**
	 * Shared by every pending row. It rotates around its own center once per 600 ms and repeats
	 * without end.
	 */
	private RotateAnimation loaderAnimation=null;
	
	/**
	 * The first page as given to the constructor; later pages go only into the wrapped adapter.
	 */
	List<Product> products;
	/**
	 * Hand-off buffer between the background fetch and appendCachedData, emptied at the start of
	 * each fetch.
	 */
	List<Product> loadedProducts = new ArrayList<Product>();
	
	static int pageSize = 200;
	/**
	 * Number of the last page requested. The constructor's list counts as page 1, so the first
	 * fetch asks for page 2.
	 */
	private int page=1;
	
	String urlPrefix;
	
	ResponseListener callback;
	
	/**
	 * Creates an adapter with an initial list of products to display.
	 * The page number is appended to urlPrefix to get the next set of products.
	 */
	public ProductEndlessAdapter(final NewProductActivity context,
			final int layoutId,
			final List<Product> products,
			final String urlPrefix,
			final ResponseListener callback) {
		// The callback argument goes only to ProductListAdapter. The callback field holds the
		// activity, whose type cacheInBackground() uses to pick the request.
		super(new ProductListAdapter(context, layoutId, products, callback));

		this.urlPrefix = urlPrefix;
		this.callback = context;
		this.products = products;

		loaderAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		loaderAnimation.setDuration(600);
		loaderAnimation.setRepeatMode(RotateAnimation.RESTART);
		loaderAnimation.setRepeatCount(Animation.INFINITE);
	}
	
	/**
	 * Same setup as the other constructors. Only the activity type differs, and that type decides
	 * which fetch cacheInBackground() makes.
	 */
	public ProductEndlessAdapter(final ClearanceActivity context,
			final int layoutId,
			final List<Product> products,
			final String urlPrefix,
			final ResponseListener callback) {
		super(new ProductListAdapter(context, layoutId, products, callback));

		this.urlPrefix = urlPrefix;
		this.callback = context;
		this.products = products;

		loaderAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		loaderAnimation.setDuration(600);
		loaderAnimation.setRepeatMode(RotateAnimation.RESTART);
		loaderAnimation.setRepeatCount(Animation.INFINITE);
	}
	
	/**
	 * Set up like the other two constructors; with a ProductListActivity, fetches go to
	 * fetchProductList.
	 */
	public ProductEndlessAdapter(final ProductListActivity context,
									final int layoutId,
									final List<Product> products,
									final String urlPrefix,
									final ResponseListener callback) {
		super(new ProductListAdapter(context, layoutId, products, callback));

		this.urlPrefix = urlPrefix;
		this.callback = context;
		this.products = products;

		loaderAnimation = new RotateAnimation(0.0f, 360.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
        		RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		loaderAnimation.setDuration(600);
		loaderAnimation.setRepeatMode(RotateAnimation.RESTART);
		loaderAnimation.setRepeatCount(Animation.INFINITE);
	}
	/**
	 * Add products to the product list.
	 */
	private void addProducts(final List<Product> products) {
		// Appends in order after whatever the buffer already holds.
		for (int i = 0; i < products.size(); i++) {
			Product product = products.get(i);
			loadedProducts.add(product);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.commonsware.cwac.endless.EndlessAdapter#getPendingView(android.view.ViewGroup)
	 */
	@Override
	protected View getPendingView(ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View row = inflater.inflate(R.layout.row_endless_list, null);

		// Hides the row's text and shows only the loader while the next page loads.
		View rowView = row.findViewById(android.R.id.text1);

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
		// Cleared first so appendCachedData() adds only the products from this fetch.
		loadedProducts.clear();

		// The page number goes up before the request, so it advances even when the fetch returns
		// nothing. With a prefix ending in "page=", the second fetch requests page 3.
		page++;

		ProductApi api = new ProductApi();
		
		List<Product> data = null;
		
		// The activity checks run in this order. An activity matching none of the three ends
		// paging at once.
		if (callback instanceof ProductListActivity) {
			ProductList products = api.fetchProductList(urlPrefix + page);
			
			// Returning false tells EndlessAdapter there is no more data, so it stops asking for
			// pages.
			if (products == null)
				return(false);
			
			data = products.getProductData();
			
			if (data == null || data.size() == 0)
				return(false);
			
			addProducts(data);
		} 
		else if (callback instanceof NewProductActivity) {
			NewProduct products = api.fetchNewProduct(urlPrefix + page);
			
			if (products == null)
				return(false);
			
			data = products.getProductData();
			
			if (data == null || data.size() == 0)
				return(false);
			
			addProducts(data); 
		}
		else if (callback instanceof ClearanceActivity) {
			Clearance products = api.fetchClearance(urlPrefix + page);
			
			if (products == null)
				return(false);
			
			data = products.getProductData();
			
			if (data == null || data.size() == 0)
				return(false);
			
			addProducts(data);
		}
		else {
			return(false);
		}
		
		return(true);
	}
	
	/* (non-Javadoc)
	 * @see com.commonsware.cwac.endless.EndlessAdapter#appendCachedData()
	 */
	@Override
	protected void appendCachedData() {
		// Runs on the main thread after a fetch returns true. The cast holds because every
		// constructor wraps a ProductListAdapter.
		ProductListAdapter adapter = (ProductListAdapter)(getWrappedAdapter());
		int size = loadedProducts.size();
		
		for (int i = 0; i < size; i++) {
			adapter.add(loadedProducts.get(i));
		}
	}
}
