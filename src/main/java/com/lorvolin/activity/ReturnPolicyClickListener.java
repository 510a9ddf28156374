/*
 * Opens the return policy screen from the order confirmation screen, passing no data.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class ReturnPolicyClickListener implements View.OnClickListener
{
    /**
     * The confirmation screen that owns the click and starts the policy screen.
     */
    final ConfirmOrderActivity activity;

    ReturnPolicyClickListener( ConfirmOrderActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View v )
    {
        final Intent nextActivityIntent = new Intent( activity, ReturnPolicyActivity.class );

        // Launch next activity
        activity.startActivity( nextActivityIntent );
    }
}
