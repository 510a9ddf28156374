/*
 * Supplies country names to a spinner, showing Countries.getValue() as each row's text. The closed
 * view uses the shipping option row layout and the drop-down list uses the country row layout.
 * Rows are recycled through a CountryViewHolder kept in each view's tag, so findViewById runs only
 * when a row is first inflated.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.Countries;

import java.util.List;

/**
 * Custom Adapter class for binding data to Countries's spinner control
 */
public final class CountryAdapter extends ArrayAdapter<Countries> {

	/**
	 * Same list passed to the superclass, indexed by position in both view methods.
	 */
	private List<Countries> countries;
	private LayoutInflater inflater = null;
	private CountryViewHolder holder;

	/**
	 * Constructor
	 */
	public CountryAdapter(Activity activity, List<Countries> countries) {
		// This layout id is not used for drawing, because both view methods are overridden and
		// inflate their own layouts.
		super(activity, android.R.layout.simple_spinner_item, countries);
		this.countries = countries;
		inflater = (LayoutInflater) activity.
				getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getDropDownView(int position, View convertView,
			ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.row_country, null);
			holder = new CountryViewHolder();
			holder.countryText = (TextView) (rowView
					.findViewById(R.id.countryTV));
			rowView.setTag(holder);
		}
		else {
			// A recycled view already carries its holder, so the text view lookup is skipped.
			holder = (CountryViewHolder) rowView.getTag();
		}

		if (countries != null) {
			Countries country = countries.get(position);
			holder.countryText.setText(country.getValue());
		}

		return rowView;
	}

	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// The closed spinner shows the same text inside the shipping option row's
			// shipOptionTV.
			rowView = inflater.inflate(R.layout.row_shipping_option, null);
			holder = new CountryViewHolder();
			holder.countryText = (TextView) (rowView
					.findViewById(R.id.shipOptionTV));
			rowView.setTag(holder);
		}
		else {
			holder = (CountryViewHolder) rowView.getTag();
		}

		if (countries != null) {
			Countries country = countries.get(position);
			holder.countryText.setText(country.getValue());
		}

		return rowView;
	}
}
