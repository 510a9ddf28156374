/*
 * Supplies Issues entries to a spinner, showing each entry's value. The closed spinner and its
 * drop-down list use different row layouts, while item count and lookup come from ArrayAdapter
 * over the same list.
 */
package com.lorvolin.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.ContactUsActivity;
import com.lorvolin.model.Issues;

import java.util.List;

public final class IssueSpinnerAdapter extends ArrayAdapter<Issues> {

	private LayoutInflater layoutInflater = null;

	private List<Issues> issues = null;
	/**
	 * Points at the holder of the row most recently bound by either method.
	 */
	private IssueViewHolder holder = null;

	public IssueSpinnerAdapter(final ContactUsActivity activity, final List<Issues> issues) {

		// The layout given here is not inflated, since both view methods are overridden.
		super(activity, android.R.layout.simple_spinner_item, issues);
		this.issues = issues;
		layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final View getDropDownView(int position, View convertView, ViewGroup parent) {

		final View currentView;
		// Each method tags its rows with an IssueViewHolder pointing at its own layout's text
		// view, so a recycled view is rebound through its own tag.
		if (convertView == null) {

			currentView = layoutInflater.inflate(R.layout.row_country, null);
			holder = new IssueViewHolder();
			holder.textView = (TextView) currentView.findViewById(R.id.countryTV);
			currentView.setTag(holder);
		} else {

			holder = (IssueViewHolder) convertView.getTag();
			currentView = convertView;
		}

		if (issues != null) {

			Issues currentIssue = issues.get(position);
			holder.textView.setText(currentIssue.getValue());
		}

		return currentView;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		final View currentView;
		if(convertView == null) {

			currentView =  layoutInflater.inflate(R.layout.row_shipping_option, null);
			holder = new IssueViewHolder();
			holder.textView = (TextView) currentView.findViewById(R.id.shipOptionTV);
			currentView.setTag(holder);
		} else {

			holder = (IssueViewHolder) convertView.getTag();
			currentView = convertView;
		}

		if(issues != null) {

		    Issues currentIssue = issues.get(position);
		    holder.textView.setText(currentIssue.getValue());
	    }
		
		return currentView;
	}
}
