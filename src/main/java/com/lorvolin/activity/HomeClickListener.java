/*
 * Opens the home screen from the order confirmation screen.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class HomeClickListener implements View.OnClickListener
{
    final ConfirmOrderActivity activity;

    HomeClickListener( ConfirmOrderActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View view )
    {
        final Intent nextActivityIntent = new Intent( activity, HomeActivity.class );

        // The extra intentType carries the value "confirmOrderActivity" to the home screen.
        nextActivityIntent.putExtra( "intentType", "confirmOrderActivity" );

        activity.startActivity( nextActivityIntent );
    }
}
