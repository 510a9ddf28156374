/*
 * Reacts to a contact-category choice on the contact form. It records the category key and label
 * on the activity, then fills the issue spinner with only that category's issues or turns the
 * issue spinner off. It also shows the state spinner and the international box only for the
 * "Business Customers" category. ContactSubmitClickListener later reads all of these spinners.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.adapter.IssueSpinnerAdapter;
import com.lorvolin.model.Industries;
import com.lorvolin.model.Issues;

import java.util.ArrayList;
import java.util.List;

final class ContactCategorySelectedListener implements AdapterView.OnItemSelectedListener
{
    final ContactUsActivity activity;

    ContactCategorySelectedListener( ContactUsActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onItemSelected( final AdapterView< ? > parent, View view, final int pos, final long id )
    {
        final Industries industry = ( Industries ) parent.getItemAtPosition( pos );

        // selectedValue holds the category key that issues are filtered by below, and pendingText
        // holds the label that the two text checks compare against.
        activity.selectedValue = industry.getKey();

        activity.pendingText = industry.getValue();

        // The label "Select Category" is the placeholder entry. Choosing it disables the issue
        // spinner and resets it to its first entry.
        if ( !activity.pendingText.equalsIgnoreCase( "Select Category" ) )
        {
            activity.issueSpinner.setEnabled( true );

            activity.issueSpinner.setAlpha( activity.issueSpinner.isEnabled() ? 1.0f : 0.4f );

            List< Issues > list = new ArrayList< Issues >();

            Issues issue = new Issues();

            issue.setCategoryId( "0" );

            issue.setKey( "0" );

            issue.setValue( "Select Issue" );

            list.add( issue );

            // The list always holds the placeholder, so its size is at least 1 and the branch
            // below always runs.
            list.addAll( activity.contactUs.getIssueList() );

            if ( list.size() > 0 )
            {
                final List< Issues > categoryIssues = new ArrayList< Issues >();

                Issues app = new Issues();

                app.setCategoryId( "0" );

                app.setKey( "0" );

                app.setValue( "Select Issue" );

                // categoryIssues starts with its own "Select Issue" placeholder with key "0",
                // which ContactSubmitClickListener rejects as "no issue chosen".
                categoryIssues.add( app );

                // Keep only the issues that belong to the selected category
                for ( final Issues i : list )
                {
                    // The comparison ignores case. For example, category key "3" keeps every issue
                    // whose category id is "3".
                    if ( activity.selectedValue.equalsIgnoreCase( i.getCategoryId() ) )
                    {
                        categoryIssues.add( i );
                    }
                }

                IssueSpinnerAdapter issuesAdapter = new IssueSpinnerAdapter( activity, categoryIssues );

                issuesAdapter.setDropDownViewResource( android.R.layout.simple_spinner_dropdown_item );

                // A new adapter replaces the old one, so issues from a previously chosen category
                // are dropped.
                activity.issueSpinner.setAdapter( issuesAdapter );
            }
        }

        else
        {
            activity.issueSpinner.setEnabled( false );

            activity.issueSpinner.setAlpha( activity.issueSpinner.isEnabled() ? 1.0f : 0.4f );

            activity.issueSpinner.setSelection( 0 );
        }

        if ( activity.pendingText.equalsIgnoreCase( "Business Customers" ) )
        {
            activity.stateSpinner.setVisibility( android.view.View.VISIBLE );

            activity.internationalCheckBox.setVisibility( android.view.View.VISIBLE );
        }

        else
        {
            // Leaving the business category also unchecks the international box and hides the
            // country spinner, so none of these stay set for other categories.
            activity.stateSpinner.setVisibility( android.view.View.GONE );

            activity.internationalCheckBox.setVisibility( android.view.View.GONE );

            activity.internationalCheckBox.setChecked( false );

            activity.countrySpinner.setVisibility( android.view.View.GONE );
        }
    }

    @Override
    public final void onNothingSelected( final AdapterView< ? > parent )
    {
    }
}
