/*
 * Opens a dark holo date picker for the from-date field. It starts on the fragment's shared
 * calendar date, cannot be cancelled, and reports the chosen date to the given set listener.
 */
package com.lorvolin.reorder;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.lorvolin.R;

import java.util.Calendar;

final class FromDateClickListener implements View.OnClickListener
{
	final DateRangeFragment fragment;
	final DatePickerDialog.OnDateSetListener listener;

	FromDateClickListener(DateRangeFragment fragment, DatePickerDialog.OnDateSetListener listener)
	{
		this.fragment = fragment;
		this.listener = listener;
	}

	@Override
	public final void onClick(final View v)
	{
		final DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.getContext(),DatePickerDialog.THEME_HOLO_DARK,listener,fragment.calendar.get(Calendar.YEAR), fragment.calendar.get(Calendar.MONTH),fragment.calendar.get(Calendar.DAY_OF_MONTH));
		// The dialog is its own handler for the relabelled positive button, so pressing it runs
		// DatePickerDialog's normal click handling, which passes the chosen date to the listener.
		datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, fragment.getString(R.string.set), datePickerDialog);
		// Back presses and outside taps do not dismiss the picker.
		datePickerDialog.setCancelable(false);
		datePickerDialog.show();
	}

}
