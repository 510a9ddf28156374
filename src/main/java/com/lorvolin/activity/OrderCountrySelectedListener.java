/*
 * Adjusts the order-status zip field whenever a country is picked. It clears the field, then hides
 * it for a fixed set of countries, or shows it with an input type and maximum length for the
 * United States, Canada and all others. OrderStatusSubmitListener later checks the zip only while
 * the field is visible.
 */
package com.lorvolin.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Countries;

final class OrderCountrySelectedListener implements AdapterView.OnItemSelectedListener
{

    /** Outer class instance **/
    final CheckOrderStatusActivity	activity;

    /**
     * Constructor
     * 
     * @param checkOrderStatusActivity
     */
    OrderCountrySelectedListener(CheckOrderStatusActivity checkOrderStatusActivity)
    {
        activity = checkOrderStatusActivity;
    }

    @Override
    public final void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3)
    {
        final Countries country = (Countries) arg0.getItemAtPosition(arg2);
        // Matches on the display value, not on the key that the submit listener uses.
        final String countryName = country.getValue();
        // Cleared first, so a code typed for the previous country neither carries over nor exceeds
        // the new length limit.
        activity.zipcodeEditText.setText("");
        /* Hide Zipcode for Colombia, Costa Rica, Panama, Uruguay, Venezuela and Ireland */
        if (countryName.equalsIgnoreCase("COLOMBIA")
                || countryName.equalsIgnoreCase("COSTA RICA")
                || countryName.equalsIgnoreCase("PANAMA")
                || countryName.equalsIgnoreCase("URUGUAY")
                || countryName.equalsIgnoreCase("VENEZUELA")
                || countryName.equalsIgnoreCase("IRELAND"))
        {
            // The hidden field keeps its previous input type and filter; only its visibility
            // changes.
            activity.zipcodeEditText.setVisibility(View.GONE);
        }
        else if (countryName.equalsIgnoreCase("UNITED STATES"))
        {
            activity.zipcodeEditText.setVisibility(View.VISIBLE);
            activity.zipcodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            final InputFilter[] Array = new InputFilter[1];
            // setFilters replaces any existing filters, so each branch leaves exactly one length
            // limit: 5 here, 6 for Canada and 10 otherwise.
            Array[0] = new InputFilter.LengthFilter(5);
            activity.zipcodeEditText.setFilters(Array);
        }
        else if (countryName.equalsIgnoreCase("CANADA"))
        {
            activity.zipcodeEditText.setVisibility(View.VISIBLE);
            // Text input, because Canadian postal codes mix letters and digits.
            activity.zipcodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            final InputFilter[] Array = new InputFilter[1];
            Array[0] = new InputFilter.LengthFilter(6);
            activity.zipcodeEditText.setFilters(Array);
        }
        else
        {
            activity.zipcodeEditText.setVisibility(View.VISIBLE);
            activity.zipcodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            final InputFilter[] Array = new InputFilter[1];
            Array[0] = new InputFilter.LengthFilter(10);
            activity.zipcodeEditText.setFilters(Array);
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0)
    {
    }
}
