/*
 * Opens the call screen from the order confirmation screen, passing no data.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class CallClickListener implements View.OnClickListener
{
    /**
     * The confirmation screen that owns the click and starts the next screen.
     */
    final ConfirmOrderActivity activity;

    CallClickListener( ConfirmOrderActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View view )
    {
        final Intent nextActivityIntent = new Intent( activity, CallActivity.class );

        activity.startActivity( nextActivityIntent );
    }
}
