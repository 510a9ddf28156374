/*
 * Reacts to the country spinner on the forgot-password screen. It stores the chosen label in
 * activity.pendingValue, which the submit listener later reads, and reshapes the zip and phone
 * fields for that country. Case is ignored when matching. The no-zip group accepts full names or
 * two-letter codes, but the US and Canada match only by full name.
 */
package com.lorvolin.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

final class CountrySelectedListener2 implements AdapterView.OnItemSelectedListener {

	final ForgotPasswordActivity activity;

	CountrySelectedListener2(final ForgotPasswordActivity activity) {

		this.activity = activity;

	}

	@Override
	public final void onItemSelected(final AdapterView<?> parent,
			final View view, final int pos, final long id) {
		// Stored before any check, so pendingValue always holds the latest selection, including
		// the placeholder label.
		activity.pendingValue = (String) parent.getItemAtPosition(pos);

		if (!activity.pendingValue.equalsIgnoreCase("Select Country")) {
			// Countries without postal codes only ask for a phone number
			if (activity.pendingValue.equalsIgnoreCase("COLOMBIA")
					|| activity.pendingValue.equalsIgnoreCase("COSTA RICA")
					|| activity.pendingValue.equalsIgnoreCase("PANAMA")
					|| activity.pendingValue.equalsIgnoreCase("URUGUAY")
					|| activity.pendingValue.equalsIgnoreCase("VENEZUELA")
					|| activity.pendingValue.equalsIgnoreCase("IRELAND")
					|| activity.pendingValue.equalsIgnoreCase("CO")
					|| activity.pendingValue.equalsIgnoreCase("CR")
					|| activity.pendingValue.equalsIgnoreCase("PA")
					|| activity.pendingValue.equalsIgnoreCase("UY")
					|| activity.pendingValue.equalsIgnoreCase("VE")
					|| activity.pendingValue.equalsIgnoreCase("IE")) {
				// The text is cleared so a zip typed for an
				// earlier country is not submitted.
				activity.zipField.setVisibility(View.GONE);
				activity.zipField.setText("");
				activity.phoneField.setVisibility(View.VISIBLE);
			} else if (activity.pendingValue.equalsIgnoreCase("UNITED STATES")) {

				// US zip is digits only and capped at 5 characters, and the phone is capped at 10,
				// so a ten-digit number with no punctuation fits exactly.
				activity.zipField.setVisibility(View.VISIBLE);
				activity.zipField.setInputType(InputType.TYPE_CLASS_NUMBER);
				activity.phoneField.setVisibility(View.VISIBLE);
				final InputFilter[] FilterArray5 = new InputFilter[1];
				FilterArray5[0] = new InputFilter.LengthFilter(5);
				activity.zipField.setFilters(FilterArray5);
				final InputFilter[] FilterArray10 = new InputFilter[1];
				FilterArray10[0] = new InputFilter.LengthFilter(10);
				activity.phoneField.setFilters(FilterArray10);
			} else if (activity.pendingValue.equalsIgnoreCase("CANADA")) {
				// Canadian postal codes mix letters and digits, so the field takes text with a
				// 6-character cap, e.g. K1A0B1 typed without the space.
				activity.zipField.setVisibility(View.VISIBLE);
				activity.zipField.setInputType(InputType.TYPE_CLASS_TEXT);
				activity.phoneField.setVisibility(View.VISIBLE);
				final InputFilter[] FilterArray6 = new InputFilter[1];
				FilterArray6[0] = new InputFilter.LengthFilter(6);
				activity.zipField.setFilters(FilterArray6);
				final InputFilter[] FilterArray10 = new InputFilter[1];
				FilterArray10[0] = new InputFilter.LengthFilter(10);
				activity.phoneField.setFilters(FilterArray10);
			} else {
				// Any other country gets a text zip capped at 10 characters. The phone field keeps
				// whatever filter an earlier selection set on it.
				activity.zipField.setVisibility(View.VISIBLE);
				activity.zipField.setInputType(InputType.TYPE_CLASS_TEXT);
				activity.phoneField.setVisibility(View.VISIBLE);
				final InputFilter[] FilterArray10 = new InputFilter[1];
				FilterArray10[0] = new InputFilter.LengthFilter(10);
				activity.zipField.setFilters(FilterArray10);
			}
		} else {

			// With the placeholder chosen, both fields are hidden but their text is kept.
			activity.zipField.setVisibility(View.GONE);
			activity.phoneField.setVisibility(View.GONE);
		}
	}

	/**
	 * Nothing happens when the selection is cleared, so pendingValue keeps its last value.
	 */
	@Override
	public final void onNothingSelected(final AdapterView<?> parent) {
	}
}
