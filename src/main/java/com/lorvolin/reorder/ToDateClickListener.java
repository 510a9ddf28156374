/*
 * Opens a dark holo date picker for the to-date field. It starts on the shared calendar date,
 * which may be the last from-date pick, and cannot be cancelled.
 */
package com.lorvolin.reorder;

import android.app.DatePickerDialog;
import android.view.View;

import com.lorvolin.R;

import java.util.Calendar;

final class ToDateClickListener implements View.OnClickListener
{
	final DateRangeFragment fragment;
	final DatePickerDialog.OnDateSetListener listener;

	ToDateClickListener(DateRangeFragment fragment, DatePickerDialog.OnDateSetListener listener)
	{
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public final void onClick(final View v)
	{
		// Calendar.DATE is the same field as DAY_OF_MONTH, so this picker opens on the same day
		// the from picker would.
		final DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(),DatePickerDialog.THEME_HOLO_DARK,listener,fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),fragment.calendar.get(Calendar.DATE));
		// The dialog handles its own relabelled positive button, which passes the chosen date to
		// the listener.
		datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, fragment.getString(R.string.set), datePickerDialog);
		datePickerDialog.setCancelable(false);
		datePickerDialog.show();
	}

}
