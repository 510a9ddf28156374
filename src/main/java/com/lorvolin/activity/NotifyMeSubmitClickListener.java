/*
 * Checks the Notify Me form and calls NotifyMeActivity.sendNotifyMeRequest only when the quantity
 * and the given contact details pass. Each failure shows exactly one toast and sends nothing.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.util.InputValidator;

final class NotifyMeSubmitClickListener
	implements View.OnClickListener
{

	NotifyMeSubmitClickListener(NotifyMeActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		// The trimmed inputs are written to the activity before any check, so its fields hold the
		// latest entry even when validation fails.
		activity.productQuantity = activity.quantityEditText.getText().toString().trim();
		activity.emailAddress = activity.emailEditText.getText().toString().trim();
		activity.mobileNumber = activity.phoneEditText.getText().toString().trim();
		// The checks run in order: quantity present, quantity positive, at least one contact
		// given, then each given contact valid. When both contacts are given, the email is checked
		// before the phone.
		if (activity.productQuantity.length() <= 0)
			Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.quantity_validation, Toast.LENGTH_LONG).show();
		else
		if (!isPositiveQuantity(activity.productQuantity.trim()))
			Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.quantity_zero_validation, Toast.LENGTH_LONG).show();
		else
		if (activity.emailAddress.length() == 0 && activity.mobileNumber.length() == 0)
			Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.form_alert, Toast.LENGTH_LONG).show();
		else
		if (activity.emailAddress.length() > 0 && activity.mobileNumber.length() == 0)
		{
			// Every path that passes ends in sendNotifyMeRequest, including phone-only.
			if (InputValidator.isValidEmail(activity.emailAddress))
				NotifyMeActivity.sendNotifyMeRequest(activity);
			else
				Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.valid_email_id, Toast.LENGTH_LONG).show();
		} else
		if (activity.emailAddress.length() == 0 && activity.mobileNumber.length() > 0)
		{
			// Only the length is checked: "5551234567" passes, while a 9-character entry shows the
			// phone toast.
			if (activity.mobileNumber.length() == 10)
				NotifyMeActivity.sendNotifyMeRequest(activity);
			else
				Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.phone_validation, Toast.LENGTH_LONG).show();
		} else
		if (activity.emailAddress.length() > 0 && activity.mobileNumber.length() > 0)
			if (!InputValidator.isValidEmail(activity.emailAddress))
				Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.valid_email_id, Toast.LENGTH_LONG).show();
			else
			if (activity.mobileNumber.length() != 10)
				Toast.makeText(activity.getApplicationContext(), com.lorvolin.R.string.phone_validation, Toast.LENGTH_LONG).show();
			else
				NotifyMeActivity.sendNotifyMeRequest(activity);
	}

	/**
	 * Returns false both for values of zero or below and for text parseInt rejects, such as "abc"
	 * or "99999999999" (beyond int range), so every such case gets the zero-quantity toast.
	 */
	private static boolean isPositiveQuantity(String quantity)
	{
		try
		{
			return Integer.parseInt(quantity) > 0;
		}
		catch (NumberFormatException e)
		{
			return false;
		}
	}

	final NotifyMeActivity activity;
}
