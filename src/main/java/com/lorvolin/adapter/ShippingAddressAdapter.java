/*
 * Shows addresses read-only: each row gives the full name, the address as multi-line text and a
 * default marker, with no buttons. Views are found once per inflated row and kept as an
 * AddressViewHolder tag for recycled rows.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.CartShippingAddress;

import java.util.List;

public final class ShippingAddressAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	/**
	 * Fixed from the list size in the constructor, which requires a non-null list.
	 */
	private int count = 0;
	/**
	 * Points at the holder of the most recently bound row.
	 */
	private AddressViewHolder holder;
	private List<CartShippingAddress> addresses = null;

	public ShippingAddressAdapter(final Activity activity,
			final List<CartShippingAddress> addresses) {
		count = addresses.size();
		this.addresses = addresses;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return count;
	}

	/**
	 * Returns the position rather than the address, and every item id is 0.
	 */
	@Override
	public final Object getItem(final int position) {
		return position;
	}

	@Override
	public final long getItemId(final int position) {
		return 0;
	}

	@Override
	public final View getView(final int position, View convertView,
			final ViewGroup parent) {

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_address, null);
			holder = new AddressViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.nameTV);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.addressTV);
			holder.defaultLabelView = (TextView) convertView
					.findViewById(R.id.defaultAddressTV);
			holder.defaultIconView = (ImageView) convertView
					.findViewById(R.id.defaultAddressIV);
			convertView.setTag(holder);
		} else {
			holder = (AddressViewHolder) convertView.getTag();
		}

		// With a null list or a null entry, the row is returned with its views unchanged.
		if (addresses != null) {
			CartShippingAddress modelObj = addresses.get(position);
			if (modelObj != null) {
				holder.nameView.setText(modelObj.getFullName());

				// Null or empty fields are skipped. Company and street lines end in newlines, city
				// takes ", ", state and zip each take a trailing space, and country and phone
				// start new lines. Example: address one A1, city C, state S, zip Z and country K
				// give "A1\nC, S Z \nK".
				StringBuilder addressBuffer = new StringBuilder();
				String company = modelObj.getCompanyName();
				if (company != null && company.length() > 0) {
					addressBuffer.append(company + "\n");
				}
				String address1 = modelObj.getAddressOne();
				if(address1 != null && address1.length() > 0) {
					addressBuffer.append(address1 + "\n");
				}
				String address2 = modelObj.getAddressTwo();
				if (address2 != null && address2.length() > 0) {
					addressBuffer.append(address2 + "\n");
				}
				String city = modelObj.getCity();
				if(city != null && city.length() > 0) {
					addressBuffer.append(city + ", ");
				}
				String state = modelObj.getState();
				if(state != null && state.length() > 0) {
					addressBuffer.append(state + " ");
				}
				String zipCode = modelObj.getZipCode();
				if (zipCode != null && zipCode.length() > 0) {
					addressBuffer.append(zipCode + " ");
				}
				String country = modelObj.getCountry();
				if(country != null && country.length() > 0) {
					addressBuffer.append("\n" + country);
				}
				String phon = modelObj.getPhone();
				if(phon != null && phon.length() > 0) {
					addressBuffer.append("\n" + phon);
				}
				holder.addressView.setText(addressBuffer.toString());

				String isDefault = modelObj.getIsDefaultAddress();

				// Markers show only for "true" in any case; other values, null included, hide
				// them, which also resets recycled rows.
				if(isDefault != null && isDefault.equalsIgnoreCase("true")) {
					holder.defaultLabelView.setVisibility(View.VISIBLE);
					holder.defaultIconView.setVisibility(View.VISIBLE);
				} else {
					holder.defaultLabelView.setVisibility(View.GONE);
					holder.defaultIconView.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}
}
