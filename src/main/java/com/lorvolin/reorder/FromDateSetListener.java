/*
 * Saves the picked date into the fragment's shared calendar, then writes it into the from-date
 * field as MM/dd/yyyy.
 */
package com.lorvolin.reorder;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class FromDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final DateRangeFragment fragment;

	FromDateSetListener(DateRangeFragment fragment) {this.fragment = fragment;}


	@Override
	public final void onDateSet(final DatePicker view, final int year,final int monthOfYear,final int dayOfMonth)
	{
		fragment.calendar.set(Calendar.YEAR, year);
		// monthOfYear is zero-based like Calendar.MONTH, so it is set unchanged. Formatting adds
		// one, so month index 0 shows as 01.
		fragment.calendar.set(Calendar.MONTH, monthOfYear);
		fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
		fragment.fromDateField.setText(sdf.format(fragment.calendar.getTime()));
	}
}
