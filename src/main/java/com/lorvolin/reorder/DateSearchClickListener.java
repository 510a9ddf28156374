/*
 * Checks the two date fields and sends the date-range reorder search. An empty field, or a from
 * date later than the to date, stops the request with a toast. Otherwise the field text is packed
 * into a QuickReorderSearch, turned into JSON, and sent with the stored token and user id through
 * QuickReorderService. The service is bound to the fragment, so the fragment's onSuccess receives
 * the reply.
 */
package com.lorvolin.reorder;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.BaseFragment;
import com.lorvolin.R;
import com.lorvolin.model.QuickReorderSearch;
import com.lorvolin.net.QuickReorderService;
import com.lorvolin.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class DateSearchClickListener implements View.OnClickListener
{
	final DateRangeFragment fragment;

	DateSearchClickListener(DateRangeFragment fragment) {this.fragment = fragment;}

	@Override
	public final void onClick(final View v)
	{
		try
		{
			final String fromDate = fragment.fromDateField.getText().toString();
			final String toDate = fragment.toDateField.getText().toString();
			// The from date is checked first, so when both fields are empty only the from-date
			// toast appears.
			if(fromDate.length() == 0)
			{
				Toast.makeText(fragment.getContext(), R.string.from_date_validation, Toast.LENGTH_LONG).show();
			}
			else if(toDate.length() == 0)
			{
				Toast.makeText(fragment.getContext(), R.string.to_date_validation, Toast.LENGTH_LONG).show();
			}
			else
			{
				// This is the same pattern the set listeners write, so picked text parses back.
				// Text in any other form throws ParseException, which the catch below only logs,
				// without a toast.
				final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
				final Date firstDate = sdf.parse(fromDate);
				final Date secondDate = sdf.parse(toDate);
				// compareTo is above zero only when the from date is later. Equal dates pass, so a
				// single-day range is allowed.
				if(firstDate.compareTo(secondDate) > 0)
				{
					Toast.makeText(fragment.getContext(), R.string.date_validation, Toast.LENGTH_LONG).show();
				}
				else
				{
					fragment.hideKeyboard();
					final List<NameValuePair> params = new LinkedList();
					final QuickReorderSearch quickReorderSearch = new QuickReorderSearch();
					quickReorderSearch.setEmailAddress(fragment.emailId);
					quickReorderSearch.setSelectedSearchOption("date");
					// The raw field text is sent, not the parsed Date, so the request carries
					// MM/dd/yyyy strings.
					quickReorderSearch.setFromDate(fromDate);
					quickReorderSearch.setToDate(toDate);
					final Gson gson = new Gson();
					final String json = gson.toJson(quickReorderSearch);
					// The JSON body and the three credential entries are passed together as
					// name-value pairs to QuickReorderService.
					params.add(new BasicNameValuePair("jsonRequest", json));
					params.add(new BasicNameValuePair("Authorization", "ApiAuth"));
					params.add(new BasicNameValuePair("Auth-Token", fragment.authToken));
					params.add(new BasicNameValuePair("UserId", fragment.userId));
					final QuickReorderService quickreOrderService = new QuickReorderService(fragment);
					quickreOrderService.getQuickReorderProducts("https://www.store.example/mobile/tapi/accountapi/QuickReorderOrderSearch", params);
				}
			}
		}
		catch(ParseException parseException)
		{
			Logger.logError(BaseFragment.LOG_TAG, parseException.getMessage());
		}
	}
}
