/*
 * Reconfigures the billing form each time a country is picked. It stores the country on the
 * activity, chooses between the state spinner and the free-text state field, enables or disables
 * the zip field, and sets phone and zip length limits and input types. When state lookup data is
 * already on the activity, it also fills the state spinner. The activity's flag is set true at the
 * end of every selection. While it is still false, the saved stateCode is put back. Once it is
 * true, later selections clear the state, zip and phone fields.
 */
package com.lorvolin.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.lorvolin.R;
import com.lorvolin.model.CountryName;
import com.lorvolin.model.StateCanada;
import com.lorvolin.model.StateUS;
import com.lorvolin.net.StatesService;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

final class BillingCountrySelectionListener implements android.widget.AdapterView.OnItemSelectedListener {

	BillingCountrySelectionListener(BillingAddressActivity billingaddressactivity) {
		activity = billingaddressactivity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> adapterview, View view, int i, long l) {
		CountryName countryname = (CountryName)adapterview.getItemAtPosition(i);
		// Country text comes from the adapter, but the selected marker is set on countryList at
		// the same index, so both lists must share one order.
		activity.country = countryname.getText();
		CountryName countryname2 = (CountryName)activity.countryList.get(i);
		countryname2.setSelected("true");
		activity.stateEt.setText("");
		if(activity.country.equalsIgnoreCase("UNITED STATES") || activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("US") || activity.country.equalsIgnoreCase("CA"))
		{
			activity.statesUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=cart";
			LinkedList<NameValuePair> list = new LinkedList<>();
			// The lookup is started with an empty parameter list. The spinner code below only uses
			// whatever activity.states holds at this point.
			StatesService statesservice = new StatesService(activity);
			statesservice.getStates(activity.statesUrl, list);
			// For the US and Canada, the state spinner is used instead of the text field.
			activity.stateEt.setVisibility(View.GONE);
			// On later selections the previous zip, phone and saved state code are cleared. On the
			// first, the saved state code goes back into the hidden text field.
			if(activity.flag)
			{
				activity.zipCodeEt.setText("");
				activity.contactNumEt.setText("");
				activity.stateCode = "";
			} else
			{
				activity.stateEt.setText(activity.stateCode);
			}
		} else
		if(activity.country.equalsIgnoreCase("COLOMBIA") || activity.country.equalsIgnoreCase("COSTA RICA") || activity.country.equalsIgnoreCase("PANAMA") || activity.country.equalsIgnoreCase("URUGUAY") || activity.country.equalsIgnoreCase("VENEZUELA") || activity.country.equalsIgnoreCase("IRELAND") || activity.country.equalsIgnoreCase("CO") || activity.country.equalsIgnoreCase("CR") || activity.country.equalsIgnoreCase("PA") || activity.country.equalsIgnoreCase("UY") || activity.country.equalsIgnoreCase("VE") || activity.country.equalsIgnoreCase("IE"))
		{
			// These countries take no zip code
			activity.stateEt.setVisibility(View.VISIBLE);
			// Disabling and then reading isEnabled always yields 0.4 alpha here, which dims the
			// field.
			activity.zipCodeEt.setEnabled(false);
			float f;
			if(activity.zipCodeEt.isEnabled())
				f = 1.0F;
			else
				f = 0.4F;
			activity.zipCodeEt.setAlpha(f);
			if(activity.flag)
			{
				activity.stateEt.setText("");
				activity.contactNumEt.setText("");
				activity.stateCode = "";
			} else
			{
				activity.stateEt.setText(activity.stateCode);
			}
			// Zip text is cleared whatever flag holds, since these countries take none.
			activity.zipCodeEt.setText("");
		} else
		{
			// Any other country uses free text for the state and an enabled zip field at full
			// alpha.
			activity.stateEt.setVisibility(View.VISIBLE);
			if(activity.flag)
			{
				activity.stateEt.setText("");
				activity.zipCodeEt.setText("");
				activity.contactNumEt.setText("");
				activity.stateCode = "";
			} else
			{
				activity.stateEt.setText(activity.stateCode);
			}
			activity.zipCodeEt.setEnabled(true);
			float f1;
			if(activity.zipCodeEt.isEnabled())
				f1 = 1.0F;
			else
				f1 = 0.4F;
			activity.zipCodeEt.setAlpha(f1);
		}
		// Length limits by country: the US gets phone 10 and a numeric zip of 5, Canada gets phone
		// 10 and a text zip of 6, and the rest get phone 20 and a text zip of 10.
		if(!activity.country.equalsIgnoreCase("UNITED STATES") && !activity.country.equalsIgnoreCase("US"))
		{
			if(activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("CA"))
			{
				InputFilter phoneFilters[] = new InputFilter[1];
				phoneFilters[0] = new android.text.InputFilter.LengthFilter(10);
				activity.contactNumEt.setFilters(phoneFilters);
				InputFilter zipFilters[] = new InputFilter[1];
				zipFilters[0] = new android.text.InputFilter.LengthFilter(6);
				activity.zipCodeEt.setFilters(zipFilters);
				activity.zipCodeEt.setInputType(InputType.TYPE_CLASS_TEXT);
				activity.zipCodeEt.setEnabled(true);
			} else
			{
				InputFilter phoneFilters[] = new InputFilter[1];
				phoneFilters[0] = new android.text.InputFilter.LengthFilter(20);
				activity.contactNumEt.setFilters(phoneFilters);
				InputFilter zipFilters[] = new InputFilter[1];
				zipFilters[0] = new android.text.InputFilter.LengthFilter(10);
				activity.zipCodeEt.setFilters(zipFilters);
				activity.zipCodeEt.setInputType(InputType.TYPE_CLASS_TEXT);
			}
		} else
		{
			InputFilter phoneFilters[] = new InputFilter[1];
			phoneFilters[0] = new android.text.InputFilter.LengthFilter(10);
			activity.contactNumEt.setFilters(phoneFilters);
			InputFilter zipFilters[] = new InputFilter[1];
			zipFilters[0] = new android.text.InputFilter.LengthFilter(5);
			activity.zipCodeEt.setFilters(zipFilters);
			activity.zipCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
			activity.zipCodeEt.setEnabled(true);
		}
		// Fill the state spinner once the lookup data is loaded
		if(activity.states != null)
		{
			List usStates = activity.states.getStateUS();
			List canadaStates = activity.states.getStateCanada();
			// The US branch needs a non-empty list, while the Canada branch only needs a non-null
			// one.
			if((activity.country.equalsIgnoreCase("UNITED STATES") || activity.country.equalsIgnoreCase("US")) && usStates != null && usStates.size() > 0)
			{
				activity.zipCodeEt.setText("");
				activity.zipCodeEt.setInputType(InputType.TYPE_CLASS_NUMBER);
				InputFilter zipFilters[] = new InputFilter[1];
				zipFilters[0] = new android.text.InputFilter.LengthFilter(5);
				activity.zipCodeEt.setFilters(zipFilters);
				ArrayList stateNames = new ArrayList();
				// Index 0 is the "State" placeholder, so each state sits at its list index plus
				// one.
				stateNames.add("State");
				int selectedState = -1;
				for(int j = 0; j < usStates.size(); j++)
				{
					StateUS usState = (StateUS)usStates.get(j);
					String stateValue = usState.getValue();
					stateNames.add(stateValue);
					// Matches by display value against stateCode, so a match at j = 4 selects
					// spinner row 5. With duplicate values the last match wins.
					if(stateValue.equalsIgnoreCase(activity.stateCode))
						selectedState = j + 1;
				}

				ArrayAdapter arrayadapter1 = new ArrayAdapter(activity, R.layout.row_states, stateNames);
				arrayadapter1.setDropDownViewResource(R.layout.row_country);
				activity.stateSpinner.setAdapter(arrayadapter1);
				// With no match the spinner keeps its default selection.
				if(selectedState >= 0)
					activity.stateSpinner.setSelection(selectedState);
			} else
			if((activity.country.equalsIgnoreCase("CANADA") || activity.country.equalsIgnoreCase("CA")) && canadaStates != null)
			{
				activity.zipCodeEt.setText("");
				activity.zipCodeEt.setInputType(InputType.TYPE_CLASS_TEXT);
				InputFilter zipFilters[] = new InputFilter[1];
				zipFilters[0] = new android.text.InputFilter.LengthFilter(6);
				activity.zipCodeEt.setFilters(zipFilters);
				ArrayList stateNames = new ArrayList();
				stateNames.add("State");
				StateCanada canadaState;
				// The loop's update clause adds each province value after the body casts it,
				// giving the same placeholder-first layout as the US list; no earlier selection is
				// restored.
				for(Iterator canadaStateIterator = canadaStates.iterator(); canadaStateIterator.hasNext(); stateNames.add(canadaState.getValue()))
					canadaState = (StateCanada)canadaStateIterator.next();

				ArrayAdapter arrayadapter = new ArrayAdapter(activity, R.layout.row_states, stateNames);
				arrayadapter.setDropDownViewResource(R.layout.row_country);
				activity.stateSpinner.setAdapter(arrayadapter);
			}
		}
		// Marks that a selection has run, so later selections clear the fields.
		activity.flag = true;
	}

	@Override
	public final void onNothingSelected(AdapterView<?> adapterview) {
	}

	final BillingAddressActivity activity;
}
