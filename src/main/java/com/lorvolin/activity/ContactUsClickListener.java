/*
 * Opens the contact form from the order confirmation screen, passing no data.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class ContactUsClickListener implements View.OnClickListener
{
    /**
     * The confirmation screen that owns the click and starts the contact form.
     */
    final ConfirmOrderActivity activity;

    ContactUsClickListener( ConfirmOrderActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View view )
    {
        final Intent nextActivityIntent = new Intent( activity, ContactUsActivity.class );

        activity.startActivity( nextActivityIntent );
    }
}
