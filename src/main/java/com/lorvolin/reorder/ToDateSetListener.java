/*
 * Saves the picked date into the shared calendar, then shows it in the to-date field as
 * MM/dd/yyyy.
 */
package com.lorvolin.reorder;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

final class ToDateSetListener implements DatePickerDialog.OnDateSetListener
{
	final DateRangeFragment fragment;

	ToDateSetListener(DateRangeFragment fragment) {this.fragment = fragment;}


	@Override
	public final void onDateSet(final DatePicker view, final int year,final int monthOfYear,final int dayOfMonth)
	{
		 // Because the calendar is shared, the next from-date picker also opens on this date.
		 fragment.calendar.set(Calendar.YEAR, year);
		 fragment.calendar.set(Calendar.MONTH, monthOfYear);
		 fragment.calendar.set(Calendar.DATE, dayOfMonth);
		final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy",Locale.US);
		 fragment.toDateField.setText(sdf.format(fragment.calendar.getTime()));
	}
}
