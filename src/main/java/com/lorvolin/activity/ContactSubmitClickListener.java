/*
 * Validates the contact form when submit is pressed and, if every check passes, posts it. The
 * checks run in a fixed order, and only the first failure is shown as a long toast; nothing is
 * sent in that case. On success, the fields go into a Contact, which Gson turns into JSON. The
 * JSON is sent as the form parameter "jsonRequest" through ContactUsService.postContactUsData to
 * the URL stored in the activity's apiUrl.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.Contact;
import com.lorvolin.model.Countries;
import com.lorvolin.model.Industries;
import com.lorvolin.model.Issues;
import com.lorvolin.model.StateUS;
import com.lorvolin.net.ContactUsService;
import com.lorvolin.util.InputValidator;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class ContactSubmitClickListener implements View.OnClickListener
{
    final ContactUsActivity activity;

    ContactSubmitClickListener( ContactUsActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View view )
    {
        String contactName     = activity.nameEditText.getText().toString().trim();
        String emailAddress    = activity.emailEditText.getText().toString().trim();
        String confirmEmail    = activity.reEnterEmailEditText.getText().toString().trim();
        String phoneNumber     = activity.contactNumberEditText.getText().toString().trim();
        String orderNumber     = activity.relatedOrderEditText.getText().toString().trim();
        // The four spinner casts run before any check, hidden spinners included, so each spinner's
        // adapter must hold these model types.
        String state           = ( ( StateUS ) activity.stateSpinner.getSelectedItem() ).getKey();
        boolean international  = activity.internationalCheckBox.isChecked();
        String country         = ( ( Countries ) activity.countrySpinner.getSelectedItem() ).getKey();
        String category        = ( ( Industries ) activity.categorySpinner.getSelectedItem() ).getKey();
        String issue           = ( ( Issues ) activity.issueSpinner.getSelectedItem() ).getKey();
        String needs           = activity.needsEditText.getText().toString().trim();

        // An empty name gets its own message before the pattern check from
        // InputValidator.isValidName.
        if ( contactName.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.name_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( !InputValidator.isValidName( contactName ) )
        {
            Toast.makeText( activity.getApplicationContext(), activity.getString( R.string.validate_fields ) + " " + activity.getString( R.string.contact_name ), Toast.LENGTH_LONG ).show();
        }

        else if ( emailAddress.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.email_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( !InputValidator.isValidEmail( emailAddress ) )
        {
            Toast.makeText( activity.getApplicationContext(), activity.getString( R.string.valid_email_id ), Toast.LENGTH_LONG ).show();
        }

        else if ( confirmEmail.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.confirm_email_id, Toast.LENGTH_LONG ).show();
        }

        else if ( !confirmEmail.equalsIgnoreCase( emailAddress ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.email_match, Toast.LENGTH_LONG ).show();
        }

        else if ( activity.stateSpinner.getVisibility() == android.view.View.VISIBLE && activity.stateSpinner.isEnabled() && state.equalsIgnoreCase( "Select State" ) )
        {
            // A state is required only while its spinner is visible and enabled; key "Select State"
            // is the placeholder.
            Toast.makeText( activity.getApplicationContext(), R.string.select_state, Toast.LENGTH_LONG ).show();
        }

        else if ( activity.countrySpinner.getVisibility() == android.view.View.VISIBLE && activity.countrySpinner.isEnabled() && country.equalsIgnoreCase( "0" ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.select_country_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( category.equalsIgnoreCase( "0" ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.select_category_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( issue.equalsIgnoreCase( "0" ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.select_issue_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( needs.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.needs_validation, Toast.LENGTH_LONG ).show();
        }

        else
        {
            // The keyboard is hidden only once the form has passed every check, just before
            // sending.
            activity.hideKeyboard();

            List< NameValuePair > requestParams = new LinkedList< NameValuePair >();

            activity.apiUrl = "https://www.shop.example/mobile/api/homeapi/SecuContactUs";

            Contact  contactUs = new Contact();

            contactUs.setContactName( contactName );

            contactUs.setEmail( emailAddress );

            contactUs.setConfirmEmail( confirmEmail );

            contactUs.setPhone( phoneNumber );

            contactUs.setRelatedOrder( orderNumber );

            // Values from hidden or disabled controls are sent as "" or false rather than whatever
            // the control still holds.
            if ( activity.stateSpinner.getVisibility() == android.view.View.VISIBLE && activity.stateSpinner.isEnabled() )
            {
                contactUs.setState( state );
            }

            else
            {
                contactUs.setState( "" );
            }

            if ( activity.internationalCheckBox.getVisibility() == android.view.View.VISIBLE )
            {
                contactUs.setInternational( international );
            }

            else
            {
                contactUs.setInternational( false );
            }

            if ( activity.countrySpinner.getVisibility() == android.view.View.VISIBLE && activity.countrySpinner.isEnabled() )
            {
                contactUs.setCountry( country );
            }

            else
            {
                contactUs.setCountry( "" );
            }

            contactUs.setCategoryCode( category );

            contactUs.setIssueCode( issue );

            contactUs.setMessage( needs );

            String request = new Gson().toJson( contactUs );

            // The whole Contact travels as one JSON string under the single parameter
            // "jsonRequest".
            requestParams.add( new BasicNameValuePair( "jsonRequest", request ) );

            final ContactUsService contactUsService = new ContactUsService( activity );

            contactUsService.postContactUsData( activity.apiUrl, requestParams );
        }
    }
}
