/*
 * Spinner adapter for US states: the drop-down list shows each StateUS's value, while the closed
 * spinner shows its key. Each method inflates its layout only when no view is recycled and caches
 * the label in a StateUsViewHolder kept in the tag. It then sets the text for the given position
 * whenever the states list is non-null.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.StateUS;

import java.util.List;

public final class StateUsAdapter extends ArrayAdapter<StateUS> {

	/** The states. */
	private List<StateUS> states;

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The holder. */
	private StateUsViewHolder holder;

	/**
	 * Instantiates a new state us adapter.
	 *
	 * @param activity the activity
	 * @param textViewResourceId the text view resource id
	 * @param states the states
	 */
	public StateUsAdapter(Activity activity, int textViewResourceId, List<StateUS> states) {
		// The caller's layout id and list go to ArrayAdapter, which supplies getCount and getItem.
		super(activity, textViewResourceId, states);
		this.states = states;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	
	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getDropDownView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// Drop-down rows use row_country's countryTV and show the value.
			rowView = inflater.inflate(R.layout.row_country, null);
			holder = new StateUsViewHolder();
			holder.label = (TextView) rowView.findViewById(R.id.countryTV);
			rowView.setTag(holder);
		} else {
			holder = (StateUsViewHolder) rowView.getTag();
		}

		// With a null list the row keeps whatever text it last held.
		if (states != null) {
			StateUS stateUS = states.get(position);
			holder.label.setText(stateUS.getValue());
		}

		return rowView;
	}


	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// The closed view uses row_shipping_option's shipOptionTV and shows the key instead.
			rowView = inflater.inflate(R.layout.row_shipping_option, null);
			holder = new StateUsViewHolder();
			holder.label = (TextView) rowView.findViewById(R.id.shipOptionTV);
			rowView.setTag(holder);
		} else {
			holder = (StateUsViewHolder) rowView.getTag();
		}

		if (states != null) {
			StateUS stateUS = states.get(position);
			holder.label.setText(stateUS.getKey());
		}

		return rowView;
	}

}
