/*
 * Reconfigures the address form whenever a country is picked from the spinner. The selected
 * Countries key is stored on the activity and sorted into three groups by full name or two-letter
 * code: United States and Canada, a fixed set of countries with no zip code, and all others. Each
 * group sets the visibility and enablement of the state and zip fields. It then either clears the
 * fields or refills the state from activity.state, depending on the activity's saved flag. A
 * second check sets phone and zip length limits and the zip keyboard type, and finally
 * CartMultipleAddressActivity.markSaved is called.
 */
package com.lorvolin.activity;

import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.Countries;
import com.lorvolin.net.StatesService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/** Handles a country being selected. */
final class CountrySelectedListener implements AdapterView.OnItemSelectedListener
{
    final CartMultipleAddressActivity activity;

    /** 
     * Constructor.
     * @param activity Activity that invoked this.
     */
    CountrySelectedListener(final CartMultipleAddressActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onItemSelected(android.widget.AdapterView, android.view.View, int, long)
     */
    public final void onItemSelected(
        final AdapterView<?> parent,
        final View view,
        final int pos,
        final long id)
    {
        final Countries country = (Countries) parent.getItemAtPosition(pos);

        // Every comparison below uses the key, not the display text. Both full names and codes are
        // accepted, so "US" and "United States" take the same path.
        activity.country = country.getKey();

        if (activity.country.equalsIgnoreCase("UNITED STATES")
            || activity.country.equalsIgnoreCase("CANADA")
            || activity.country.equalsIgnoreCase("US")
            || activity.country.equalsIgnoreCase("CA"))
        {
            // For the US and Canada, the state text box is hidden and the lookup URL is passed to
            // StatesService.getStates with an empty parameter list.
            activity.addressUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData?screen=cart";
            activity.stateEditText.setVisibility(View.GONE);
            activity.zipCodeEditText.setEnabled(true);
            // Alpha follows the enabled state: 1.0 when enabled and 0.4 when disabled, so a
            // disabled zip field looks dimmed.
            activity.zipCodeEditText.setAlpha(
                activity.zipCodeEditText.isEnabled() ? 1.0f : 0.4f);
            final List<NameValuePair> list = new LinkedList<NameValuePair>();

            final StatesService service = new StatesService(activity);
            service.getStates(activity.addressUrl, list);

            // When the saved flag is set, zip, phone and state are wiped for the new country;
            // otherwise the stored state is put back into the state box.
            if (activity.saved)
            {
                activity.zipCodeEditText.setText("");
                activity.contactNumEditText.setText("");
                activity.state = "";
            }
            else
            {
                activity.stateEditText.setText(activity.state);
            }
        }
        else
        {
            // These countries need no zip code
            if (activity.country.equalsIgnoreCase("COLOMBIA")
                || activity.country.equalsIgnoreCase("COSTA RICA")
                || activity.country.equalsIgnoreCase("PANAMA")
                || activity.country.equalsIgnoreCase("URUGUAY")
                || activity.country.equalsIgnoreCase("VENEZUELA")
                || activity.country.equalsIgnoreCase("IRELAND")
                || activity.country.equalsIgnoreCase("CO")
                || activity.country.equalsIgnoreCase("CR")
                || activity.country.equalsIgnoreCase("PA")
                || activity.country.equalsIgnoreCase("UY")
                || activity.country.equalsIgnoreCase("VE")
                || activity.country.equalsIgnoreCase("IE"))
            {
                activity.stateEditText.setVisibility(View.VISIBLE);
                // Zip is disabled for these countries and is emptied at the end of this branch
                // whichever way the saved flag points.
                activity.zipCodeEditText.setEnabled(false);
                activity.zipCodeEditText.setAlpha(
                    activity.zipCodeEditText.isEnabled() ? 1.0f : 0.4f);

                if (activity.saved)
                {
                    activity.stateEditText.setText("");
                    activity.contactNumEditText.setText("");
                    activity.state = "";
                }
                else
                {
                    activity.stateEditText.setText(activity.state);
                }

                activity.zipCodeEditText.setText("");
            }
            else
            {
                activity.stateEditText.setVisibility(View.VISIBLE);
                activity.zipCodeEditText.setEnabled(true);
                activity.zipCodeEditText.setAlpha(activity.zipCodeEditText.isEnabled() ? 1.0f : 0.4f);

                // Here zip stays enabled and is cleared, together with state and phone, only when
                // the saved flag is set.
                if (activity.saved)
                {
                    activity.stateEditText.setText("");
                    activity.zipCodeEditText.setText("");
                    activity.contactNumEditText.setText("");
                    activity.state = "";
                }
                else
                {
                    activity.stateEditText.setText(activity.state);
                }
            }
        }

        // Limits depend only on whether the country is the US or Canada; the no-zip countries fall
        // to the general limits, so Ireland gets 20 phone and 10 zip characters.
        if (activity.country.equalsIgnoreCase("UNITED STATES") 
            || activity.country.equalsIgnoreCase("US"))
        {
            final InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            // setFilters replaces the whole filter array, so switching country swaps the old limit
            // rather than adding another.
            activity.contactNumEditText.setFilters(FilterArray);

            final InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(5);
            // A US zip uses the number keyboard and allows at most 5 characters.
            activity.zipCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.zipCodeEditText.setFilters(FilterArray2);
        }
        else if (activity.country.equalsIgnoreCase("CANADA") 
            || activity.country.equalsIgnoreCase("CA"))
        {
            final InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(10);
            activity.contactNumEditText.setFilters(FilterArray);

            final InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(6);
            // A Canadian zip uses the text keyboard and allows at most 6 characters, e.g. "K1A0B1"
            // with no space.
            activity.zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.zipCodeEditText.setFilters(FilterArray2);
        }
        else
        {
            final InputFilter[] FilterArray = new InputFilter[1];
            FilterArray[0] = new InputFilter.LengthFilter(20);
            activity.contactNumEditText.setFilters(FilterArray);
            final InputFilter[] FilterArray2 = new InputFilter[1];
            FilterArray2[0] = new InputFilter.LengthFilter(10);
            activity.zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.zipCodeEditText.setFilters(FilterArray2);
        }
        
        // This call runs after every branch, so it follows each selection, including one made
        // while the saved flag was set.
        CartMultipleAddressActivity.markSaved(activity);
    }
    
    /* (non-Javadoc)
     * @see android.widget.AdapterView.OnItemSelectedListener#onNothingSelected(android.widget.AdapterView)
     */
    public final void onNothingSelected(final AdapterView<?> parent)
    {
        
    }
}
