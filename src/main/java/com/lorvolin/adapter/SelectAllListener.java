/*
 * Reacts to a tap on a quick-reorder row's check box. It stores the new state on that row's
 * QuickReorderType, sets its quantity field and product quantity to 1 or 0, and keeps the screen's
 * master allCB in step. It needs QuickReorderAdapter to have registered this position's quantity
 * field during getView.
 */
package com.lorvolin.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.lorvolin.R;
import com.lorvolin.model.QuickReorderProducts;
import com.lorvolin.model.QuickReorderType;

final class SelectAllListener implements View.OnClickListener {
	
	
	/** The adapter. */
	final QuickReorderAdapter adapter;
	
	/** The position. */
	final int position;
	
	/**
	 * Instantiates a new select all listener.
	 *
	 * @param adapter the adapter
	 * @param position the position
	 */
	SelectAllListener (QuickReorderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		CheckBox master = (CheckBox) adapter.activity.findViewById(R.id.allCB);
		boolean checked = ((CheckBox) v).isChecked();
		adapter.reorderTypes.get(position).setChecked(checked);
		QuickReorderProducts quickReorderProducts = (QuickReorderProducts) adapter.reorderTypes.get(position).getObject();

		if (checked) {
			adapter.quantityFields.get(position).setText("1");
			if (quickReorderProducts != null) {
				quickReorderProducts.setProductQuantity("1");
				adapter.reorderTypes.get(position).setObject(quickReorderProducts);
			}
			// The master is checked only when no unchecked orderable row (code "1") remains;
			// header and back-ordered rows are skipped. For example, two orderable rows checked
			// and one back-ordered unchecked gives true.
			boolean isAllChecked = true;
			for (QuickReorderType quickReorderType: adapter.reorderTypes) {
				quickReorderProducts = (QuickReorderProducts) quickReorderType.getObject();
				if (quickReorderProducts != null) {
					if (!quickReorderType.isChecked()) {
						if (quickReorderProducts.getAvailabilityCode() != null) {
							if (quickReorderProducts.getAvailabilityCode().equalsIgnoreCase("1")) {
								isAllChecked = false;
								break;
							}
						}
					}
				}
			}
			if (isAllChecked) {
				master.setChecked(true);
			}
			
		} else {
			// Any uncheck clears the master at once.
			master.setChecked(false);
			adapter.quantityFields.get(position).setText("0");
			if (quickReorderProducts != null) {
				quickReorderProducts.setProductQuantity("0");
				adapter.reorderTypes.get(position).setObject(quickReorderProducts);
			}
		}

	}
}
