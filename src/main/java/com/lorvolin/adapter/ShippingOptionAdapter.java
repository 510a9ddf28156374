/*
 * Spinner adapter for shipping options on the cart screen, showing each option's text in both the
 * closed spinner and the drop-down list. Each method inflates its own layout on first use and
 * caches the label in a ShippingOptionViewHolder set as the view's tag. It then rebinds the text
 * from the options list whenever that list is non-null, so recycled views show the current
 * position.
 */
package com.lorvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.CartActivity;
import com.lorvolin.model.ShippingOptions;

import java.util.List;

public final class ShippingOptionAdapter extends ArrayAdapter<ShippingOptions> {

	/** The options. */
	private List<ShippingOptions> options;

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The holder. */
	private ShippingOptionViewHolder holder;


	/**
	 * Instantiates a new shipping option adapter.
	 *
	 * @param activity the activity
	 * @param options the options
	 */
	public ShippingOptionAdapter(CartActivity activity, List<ShippingOptions> options) {
		// ArrayAdapter also gets the list, so it supplies getCount and getItem for these options.
		super(activity, android.R.layout.simple_spinner_item, options);
		this.options = options;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ArrayAdapter#getDropDownView(int, android.view.View, android.view.ViewGroup)
	 */
	@Override
	public final View getDropDownView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			// Drop-down rows use row_country's countryTV label; the closed view below uses
			// row_shipping_option's shipOptionTV.
			rowView = inflater.inflate(R.layout.row_country, null);
			holder = new ShippingOptionViewHolder();
			holder.label = (TextView) rowView.findViewById(R.id.countryTV);
			rowView.setTag(holder);
		} else {
			holder = (ShippingOptionViewHolder) rowView.getTag();
		}

		// A null list leaves the recycled row's previous text in place.
		if (options != null) {
			ShippingOptions shippingOptions = options.get(position);
			holder.label.setText(shippingOptions.getText());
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
			rowView = inflater.inflate(R.layout.row_shipping_option, null);
			holder = new ShippingOptionViewHolder();
			holder.label = (TextView) rowView.findViewById(R.id.shipOptionTV);
			rowView.setTag(holder);
		} else {
			holder = (ShippingOptionViewHolder) rowView.getTag();
		}

		if (options != null) {
			ShippingOptions shippingOptions = options.get(position);
			holder.label.setText(shippingOptions.getText());
		}
	
		return rowView;
	}

}
