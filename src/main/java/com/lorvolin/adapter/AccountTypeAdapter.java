/*
 * Feeds a spinner of gift card account types, showing each item's value as a dollar amount
 * formatted by InputValidator. The closed spinner view and the drop-down rows each inflate their
 * layout only when no recycled view is given, store an AccountTypeViewHolder in the view's tag and
 * reuse it later, so only the text is set on each call.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.AccountTypes;
import com.lorvolin.util.InputValidator;

import java.util.List;

/**
 * Custom Adapter class for binding data to E-Gift card account type
 */
public final class AccountTypeAdapter extends ArrayAdapter<AccountTypes> {
	
	/**
	 * The same list given to the superclass; positions from both view methods index into it
	 * directly.
	 */
	private List<AccountTypes> accountTypes;
	private LayoutInflater inflater = null;
	/**
	 * Holder of the row bound most recently; each view call reassigns it before using it.
	 */
	private AccountTypeViewHolder holder;
	
	/**
	 * Constructor
	 */
	public AccountTypeAdapter(Activity activity, 
			int textViewResourceId, List<AccountTypes> accountTypes) {
		super(activity, textViewResourceId, accountTypes);
		this.accountTypes = accountTypes;
		inflater = (LayoutInflater)activity.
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
			// Drop-down rows reuse the country row layout and its countryTV text view.
			rowView = inflater.inflate(R.layout.row_country, null);
			holder = new AccountTypeViewHolder();
			holder.text = (TextView) (rowView
					.findViewById(R.id.countryTV));
			rowView.setTag(holder);
		}
		else {
			holder = (AccountTypeViewHolder) rowView.getTag();
		}
		
		if (accountTypes != null) {
			AccountTypes accountType = accountTypes.get(position);
			// Prepends a dollar sign to whatever formatPrice returns for the item's value.
			holder.text.setText("$" + InputValidator.formatPrice(accountType.getValue()));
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
			// The closed spinner uses the platform simple_spinner_item layout, whose text view is
			// android.R.id.text1.
			rowView = inflater.inflate(android.R.layout.simple_spinner_item, null);
			holder = new AccountTypeViewHolder();
			holder.text = (TextView) (rowView
					.findViewById(android.R.id.text1));
			rowView.setTag(holder);
		}
		else {
			holder = (AccountTypeViewHolder) rowView.getTag();
		}
		
		if (accountTypes != null) {
			AccountTypes accountType = accountTypes.get(position);
			holder.text.setText("$" + InputValidator.formatPrice(accountType.getValue()));
		}

		return rowView;
	}
}
