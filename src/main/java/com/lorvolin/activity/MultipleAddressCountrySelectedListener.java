/*
 * Reacts to a country choice on MultipleAddressActivity by storing the country key on the activity
 * and reshaping the state, zip and phone fields to fit it. Keys are matched by full name or
 * two-letter code, ignoring case, in three groups. US and Canada hide the free-text state field
 * and fetch lookup data through StatesService; a fixed list of countries disables the zip field;
 * all others show the state field and keep zip enabled. The activity's loaded flag tells the first
 * selection, which keeps the preset selectedState, apart from later ones, which clear the
 * dependent fields.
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

/**
 * Listener for the country selected event in the address activity
 */
final class MultipleAddressCountrySelectedListener implements AdapterView.OnItemSelectedListener
{
    /**
     * Pointer to the parent activity
     */
    final MultipleAddressActivity activity;
    
    /**
     * Constructor for the listener
     * 
     * @param activity
     *            Pointer to the parent activity
     */
    MultipleAddressCountrySelectedListener(MultipleAddressActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handler for the country selected event
     */
    public final void onItemSelected(
        AdapterView<?> parent,
        View view,
        int position,
        long id
    )
    {
        Countries countries = (Countries)parent.getItemAtPosition(position);
        // MultipleAddressSaveClickListener reads activity.country to decide whether the state
        // comes from the spinner as StateUS or StateCanada.
        activity.country = countries.getKey();
        
        if (
            activity.country.equalsIgnoreCase("UNITED STATES") ||
            activity.country.equalsIgnoreCase("CANADA") ||
            activity.country.equalsIgnoreCase("US") ||
            activity.country.equalsIgnoreCase("CA")
        )
        {
            // Hiding the state text field makes MultipleAddressSaveClickListener take the state
            // from stateSpinner, since its checks test this visibility.
            activity.shippingUrl = "https://www.shop.example/mobile/api/UtilsApi/SecuLookupData"+"?screen=cart";
            activity.stateEditText.setVisibility(View.GONE);
            activity.zipCodeEditText.setEnabled(true);
            // The alpha follows the enabled flag just set: 1.0 when enabled and 0.4 when disabled,
            // so the field looks dimmed exactly when it cannot be edited.
            activity.zipCodeEditText.setAlpha(activity.zipCodeEditText.isEnabled() ? 1.0f : 0.4f);

            List<NameValuePair> params = new LinkedList<NameValuePair>();

            // A new StatesService is created on every US or Canada selection, so switching between
            // the two requests the lookup data again.
            StatesService stateService = new StatesService(activity);
            stateService.getStates(activity.shippingUrl, params);

            // On the first call loaded is false, so the selectedState already on the activity is
            // written to the state field. On any later selection the zip, phone and selected state
            // are reset because they may not fit the new country.
            if (activity.loaded)
            {
                activity.zipCodeEditText.setText("");
                activity.contactNumberEditText.setText("");
                activity.selectedState = "";
            }
            else
            {
                activity.stateEditText.setText(activity.selectedState);
            }
        }
        else if (
            activity.country.equalsIgnoreCase("COLOMBIA") ||
            activity.country.equalsIgnoreCase("COSTA RICA") ||
            activity.country.equalsIgnoreCase("PANAMA") ||
            activity.country.equalsIgnoreCase("URUGUAY") ||
            activity.country.equalsIgnoreCase("VENEZUELA") ||
            activity.country.equalsIgnoreCase("IRELAND") ||
            activity.country.equalsIgnoreCase("CO") ||
            activity.country.equalsIgnoreCase("CR") ||
            activity.country.equalsIgnoreCase("PA") ||
            activity.country.equalsIgnoreCase("UY") ||
            activity.country.equalsIgnoreCase("VE")  ||
            activity.country.equalsIgnoreCase("IE")
        )
        {
            activity.stateEditText.setVisibility(View.VISIBLE);
            // Countries in this group get no postal code, so the field is disabled, and it is
            // emptied below whether or not this is the first selection.
            activity.zipCodeEditText.setEnabled(false);
            activity.zipCodeEditText.setAlpha(activity.zipCodeEditText.isEnabled() ? 1.0f : 0.4f);

            if (activity.loaded)
            {
                activity.stateEditText.setText("");
                activity.contactNumberEditText.setText("");
                activity.selectedState = "";
            }
            else
            {
                activity.stateEditText.setText(activity.selectedState);
            }

            activity.zipCodeEditText.setText("");
        }
        else
        {
            activity.stateEditText.setVisibility(View.VISIBLE);
            activity.zipCodeEditText.setEnabled(true);
            activity.zipCodeEditText.setAlpha(activity.zipCodeEditText.isEnabled() ? 1.0f : 0.4f);

            if (activity.loaded)
            {
                // Here the state and zip text fields are also cleared on a later change, since
                // both stay visible and editable for these countries.
                activity.stateEditText.setText("");
                activity.zipCodeEditText.setText("");
                activity.contactNumberEditText.setText("");
                activity.selectedState = "";
            }
            else
            {
                activity.stateEditText.setText(activity.selectedState);
            }
        }
        // Length limits are set in a separate pass. US allows 10 phone characters and a numeric
        // zip of up to 5; Canada allows 10 and a text zip of up to 6; any other country allows 20
        // and 10. For example, switching from US to CA changes the zip keyboard from numeric to
        // text and allows a sixth character.
        if (
            activity.country.equalsIgnoreCase("UNITED STATES") ||
            activity.country.equalsIgnoreCase("US")
        )
        {
            InputFilter[] contactNumberFilter = {new InputFilter.LengthFilter(10)};
            activity.contactNumberEditText.setFilters(contactNumberFilter);

            InputFilter[] zipFilter = {new InputFilter.LengthFilter(5)};
            activity.zipCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            activity.zipCodeEditText.setFilters(zipFilter);
        }
        else if (
            activity.country.equalsIgnoreCase("CANADA") ||
            activity.country.equalsIgnoreCase("CA")
        )
        {
            InputFilter[] contactNumberFilter = {new InputFilter.LengthFilter(10)};
            activity.contactNumberEditText.setFilters(contactNumberFilter);

            InputFilter[] zipFilter = {new InputFilter.LengthFilter(6)};
            activity.zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.zipCodeEditText.setFilters(zipFilter);
        }
        else
        {
            InputFilter[] contactNumberFilter = {new InputFilter.LengthFilter(20)};
            activity.contactNumberEditText.setFilters(contactNumberFilter);

            InputFilter[] zipFilter = {new InputFilter.LengthFilter(10)};
            activity.zipCodeEditText.setInputType(InputType.TYPE_CLASS_TEXT);
            activity.zipCodeEditText.setFilters(zipFilter);
        }

        // Set last, so from here on every selection counts as a change and clears the dependent
        // fields in the branches above.
        activity.loaded = true;
    }

    /**
     * Handler for the nothing selected event
     */
    public final void onNothingSelected(
        AdapterView<?> parent
    )
    {

    }
}
