package com.lorvolin.adapter;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of one quick reorder row, stored as the row view's tag and reused when the row is
 * recycled.
 */
final class QuickReorderViewHolder {


	/**
	 * Instantiates a new quick reorder view holder.
	 *
	 * @param owner the owner
	 */
	QuickReorderViewHolder(QuickReorderAdapter owner) {
		this.owner = owner;
	}
	
	/** The header text. */
	TextView headerText;
	
	/**
	 * Shown in place of the quantity field when the availability code is not "1".
	 */
	TextView backOrderText;

	/** The quantity edit. */
	EditText quantityEdit;

	/** The check box. */
	CheckBox checkBox;

	/** The pid text. */
	TextView pidText;

	/** The product text. */
	TextView productText;
	
	/** The product layout. */
	LinearLayout productLayout;
	
	/**
	 * Adapter that created this holder.
	 */
	final QuickReorderAdapter owner;
}
