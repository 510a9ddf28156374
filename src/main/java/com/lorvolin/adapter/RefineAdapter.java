/*
 * Binds the rows of the refine list. Each RefineType is either a bold section label or a filter
 * entry of type Price, category or attribute, matched ignoring case. An entry row shows the
 * filter's text and product count and compares the filter with the selection saved in the refine
 * preferences. A match puts the tick drawable behind the arrow image; otherwise the right arrow is
 * used. The selection is read from preferences on every bind, so rows follow the stored choice
 * whenever the list redraws.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.RefineActivity;
import com.lorvolin.model.AttributeType;
import com.lorvolin.model.CategoryFilter;
import com.lorvolin.model.PriceFilter;
import com.lorvolin.model.RefineType;
import com.lorvolin.util.PreferenceStore;

import java.util.List;

public final class RefineAdapter extends BaseAdapter {

	/** The activity. */
	private Activity activity;

	/** The item count. */
	private int itemCount;

	/** The refine types. */
	private List<RefineType> refineTypes;

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The holder. */
	private RefineViewHolder holder;
	
	/**
	 * Instantiates a new refine adapter.
	 *
	 * @param activity the activity
	 * @param itemCount the item count
	 * @param refineTypes the refine types
	 */
	public RefineAdapter(RefineActivity activity, int itemCount, List<RefineType> refineTypes) {
		this.activity = activity;
		this.itemCount = itemCount;
		this.refineTypes = refineTypes;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public final int getCount() {
		return itemCount;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public final Object getItem(int position) {
		// getItem returns the position, not the RefineType, and getItemId is always 0.
		return position;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public final long getItemId(int position) {
		return 0;
	}

	/**
	 * Gets the view.
	 *
	 * @param position the position
	 * @param convertView the convert view
	 * @param parent the parent
	 * @return the view
	 */
	@Override
	public final View getView(final int position, View convertView, ViewGroup parent) {
		View rowView = convertView;
		if (rowView == null) {
			rowView = inflater.inflate(R.layout.row_filter, null);
			// There is one holder per inflated view, kept in its tag; the holder field only points
			// at the row currently being bound.
			holder =  new RefineViewHolder(this);
			holder.filterText = (TextView) rowView.findViewById(R.id.filterTV);
			holder.countText = (TextView) rowView.findViewById(R.id.filterCountTV);
			holder.arrowImage = (ImageView) rowView.findViewById(R.id.rightArrowIV);
			rowView.setTag(holder);
		} else {
			holder = (RefineViewHolder) rowView.getTag();
		}

		// With null refineTypes the row is returned unbound, keeping its earlier text or its
		// inflated defaults.
		if (refineTypes != null) {
			RefineType refineType = refineTypes.get(position);
			// Label rows show the type name itself on the title background, with the count and
			// arrow hidden.
			if (refineType.isFilterLabel()) {
				holder.filterText.setText(refineType.getType());
				holder.filterText.setTypeface(Typeface.DEFAULT_BOLD);
				holder.filterText.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.bg_filter_title));
				holder.countText.setVisibility(View.GONE);
				holder.arrowImage.setVisibility(View.GONE);
			} else {
				// Entry rows undo the label styling because a recycled view may last have shown a
				// label row.
				holder.filterText.setTypeface(null);
				holder.filterText.setBackgroundDrawable(null);
				holder.countText.setVisibility(View.VISIBLE);
				holder.arrowImage.setVisibility(View.VISIBLE);
				// For example, if newPriceFilter holds "10-20" and this filter's range is "10-20"
				// (compared ignoring case), the tick is shown. A missing key gives null, and the
				// arrow is shown.
				if (refineType.getType().equalsIgnoreCase("Price")) {
					PriceFilter priceFilter = (PriceFilter) refineType.getObject();
					holder.filterText.setText(priceFilter.getRange());
					holder.countText.setText("(" + priceFilter.getProductCount() + ")");
					String priceRange = PreferenceStore.getString(PreferenceStore.getRefinePreferences(),
							"newPriceFilter");
					if (priceRange != null && priceRange.equalsIgnoreCase(
							priceFilter.getRange())) {
						holder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.img_tick));
					} else {
						holder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.arrow_right_regular));
					}
				}
				// Category entries are matched by id, not by the displayed name, against the
				// stored categoryFilter.
				if (refineType.getType().equalsIgnoreCase("category")) {
					CategoryFilter categoryFilter = (CategoryFilter) refineType.getObject();
					holder.filterText.setText(categoryFilter.getName());
					holder.countText.setText("(" + categoryFilter.getProductCount() + ")");
					
					String categoryId = PreferenceStore.getString(PreferenceStore.getRefinePreferences(),
							"categoryFilter");
					if (categoryId != null && categoryId.equalsIgnoreCase(
							categoryFilter.getId())) {
						holder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.img_tick));
					} else {
						holder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.arrow_right_regular));
					}
				}
				
				// Attribute entries need both stored keys: attributeFilter must equal the group
				// name and subAttributeFilter must equal the attribute's own name. If either key
				// is missing or differs, the arrow is shown.
				if (refineType.getType().equalsIgnoreCase("attribute")) {
					AttributeType attribute = (AttributeType) refineType.getObject();
					holder.filterText.setText(attribute.getAttributeName());
					holder.countText.setText("(" + attribute.getCount() + ")");

					String groupName = PreferenceStore.getString(PreferenceStore.getRefinePreferences(),
							"attributeFilter");
					String attributeName = PreferenceStore.getString(PreferenceStore.getRefinePreferences(),
							"subAttributeFilter");
					if (groupName != null && groupName.equalsIgnoreCase(
							attribute.getName()) && attributeName != null && attributeName.equalsIgnoreCase(attribute.getAttributeName())) {
						holder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.img_tick));
					} else {
						holder.arrowImage.setBackgroundDrawable(activity.getResources().getDrawable(
								R.drawable.arrow_right_regular));
					}
				}
				
			}


		}

		return rowView;
	}

}
