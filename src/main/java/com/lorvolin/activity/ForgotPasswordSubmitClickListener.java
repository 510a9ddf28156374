/*
 * Runs when the forgot-password form is submitted. It copies the trimmed email, last name, zip and
 * phone onto the activity, checks them in a fixed order, and stops at the first failure with a
 * toast. The country comes from pendingValue, which the spinner listener sets, and it decides
 * whether zip and phone get US and Canada checks. Every path that passes ends in one of the two
 * calls named in the class comment.
 */
package com.lorvolin.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.PreferenceStore;

/**
 * Validates the forgot-password form. When it passes, it calls startSecurityQuestions if the
 * config flag securityQuestion trims to "true" (any case). Otherwise it calls sendForgotPassword.
 */
final class ForgotPasswordSubmitClickListener implements android.view.View.OnClickListener {
	final ForgotPasswordActivity activity;

	ForgotPasswordSubmitClickListener(final ForgotPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {

		// Copied before validation, so even a rejected submit overwrites the values left by an
		// earlier attempt.
		activity.emailAddress = activity.emailField.getText().toString().trim();
		activity.lastName = activity.lastNameField.getText().toString().trim();
		activity.zipCode = activity.zipField.getText().toString().trim();
		activity.phone = activity.phoneField.getText().toString().trim();

		// Read once per click. A null value is treated like false by every branch below, so the
		// default ends in sendForgotPassword.
		final String tmpBoolean = PreferenceStore.getString(
				PreferenceStore.getConfigPreferences(), "securityQuestion");

		// The email is required and checked first, so a bad email hides every other error.
		if (activity.emailAddress.length() == 0)

			Toast.makeText(activity.getApplicationContext(),
					R.string.email_validation, Toast.LENGTH_LONG).show();
		else if (!InputValidator.isValidEmail(activity.emailAddress))
			Toast.makeText(activity.getApplicationContext(),
					R.string.valid_email_id, Toast.LENGTH_LONG).show();
		else if ((activity.lastName.length() == 0)
				&& activity.pendingValue.equalsIgnoreCase("Select Country")) {

			// With no country chosen, the last name is required. For example, a valid email alone
			// with the placeholder country lands here.
			Toast.makeText(activity.getApplicationContext(),
					R.string.forgot_pass_validation, Toast.LENGTH_LONG).show();
		} else if ((activity.lastName.length() > 0)
				&& !InputValidator.isValidName(activity.lastName))
			Toast.makeText(
					activity.getApplicationContext(),
					activity.getString(R.string.validate_fields) + " "
							+ activity.getString(R.string.last_name_lbl),
					Toast.LENGTH_LONG).show();
		else if ((activity.lastName.length() == 0) && (activity.zipCode.length() == 0)
				&& (activity.phone.length() == 0))
			Toast.makeText(activity.getApplicationContext(),
					R.string.forgot_pass_validation, Toast.LENGTH_LONG).show();
		else {

			// Reaching here means the email is valid and at least one of last name, zip or phone
			// is filled. For example, a last name alone with a country chosen skips the three
			// branches below and is submitted by the final else.
			final String tmpCountry = activity.pendingValue;
			// Zip only. For the US and Canada the zip is checked with isValidZipCode against the
			// country label, and other countries submit without a zip check. With the placeholder
			// country, none of the three branches match, and the final else submits on the last
			// name alone.
			if (!activity.pendingValue.equalsIgnoreCase("Select Country")
					&& (activity.zipCode.length() != 0) && (activity.phone.length() == 0)) {
				if (tmpCountry.equalsIgnoreCase("UNITED STATES")
						|| tmpCountry.equalsIgnoreCase("CANADA")) {
					// Switches the zip field to plain text before validating, even for the US,
					// where the spinner listener had set digits only.
					activity.zipField.setInputType(InputType.TYPE_CLASS_TEXT);
					// An invalid zip shows zipcode_validation and submits nothing.
					if (InputValidator.isValidZipCode(activity.zipCode, tmpCountry))
						if ((!(tmpBoolean == null))
								&& tmpBoolean.trim().equalsIgnoreCase("true"))
							ForgotPasswordActivity.startSecurityQuestions(activity);
						else
							activity.sendForgotPassword();
					else
						Toast.makeText(activity.getApplicationContext(),
								R.string.zipcode_validation, Toast.LENGTH_LONG).show();
				} else if ((!(tmpBoolean == null))
						&& tmpBoolean.trim().equalsIgnoreCase("true"))
					ForgotPasswordActivity.startSecurityQuestions(activity);
				else
					activity.sendForgotPassword();
			} else if (!activity.pendingValue.equalsIgnoreCase("Select Country")
					&& (activity.phone.length() != 0) && (activity.zipCode.length() == 0)) {
				// Phone only. The US and Canada need exactly 10 characters, so a nine-digit number
				// is rejected with phone_validation. Any other country reaches the final else of
				// this group and submits unchecked.
				if (tmpCountry.equalsIgnoreCase("CANADA")
						|| tmpCountry.equalsIgnoreCase("UNITED STATES"))
					if (activity.phone.length() == 10) {
						// Only the length is tested here, not the characters. The spinner listener
						// already caps the field at 10 for the US and Canada.
						if ((!(tmpBoolean == null))
								&& tmpBoolean.trim().equalsIgnoreCase("true"))
							ForgotPasswordActivity.startSecurityQuestions(activity);
						else
							activity.sendForgotPassword();
					} else
						Toast.makeText(activity.getApplicationContext(),
								R.string.phone_validation, Toast.LENGTH_LONG).show();
				else if (tmpCountry.equalsIgnoreCase("CANADA")
						|| tmpCountry.equalsIgnoreCase("UNITED STATES"))
					if (activity.phone.length() == 10) {
						if ((!(tmpBoolean == null))
								&& tmpBoolean.trim().equalsIgnoreCase("true"))
							ForgotPasswordActivity.startSecurityQuestions(activity);
						else
							activity.sendForgotPassword();
					} else
						Toast.makeText(activity.getApplicationContext(),
								R.string.phone_validation, Toast.LENGTH_LONG).show();
				else if ((!(tmpBoolean == null))
						&& tmpBoolean.trim().equalsIgnoreCase("true"))
					ForgotPasswordActivity.startSecurityQuestions(activity);
				else
					activity.sendForgotPassword();
			} else if (!activity.pendingValue.equalsIgnoreCase("Select Country")
					&& (activity.phone.length() > 0) && (activity.zipCode.length() > 0)) {
				// Both filled. For the US and Canada the zip is checked first and then a
				// 10-character phone, so a bad zip is reported even if the phone is also wrong.
				// Other countries submit directly.
				if (tmpCountry.equalsIgnoreCase("CANADA")
						|| tmpCountry.equalsIgnoreCase("UNITED STATES")) {
					if (InputValidator.isValidZipCode(activity.zipCode, tmpCountry)) {

						if (tmpCountry.equalsIgnoreCase("CANADA")
								|| tmpCountry.equalsIgnoreCase("UNITED STATES")) {
							if (activity.phone.length() == 10) {
								if ((!(tmpBoolean == null))
										&& tmpBoolean.trim().equalsIgnoreCase("true"))
									ForgotPasswordActivity.startSecurityQuestions(activity);
								else
									activity.sendForgotPassword();
							} else
								Toast.makeText(activity.getApplicationContext(),
										R.string.phone_validation, Toast.LENGTH_LONG)
										.show();

						} else if ((!(tmpBoolean == null))
								&& tmpBoolean.trim().equalsIgnoreCase("true"))
							ForgotPasswordActivity.startSecurityQuestions(activity);
						else
							activity.sendForgotPassword();
					} else
						Toast.makeText(activity.getApplicationContext(),
								R.string.zipcode_validation, Toast.LENGTH_LONG).show();
				} else if ((!(tmpBoolean == null))
						&& tmpBoolean.trim().equalsIgnoreCase("true"))
					ForgotPasswordActivity.startSecurityQuestions(activity);
				else
					activity.sendForgotPassword();
			} else if ((!(tmpBoolean == null))
					&& tmpBoolean.trim().equalsIgnoreCase("true"))
				ForgotPasswordActivity.startSecurityQuestions(activity);
			else
				activity.sendForgotPassword();
		}
	}
}
