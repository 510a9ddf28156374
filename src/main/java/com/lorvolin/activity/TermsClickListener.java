/*
 * Opens the e-gift terms and conditions screen from the e-gift card screen, passing no data.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class TermsClickListener implements View.OnClickListener
{
    /**
     * The e-gift card screen that owns the click and starts the terms screen.
     */
    final CreateEGiftCardActivity activity;

    TermsClickListener( CreateEGiftCardActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onClick( final View v )
    {
        final Intent nextActivityIntent = new Intent( activity, EGiftTermsConditionActivity.class );

        activity.startActivity( nextActivityIntent );
    }
}
