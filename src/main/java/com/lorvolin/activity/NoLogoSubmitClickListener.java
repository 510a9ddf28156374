/*
 * Checks the contact form on NoLogoCustomerOrderActivity and posts it. The fields are checked in a
 * fixed order: name present and valid, email present and valid, subject present, message present.
 * The first failure shows a toast and stops. When all pass, the fields are packed into a
 * NoLogoCustomerOrder, serialized to JSON with Gson and sent through PostOrderRequest to the URL
 * stored in the activity's formUrl.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.NoLogoCustomerOrder;
import com.lorvolin.net.PostOrderRequest;
import com.lorvolin.util.InputValidator;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class NoLogoSubmitClickListener
	implements View.OnClickListener
{

	NoLogoSubmitClickListener(NoLogoCustomerOrderActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View v)
	{
		// All four fields are trimmed first, so input made only of spaces counts as empty.
		String name = activity.nameEditText.getText().toString().trim();
		String emailAddress = activity.emailEditText.getText().toString().trim();
		String subject = activity.subjectEditText.getText().toString().trim();
		String message = activity.messageEditText.getText().toString().trim();
		if (name.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.name_validation, Toast.LENGTH_LONG).show();
			return;
		}
		if (!InputValidator.isValidName(name))
		{
			// This toast joins two string resources with a space: validate_fields, then name.
			Toast.makeText(activity.getApplicationContext(), (new StringBuilder(String.valueOf(activity.getString(R.string.validate_fields)))).append(" ").append(activity.getString(R.string.name)).toString(), Toast.LENGTH_LONG).show();
			return;
		}
		if (emailAddress.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.email_validation, Toast.LENGTH_LONG).show();
			return;
		}
		if (!InputValidator.isValidEmail(emailAddress))
		{
			Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.valid_email_id), Toast.LENGTH_LONG).show();
			return;
		}
		if (subject.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.subject_validation, Toast.LENGTH_LONG).show();
			return;
		}
		if (message.length() == 0)
		{
			Toast.makeText(activity.getApplicationContext(), R.string.message_validation, Toast.LENGTH_LONG).show();
		} else
		{
			activity.hideKeyboard();
			List requestHeaders = new LinkedList();
			activity.formUrl = "https://www.shop.example/mobile/api/homeapi/SecuNoLogo";
			NoLogoCustomerOrder customerOrder = new NoLogoCustomerOrder();
			customerOrder.setName(name);
			customerOrder.setEmailAddress(emailAddress);
			customerOrder.setMessage(message);
			customerOrder.setSubject(subject);
			// Gson takes the JSON keys from the model's field names unless they carry Gson
			// annotations, so renaming those fields changes the request body.
			String jsonOrders = (new Gson()).toJson(customerOrder);
			// The JSON is not sent as a body; it travels as a name/value pair called "jsonRequest"
			// in the list handed to postNoLogoCustomerOrderData.
			requestHeaders.add(new BasicNameValuePair("jsonRequest", jsonOrders));
			(new PostOrderRequest(activity)).postNoLogoCustomerOrderData(activity.formUrl, requestHeaders);
		}
	}

	final NoLogoCustomerOrderActivity activity;
}
