package com.lorvolin.activity;

import android.widget.CompoundButton;

final class BusinessCustomerCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    final ContactUsActivity activity;

    BusinessCustomerCheckedListener( ContactUsActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onCheckedChanged( CompoundButton buttonView, final boolean isChecked )
    {
        if ( isChecked )
        {
            activity.countrySpinner.setVisibility( android.view.View.VISIBLE );

            // Resetting to the first entry before disabling means a disabled state spinner never
            // keeps an earlier choice.
            activity.stateSpinner.setSelection( 0 );

            activity.stateSpinner.setEnabled( false );

            // isEnabled() was just set, so this always gives 0.4 here and 1.0 in the other branch.
            activity.stateSpinner.setAlpha( activity.stateSpinner.isEnabled() ? 1.0f : 0.4f );
        }

        else
        {
            activity.countrySpinner.setVisibility( android.view.View.GONE );

            // Resetting the hidden country spinner means it shows its first entry again if the box
            // is checked later.
            activity.countrySpinner.setSelection( 0 );

            activity.stateSpinner.setEnabled( true );

            activity.stateSpinner.setAlpha( activity.stateSpinner.isEnabled() ? 1.0f : 0.4f );
        }
    }
}
