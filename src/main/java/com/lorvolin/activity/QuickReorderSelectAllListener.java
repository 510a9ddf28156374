/*
 * Applies the select-all checkbox to every quick reorder row that has a product. While the box is
 * ticked, rows whose availability code is "1" become checked with quantity "1", and every other
 * row becomes unchecked with quantity "0". Unticking clears all rows the same way. A new adapter
 * is then set on the list so every row shows these values.
 */
package com.lorvolin.activity;

import android.view.View;

import com.lorvolin.adapter.QuickReorderAdapter;
import com.lorvolin.model.QuickReorderProducts;

final class QuickReorderSelectAllListener implements View.OnClickListener {
        final QuickReorderResultsActivity activity;

        QuickReorderSelectAllListener(QuickReorderResultsActivity activity) {
            this.activity = activity;
        }
	
        @Override
        public final void onClick(View view) {
        	for (int i = 0; i < activity.reorderTypes.size(); i++) {
				QuickReorderProducts object = (QuickReorderProducts) activity.reorderTypes.get(i)
						.getObject();
				if (object != null) {
					QuickReorderProducts quickReorderProducts = (QuickReorderProducts) activity.reorderTypes
							.get(i).getObject();
					// The availability match ignores case; example: with the box ticked, a row
					// whose code is "2" is still unchecked and reset to "0".
					if (activity.selectAllCheckBox.isChecked()
							&& quickReorderProducts.getAvailabilityCode()
									.equalsIgnoreCase("1")) {
						activity.reorderTypes.get(i).setChecked(true);
						if (quickReorderProducts != null)
							quickReorderProducts.setProductQuantity("1");
						activity.reorderTypes.get(i).setObject(
								quickReorderProducts);
					} else {
						activity.reorderTypes.get(i).setChecked(false);
						if (quickReorderProducts != null)
							quickReorderProducts.setProductQuantity("0");
						activity.reorderTypes.get(i).setObject(
								quickReorderProducts);
					}
				}
			}
			// Replacing the adapter, instead of keeping the old one, rebuilds every row view from
			// the updated reorderTypes.
			activity.productAdapter = new QuickReorderAdapter(activity,
					activity.reorderTypes.size(), activity.reorderTypes);
			activity.productListView.setAdapter(activity.productAdapter);
        }
	}
