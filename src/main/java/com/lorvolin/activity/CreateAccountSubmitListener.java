/*
 * Validates the create-account form when submit is pressed and, if every check passes, posts a
 * registration request. Email and password values are kept on the activity rather than in locals,
 * where LoginOkClickListener later reads them to sign in. Checks run in order, each failure shows
 * a long toast, and only the first failure is shown. On success, a Register with personal info and
 * empty company info goes to JSON, which is sent as "jsonRequest" through
 * AccountService.postCreateAccountData.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorvolin.R;
import com.lorvolin.model.CompanyInfo;
import com.lorvolin.model.PersonalInfo;
import com.lorvolin.model.Register;
import com.lorvolin.net.AccountService;
import com.lorvolin.util.InputValidator;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class CreateAccountSubmitListener implements View.OnClickListener
{
    final CreateAccountActivity activity;

    CreateAccountSubmitListener( CreateAccountActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View view )
    {
        // The email fields are trimmed but the passwords are not, so leading and trailing spaces
        // count as part of the password.
        activity.emailAddress = activity.emailEditText.getText().toString().trim();

        activity.confirmEmail = activity.confirmEmailEditText.getText().toString().trim();

        activity.password = activity.passwordEditText.getText().toString();

        activity.confirmPassword = activity.confirmPasswordEditText.getText().toString();

        if ( activity.emailAddress.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.email_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( !InputValidator.isValidEmail( activity.emailAddress ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.valid_email_id, Toast.LENGTH_LONG ).show();
        }

        else if ( activity.confirmEmail.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.confirm_email_id, Toast.LENGTH_LONG ).show();
        }

        else if ( !activity.confirmEmail.equalsIgnoreCase( activity.emailAddress ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.email_match, Toast.LENGTH_LONG ).show();
        }

        else if ( activity.password.length() == 0 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.password_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( activity.password.length() < 6 )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.password_validation, Toast.LENGTH_LONG ).show();
        }

        else if(  activity.confirmPassword.length() == 0 )
        {
            // The second password entry must match the first.
            Toast.makeText( activity.getApplicationContext(), R.string.confirm_password_validation, Toast.LENGTH_LONG ).show();
        }

        else if ( !activity.confirmPassword.equals( activity.password ) )
        {
            Toast.makeText( activity.getApplicationContext(), R.string.password_match, Toast.LENGTH_LONG ).show();
        }

        else
        {
            activity.hideKeyboard();

            List< NameValuePair > requestParams = new LinkedList< NameValuePair >();

            activity.lookupUrl = "https://www.shop.example/mobile/api/AccountApi/SecuRegister";

            // Only a personal account is built here. The company fields are filled with 0 and
            // empty strings, not taken from the form.
            CompanyInfo companyInfo = new CompanyInfo();

            companyInfo.setCompanyCustTypeId( 0 );

            companyInfo.setCompanyName( "" );

            companyInfo.setIndustryId( "" );

            companyInfo.setNumberEmpId( "" );

            PersonalInfo personalInfo = new PersonalInfo();

            personalInfo.setEmailId( activity.emailAddress );

            personalInfo.setConfirmEmailId( activity.confirmEmail );

            personalInfo.setPassword( activity.password );

            personalInfo.setConfirmPassword( activity.confirmPassword );

            Register register = new Register();

            // pendingMessage holds the account type key set by AccountTypeSelectedListener, or "0"
            // when no type was available or selected.
            register.setCustomerTypeId( activity.pendingMessage );

            register.setPersonalInfo( personalInfo );

            register.setCompanyInfo( companyInfo );

            String request = new Gson().toJson( register );

            requestParams.add( new BasicNameValuePair( "jsonRequest", request ) );

            final AccountService accountService = new AccountService( activity );

            accountService.postCreateAccountData( activity.lookupUrl, requestParams );
        }
    }
}
