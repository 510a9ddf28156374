package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.model.CountryName;

import java.util.List;

/**
 * This adapter is responsible for building the country spinner from the given
 * list of CountryName objects.
 */
public final class CountryNameAdapter extends ArrayAdapter<CountryName> {

	private List<CountryName> names;
	/**
	 * Held per instance, taken from the activity that built this adapter.
	 */
	private LayoutInflater inflater = null;
	private CountryRowHolder rowHolder;
	
	/**
	 * This constructor receives the activity from the caller, the resource id and the list of country
	 * objects to be used during the rendering of the rows.
	 */
	public CountryNameAdapter(Activity activity, int resource, List<CountryName> items) {
		// The given resource goes only to the base class. getView inflates the platform
		// simple_spinner_item itself.
		super(activity, resource, items);
		
		names = items;
		inflater = ( LayoutInflater )activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * This method will draw the drop down view for the given position
	 */
	@Override
	public final View getDropDownView (int position, View convertView, ViewGroup parent) {
		View v = convertView;
		
		if (convertView == null) {
			// Dropdown rows use row_country with countryTV. The selected view uses the platform
			// layout's text1.
			v = inflater.inflate(R.layout.row_country, null);
			rowHolder = new CountryRowHolder();
			
			rowHolder.nameText = (TextView) v.findViewById(R.id.countryTV);

			v.setTag(rowHolder);
		}
		else {
			rowHolder = (CountryRowHolder) v.getTag();
		}
		
		// With a null list, a recycled row keeps the name it last showed.
		if (names != null) {
			CountryName name = names.get(position);
			rowHolder.nameText.setText(name.getText());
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
			v = inflater.inflate(android.R.layout.simple_spinner_item, null);
			rowHolder = new CountryRowHolder();
			
			rowHolder.nameText = (TextView) v.findViewById(android.R.id.text1);
			
			v.setTag(rowHolder);
		}
		else {
			rowHolder = (CountryRowHolder) v.getTag();
		}
		
		if (names != null) {
			CountryName name = names.get(position);
			rowHolder.nameText.setText(name.getText());
		}
		
		return v;
	}
}
