/*
 * Binds the quick-reorder list, where each row is either a section header (a type with a name) or
 * an orderable product. While binding, it records each position's quantity field and check box in
 * two position-indexed lists. The per-row SelectAllListener and QuantityFocusListener read these
 * lists to sync the widgets, the row's checked flag and the product's quantity string. A product
 * row's checked state and quantity come from the model, so a recycled row is redrawn from its data
 * rather than keeping the previous position's input.
 */
package com.lorvolin.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvolin.R;
import com.lorvolin.activity.QuickReorderResultsActivity;
import com.lorvolin.model.QuickReorderProducts;
import com.lorvolin.model.QuickReorderType;

import java.util.ArrayList;
import java.util.List;

public final class QuickReorderAdapter extends BaseAdapter {

	/** The activity. */
	Activity activity;

	/** The row view. */
	private View rowView;


	private int itemCount;

	/** The reorder types. */
	List<QuickReorderType> reorderTypes;

	/** The quantity fields. */
	List<EditText> quantityFields;

	/** The check boxes. */
	private List<CheckBox> checkBoxes;

	/** The inflater. */
	private LayoutInflater inflater = null;

	/** The holder. */
	private QuickReorderViewHolder holder;

	/**
	 * Instantiates a new quick reorder adapter.
	 *
	 * @param activity the activity
	 * @param itemCount the item count
	 * @param reorderTypes the reorder types
	 */
	public QuickReorderAdapter(QuickReorderResultsActivity activity, int itemCount,
			List<QuickReorderType> reorderTypes) {
		this.activity = activity;
		this.itemCount = itemCount;
		this.reorderTypes = reorderTypes;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		quantityFields = new ArrayList<EditText>();
		checkBoxes = new ArrayList<CheckBox>();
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
		// Returns the position itself, not the row's model object; item ids are all 0.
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
		this.rowView = convertView;
		if (this.rowView == null) {
			this.rowView = inflater.inflate(R.layout.row_quick_reorder, null);
			holder = new QuickReorderViewHolder(this);
			holder.checkBox = (CheckBox) this.rowView.findViewById(R.id.productCB);
			holder.pidText = (TextView) this.rowView.findViewById(R.id.pidTV);
			holder.productText = (TextView) this.rowView.findViewById(R.id.productTV);
			holder.backOrderText = (TextView) this.rowView.findViewById(R.id.backOrderTV);
			holder.headerText = (TextView) this.rowView.findViewById(R.id.headerTV);
			holder.quantityEdit = (EditText) this.rowView.findViewById(R.id.qtyET);
			holder.productLayout = (LinearLayout) this.rowView.findViewById(R.id.productLL);
			this.rowView.setTag(holder);
		} else {
			holder = (QuickReorderViewHolder) this.rowView.getTag();
		}

		if (reorderTypes != null) {
			QuickReorderType quickReorderType = reorderTypes.get(position);
			// Tagging both widgets with the position lets listeners find this row's entries in
			// quantityFields and checkBoxes.
			holder.quantityEdit.setTag(position);
			holder.checkBox.setTag(position);
			// Unbound lower positions are padded with null so add lands at index position;
			// otherwise the widget replaces the older entry at its position.
			if (quantityFields.size() >= position + 1) {
				quantityFields.set(position, holder.quantityEdit);
			} else {
				// For example, with 2 entries and position 5, indices 2 to 4 get null and the add
				// places the field at index 5. With 6 entries and position 3, the set at index 3
				// is used instead.
				while (quantityFields.size() < position) {
					quantityFields.add(null);
				}
				quantityFields.add(holder.quantityEdit);
			}

			if (checkBoxes.size() >= position + 1) {
				checkBoxes.set(position, holder.checkBox);
			} else {
				while (checkBoxes.size() < position) {
					checkBoxes.add(null);
				}
				checkBoxes.add(holder.checkBox);
			}

			// A non-null name marks a header row: only the header text is shown and the product
			// layout is hidden.
			if (quickReorderType.getName() != null) {
				holder.headerText.setText(quickReorderType.getName());
				holder.headerText.setVisibility(View.VISIBLE);
				holder.productLayout.setVisibility(View.GONE);
			} else {
				QuickReorderProducts reorderProduct = (QuickReorderProducts) quickReorderType.getObject();
				holder.headerText.setVisibility(View.GONE);
				holder.productLayout.setVisibility(View.VISIBLE);
				holder.pidText.setText(reorderProduct.getProductId());
				holder.productText.setText(reorderProduct.getProductName());
				// Unchecked rows always show 0, whatever quantity the product holds; checked rows
				// show the product's stored quantity.
				if (quickReorderType.isChecked()) {
					checkBoxes.get(position).setChecked(true);
					quantityFields.get(position).setText(reorderProduct.getProductQuantity());
				} else {
					checkBoxes.get(position).setChecked(false);
					quantityFields.get(position).setText("0");
				}
				// Only availability code "1" is orderable. Other codes hide the quantity field
				// (GONE) and show the back-order text. They also make the check box INVISIBLE,
				// which keeps its space in the row.
				if (reorderProduct.getAvailabilityCode().equalsIgnoreCase("1")) {
					holder.quantityEdit.setVisibility(View.VISIBLE);
					holder.backOrderText.setVisibility(View.GONE);
					checkBoxes.get(position).setVisibility(View.VISIBLE);
				} else {
					holder.quantityEdit.setVisibility(View.GONE);
					holder.backOrderText.setVisibility(View.VISIBLE);
					checkBoxes.get(position).setVisibility(View.INVISIBLE);
				}

			}

		}
		// Fresh listeners are attached on every bind so they carry the position this recycled view
		// now shows. This also runs when reorderTypes is null.
		holder.checkBox.setOnClickListener(new SelectAllListener(this, position));

		holder.quantityEdit.setOnFocusChangeListener(new QuantityFocusListener(this, position));
		return rowView;
	}

}
