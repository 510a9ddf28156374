/*
 * Adds page-by-page loading to a WishlistAdapter through the EndlessAdapter base. The base calls
 * cacheInBackground off the UI thread to fetch the next page into items. It then calls
 * appendCachedData on the UI thread to copy those items into the wrapped adapter, while
 * getPendingView supplies the spinning row shown during the fetch.
 */
package com.lorvolin.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.commonsware.cwac.endless.EndlessAdapter;
import com.lorvolin.R;
import com.lorvolin.activity.WishlistActivity;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.Wishlist;
import com.lorvolin.model.WishlistItem;
import com.lorvolin.network2.WishlistClient;

import java.util.ArrayList;
import java.util.List;

public final class EndlessWishlistAdapter extends EndlessAdapter {

	private Wishlist wishlist = null;
	static int PAGE_SIZE = 200;
	/**
	 * Page 1 comes in through the constructor's list. cacheInBackground() increments before fetching, so the first
	 * fetch is page 2.
	 */
	private int page = 1;
	String urlPrefix;
	private RotateAnimation loaderAnimation = null;
	/**
	 * Set to the activity, while the listener argument goes to the wrapped WishlistAdapter.
	 */
	ResponseListener listener;
	private SharedPreferences prefs;

	List<WishlistItem> items = new ArrayList<WishlistItem>();

	public EndlessWishlistAdapter(final WishlistActivity activity, final int count,
			final List<WishlistItem> wishlistItemList, final String urlPrefix,
			final ResponseListener listener, final SharedPreferences prefs) {
		super(new WishlistAdapter(activity, count, wishlistItemList, listener));
		this.urlPrefix = urlPrefix;
		this.listener = activity;
		this.prefs = prefs;
		// Pivot type 1 is relative to the view itself, so the loader spins about its centre, one
		// turn every 600 ms, restarting without end.
		loaderAnimation = new RotateAnimation(0F, 360F, 1, 0.5f, 1, 0.5f);
		loaderAnimation.setDuration(600);
		loaderAnimation.setRepeatMode(RotateAnimation.RESTART);
		loaderAnimation.setRepeatCount(RotateAnimation.INFINITE);
	}

	@Override
	protected final View getPendingView(final ViewGroup parent) {

		View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_endless_list, null);
		// The row's text is hidden so that only the loader shows.
		row.findViewById(android.R.id.text1).setVisibility(View.GONE);
		View loader = row.findViewById(R.id.loader);
		loader.setVisibility(View.VISIBLE);
		loader.startAnimation(loaderAnimation);
		return (row);
	}

	@Override
	protected final boolean cacheInBackground() {
		boolean morePagesAvail = false;
		// Cleared first so appendCachedData() appends only this page's items.
		items.clear();
		page++;
		WishlistClient wishlistClient = new WishlistClient();
		// The page number is appended as text to urlPrefix, so the prefix must end where the
		// number belongs; page 2 gives urlPrefix + "2".
		wishlist = wishlistClient.fetchWishlist(urlPrefix + page, prefs);
		if (wishlist != null) {
			List<WishlistItem> wishlistItemList = wishlist.getWishlistItemList();
			// Any non-empty page returns true to ask for another; a null wishlist or an empty list
			// returns false and ends loading.
			if (wishlistItemList != null && wishlistItemList.size() != 0) {
				for (int index = 0; index < wishlistItemList.size(); index++) {
					WishlistItem item = wishlistItemList.get(index);
					items.add(item);
				}
				morePagesAvail = true;
			}
		}
		return morePagesAvail;
	}

	@Override
	protected final void appendCachedData() {
		// Appends the items gathered by the last cacheInBackground() call.
		WishlistAdapter adapter = (WishlistAdapter) getWrappedAdapter();
		int size = items.size();
		for (int index = 0; index < size; index++) {
			adapter.add(items.get(index));
		}
	}
}
