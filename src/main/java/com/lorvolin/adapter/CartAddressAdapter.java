/*
 * Lists saved addresses for choosing a shipping or billing address. Each row shows the full name,
 * the address as multi-line text and a default marker. Each row also carries select, edit and
 * remove buttons whose listeners reach back into this adapter's package-private activity,
 * intentType and addresses fields.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.CartShippingAddress;

import java.util.List;

public final class CartAddressAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;

	/**
	 * Taken from the list size once in the constructor, so the list passed in must not be null.
	 */
	private int count = 0;
	Activity activity;
	/**
	 * A case-insensitive "shipping" selects shipping behaviour here and in the row listeners; null
	 * or anything else means billing.
	 */
	String intentType = null;
	/**
	 * Points at the holder of the row most recently bound.
	 */
	private CartAddressViewHolder holder = null;
	List<CartShippingAddress> addresses = null;

	public CartAddressAdapter(final Activity activity,
			final List<CartShippingAddress> addresses, final String intentType) {
		count = addresses.size();
		this.addresses = addresses;
		this.activity = activity;
		this.intentType = intentType;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return count;
	}

	/**
	 * The position itself is returned as the item; the listeners index addresses directly.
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

		// A fresh row has its views looked up once and stored as its tag; a recycled row takes
		// them back from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_cart_address, null);
			holder = new CartAddressViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.nameTV);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.addressTV);
			holder.defaultLabelView = (TextView) convertView
					.findViewById(R.id.defaultAddressTV);
			holder.defaultIconView = (ImageView) convertView
					.findViewById(R.id.defaultAddressIV);
			holder.addressButton = (Button) convertView.findViewById(R.id.addressBtn);
			holder.editButton = (Button) convertView.findViewById(R.id.editBtn);
			holder.removeButton = (Button) convertView.findViewById(R.id.removeBtn);
			convertView.setTag(holder);
		} else {
			holder = (CartAddressViewHolder) convertView.getTag();
		}

		if (addresses != null) {

			if (intentType != null && intentType.equalsIgnoreCase("shipping")) {
				holder.addressButton.setText(activity
						.getString(R.string.ship_address));
			} else {
				holder.addressButton.setText(activity
						.getString(R.string.bill_address));
			}

			// Built like the select result text but without the name, which has its own view; null
			// or empty fields are skipped.
			CartShippingAddress modelObj = addresses.get(position);
			if (modelObj != null) {
				holder.nameView.setText(modelObj.getFullName());
				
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

				// Shown only for the string "true" in any case; other values, null included, hide
				// both markers, which a recycled row needs since it may have shown them.
				if(isDefault != null && isDefault.equalsIgnoreCase("true")) {
					holder.defaultLabelView.setVisibility(View.VISIBLE);
					holder.defaultIconView.setVisibility(View.VISIBLE);
				} else {
					holder.defaultLabelView.setVisibility(View.GONE);
					holder.defaultIconView.setVisibility(View.GONE);
				}
			}
		}

		// New listeners are attached on every bind because a recycled row may earlier have held
		// another position.
		holder.addressButton.setOnClickListener(new AddressSelectListener(
				this, position));

		holder.editButton.setOnClickListener(new EditAddressListener(this,
				position));

		holder.removeButton.setOnClickListener(new DeleteAddressListener(this,
				position));
		
		return convertView;
	}
}
