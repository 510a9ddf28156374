/*
 * Local replacement of the CWAC EndlessAdapter, which no registry serves; written from its three
 * callers (OrdersEndlessAdapter, ProductEndlessAdapter, EndlessWishlistAdapter). It wraps a list
 * adapter and shows the pending row last; when that row is shown, cacheInBackground() runs off the
 * UI thread and appendCachedData() on it. Appending stops after cacheInBackground() returns false.
 */
package com.commonsware.cwac.endless;

import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public abstract class EndlessAdapter extends BaseAdapter {

	private final ListAdapter wrapped;
	private boolean keepOnAppending = true;
	private boolean appending = false;
	private View pendingView = null;

	public EndlessAdapter(ListAdapter wrapped) {
		this.wrapped = wrapped;
		wrapped.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				notifyDataSetChanged();
			}

			@Override
			public void onInvalidated() {
				notifyDataSetInvalidated();
			}
		});
	}

	protected abstract View getPendingView(ViewGroup parent);

	protected abstract boolean cacheInBackground() throws Exception;

	protected abstract void appendCachedData();

	public ListAdapter getWrappedAdapter() {
		return wrapped;
	}

	@Override
	public int getCount() {
		return wrapped.getCount() + (keepOnAppending ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position < wrapped.getCount() ? wrapped.getItem(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position < wrapped.getCount() ? wrapped.getItemId(position) : -1;
	}

	@Override
	public int getViewTypeCount() {
		return wrapped.getViewTypeCount() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position < wrapped.getCount() ? wrapped.getItemViewType(position) : IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return position < wrapped.getCount() && wrapped.isEnabled(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < wrapped.getCount()) {
			return wrapped.getView(position, convertView, parent);
		}
		if (!appending) {
			appending = true;
			new AppendTask().execute();
		}
		if (pendingView == null) {
			pendingView = getPendingView(parent);
		}
		return pendingView;
	}

	private final class AppendTask extends AsyncTask<Void, Void, Boolean> {

		@Override
		protected Boolean doInBackground(Void... params) {
			try {
				return cacheInBackground();
			} catch (Exception e) {
				// An exception here quietly stops appending, with nothing logged and no hook
				// called. The CWAC class hands it to an overridable onException, which by default
				// logs it and also stops.
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean more) {
			keepOnAppending = more;
			appendCachedData();
			appending = false;
			notifyDataSetChanged();
		}
	}
}
