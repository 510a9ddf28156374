package com.lorvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.ContactUsActivity;
import com.lorvolin.model.Industries;

import java.util.List;

/**
 * This class represents the company industry adapter which is responsible for handling the company
 * industry spinner in the contact us screen. This adapter will receive the contact us activity and
 * will get the layout inflater from it.
 */
public final class IndustryAdapter extends ArrayAdapter<Industries> {

	private List<Industries> items;
	/**
	 * Held per instance, taken from the activity that built this adapter.
	 */
	private LayoutInflater inflater = null;
	/**
	 * Shared by getView and getDropDownView and reassigned on each call.
	 */
	private IndustryRowHolder rowHolder;
	
	/**
	 * This constructor receives the activity from the caller and the list of industry
	 * objects to be used during the rendering of the rows.
	 */
	public IndustryAdapter(ContactUsActivity activity, List<Industries> items) {
		// The base class gets the platform spinner layout, but both views below inflate their own
		// layouts.
		super(activity, android.R.layout.simple_spinner_item, items);
		this.items = items;
		inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * This method will draw the drop down view for the given position
	 */
	@Override
	public final View getDropDownView (int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		if (convertView == null) {
			// Dropdown rows use row_country with countryTV. The selected view uses
			// row_shipping_option with shipOptionTV.
			v = inflater.inflate(R.layout.row_country, null);
			rowHolder = new IndustryRowHolder();
			
			rowHolder.nameText = (TextView) v.findViewById(R.id.countryTV);
			
			v.setTag(rowHolder);
		}
		else {
			rowHolder = (IndustryRowHolder) v.getTag();
		}
		
		if (items != null) {
			Industries item = items.get(position);
			rowHolder.nameText.setText(item.getValue());
		}
		
		return v;
	}
	
	/**
	 * This method will provide the view of the selected item for the given position.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		if (convertView == null) {
			v = inflater.inflate(R.layout.row_shipping_option, null);
			rowHolder = new IndustryRowHolder();
			
			rowHolder.nameText = (TextView) v.findViewById(R.id.shipOptionTV);
			
			v.setTag(rowHolder);
		}
		else {
			rowHolder = (IndustryRowHolder) v.getTag();
		}
		
		if (items != null) {
			Industries item = items.get(position);
			rowHolder.nameText.setText(item.getValue());
		}
		
		return v;
	}
}
