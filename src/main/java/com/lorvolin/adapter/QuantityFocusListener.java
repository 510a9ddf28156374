package com.lorvolin.adapter;

import android.view.View;
import android.widget.EditText;

import com.lorvolin.model.QuickReorderProducts;

/**
 * Saves a row's typed quantity into its product when the quantity field loses focus.
 */
final class QuantityFocusListener implements View.OnFocusChangeListener {
	
	
	/** The adapter. */
	final QuickReorderAdapter adapter;
	
	/** The position. */
	final int position;
	
	/**
	 * Instantiates a new quantity focus listener.
	 *
	 * @param adapter the adapter
	 * @param position the position
	 */
	QuantityFocusListener (QuickReorderAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	/* (non-Javadoc)
	 * @see android.view.View.OnFocusChangeListener#onFocusChange(android.view.View, boolean)
	 */
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// When the field loses focus, copy its quantity (found via the
			// position in its tag) into the product
			int position2 = (Integer) ((EditText) v).getTag();
			QuickReorderProducts quickReorderProducts = (QuickReorderProducts) adapter.reorderTypes.get(position).getObject();
			if (quickReorderProducts != null) {
				String quantity = adapter.quantityFields.get(position2).getText().toString().trim();
				// Blank or whitespace-only input is stored as "0".
				if (quantity.equalsIgnoreCase("")) {
					quantity = "0";
				}
				quickReorderProducts.setProductQuantity(quantity);
				adapter.reorderTypes.get(position).setObject(quickReorderProducts);
			}
		}
	}

	
}
