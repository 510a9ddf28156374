/*
 * Responds to a carrier choice on NotifyMeActivity. It stores the chosen Countries item's value as
 * carrierLabel and its key as carrierCode, and enables the phone field only when a real carrier is
 * chosen.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Countries;

final class NotifyMeSpinnerListener
	implements AdapterView.OnItemSelectedListener
{

	NotifyMeSpinnerListener(NotifyMeActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id)
	{
		Countries country = (Countries)parent.getItemAtPosition(position);
		activity.carrierLabel = country.getValue();
		activity.carrierCode = country.getKey();
		// The comparison ignores case, so "select carrier" also disables the field.
		if (activity.carrierLabel.equalsIgnoreCase("Select Carrier"))
			activity.phoneEditText.setEnabled(false);
		else
			activity.phoneEditText.setEnabled(true);
		// Alpha 0.4 dims the disabled field. The text is cleared on every selection, including a
		// return to the placeholder.
		activity.phoneEditText.setAlpha(activity.phoneEditText.isEnabled() ? 1.0F : 0.4F);
		activity.phoneEditText.setText("");
	}

	public final void onNothingSelected(AdapterView adapterview)
	{
	}

	final NotifyMeActivity activity;
}
