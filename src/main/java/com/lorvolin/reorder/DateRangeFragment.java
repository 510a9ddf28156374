/*
 * Runs a reorder search by date range. onCreateView inflates the two date fields and the search
 * button, reads the auth token, user id and email from the login preferences, and attaches
 * listeners that open date pickers and send the search. The package-private fields are shared with
 * the listener classes in this package, which read and write them directly. Both pickers share one
 * calendar, so each picker opens on the last date picked. The search reply arrives in onSuccess,
 * which shows an alert, shows a toast, or opens the results activity.
 */
package com.lorvolin.reorder;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvolin.BaseFragment;
import com.lorvolin.R;
import com.lorvolin.activity.QuickReorderResultsActivity;
import com.lorvolin.model.QuickReorderSearchResponse;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.Calendar;

public final class DateRangeFragment extends BaseFragment
{
	/**
	 * Read by DateSearchClickListener and filled in MM/dd/yyyy form by FromDateSetListener and
	 * ToDateSetListener.
	 */
	EditText fromDateField;
	EditText toDateField;

	private Button searchButton;
	/**
	 * Built during field initialisation, before onCreateView runs; it only stores this fragment,
	 * and reads the views when a click happens.
	 */
	View.OnClickListener searchClickListener=new DateSearchClickListener(this);
	/**
	 * Both date pickers use this one calendar, so the next picker of either kind opens on
	 * whichever date was picked last.
	 */
	Calendar calendar;

	/**
	 * Each of these three is null when its key is missing, because PreferenceStore.getString
	 * defaults to null.
	 */
	String userId;
	String emailId;
	String authToken;

	@Override
	public final void onSuccess(OperationalResult operationalResult)
	{
		// Nothing is handled once the host activity is finishing, so no dialog or activity is
		// started from a closing screen.
		if(!getActivity().isFinishing())
		{
			switch(operationalResult.getResultCode())
			{
				case 1061:
				{
					final Bundle b = operationalResult.getBundle();
					// A missing key gives null and the no-data toast below.
					final QuickReorderSearchResponse objResponse = (QuickReorderSearchResponse) b.getSerializable("RESULTCODEBEAN");
					if(objResponse != null)
					{
						String message = objResponse.getMessage();
						String errorMisg = objResponse.getErrorMessage();
						// Any non-null message shows the generic webservice-down text rather than
						// the message itself. An error message is shown as sent. Only when both
						// are null does the response go to the results activity.
						if(message != null)
						{
							showAlert("Alert", getString(R.string.webservice_down), false);
						}
						else if(errorMisg != null)
						{
							showAlert("Alert", errorMisg, false);
						}
						else
						{
							Intent intent = new Intent(getContext(), QuickReorderResultsActivity.class);
							intent.putExtra("quickReorderObject", objResponse);
							startActivity(intent);
						}
					}
					else
					{
						Toast.makeText(getContext(), R.string.no_data_exist, Toast.LENGTH_LONG).show();
					}
				}
				break;
				default:
					break;
			}
		}
	}


	@Override
	public final void onResume()
	{
		super.onResume();
		// Both fields are cleared on every resume, for example after returning from results. The
		// shared calendar still keeps the last date picked.
		fromDateField.setText("");
		toDateField.setText("");
	}

	@Override
	public final View onCreateView(final LayoutInflater inflater,final ViewGroup container, final Bundle savedInstanceState)
	{
		final View rootView=inflater.inflate(R.layout.layout_date_range_fragment, container, false);
		fromDateField=(EditText)rootView.findViewById(R.id.fromDateET);
		toDateField=(EditText)rootView.findViewById(R.id.toDateET);
		searchButton=(Button)rootView.findViewById(R.id.searchBtn);
		searchButton.setOnClickListener(searchClickListener);
		final SharedPreferences pref = PreferenceStore.getLoginPreferences();
		authToken=PreferenceStore.getString(pref, "authtoken");
		userId=PreferenceStore.getString(pref, "userId");
		emailId = PreferenceStore.getString(pref,"emailId");
		calendar=Calendar.getInstance();
		final DatePickerDialog.OnDateSetListener fromDateSetListener=new FromDateSetListener(this);
		fromDateField.setOnClickListener(new FromDateClickListener(this, fromDateSetListener));
		final DatePickerDialog.OnDateSetListener toDateSetListener=new ToDateSetListener(this);
		toDateField.setOnClickListener(new ToDateClickListener(this, toDateSetListener));
		return rootView;
	}

}
