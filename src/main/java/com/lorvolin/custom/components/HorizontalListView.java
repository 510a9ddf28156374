package com.lorvolin.custom.components;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Shows every item view of an adapter in one horizontally scrolling row. A tap on an item is
 * reported to the item click listener with that item's adapter position.
 */
public class HorizontalListView extends HorizontalScrollView {

	/** Holds the item views side by side, in adapter order. */
	private final LinearLayout itemRow;
	private ListAdapter adapter;
	private AdapterView.OnItemClickListener onItemClickListener;

	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			fillItems();
		}

		@Override
		public void onInvalidated() {
			fillItems();
		}
	};

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		itemRow = new LinearLayout(context);
		itemRow.setOrientation(LinearLayout.HORIZONTAL);
		addView(itemRow, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Replaces the shown items with the views of the given adapter, and follows its changes.
	 */
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		fillItems();
	}

	/**
	 * The listener is called with a null parent, because the row is not an AdapterView.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		onItemClickListener = listener;
	}

	/** Rebuilds the row from the adapter, one view per position. */
	private void fillItems() {
		itemRow.removeAllViews();
		if (adapter == null) {
			return;
		}
		for (int position = 0; position < adapter.getCount(); position++) {
			View item = adapter.getView(position, null, itemRow);
			item.setOnClickListener(new ItemClickListener(position));
			itemRow.addView(item);
		}
	}

	/** Reports a tap on the item at one position. */
	private final class ItemClickListener implements View.OnClickListener {
		final int position;

		ItemClickListener(int position) {
			this.position = position;
		}

		@Override
		public void onClick(View view) {
			if (onItemClickListener != null) {
				onItemClickListener.onItemClick(null, view, position, adapter.getItemId(position));
			}
		}
	}
}
