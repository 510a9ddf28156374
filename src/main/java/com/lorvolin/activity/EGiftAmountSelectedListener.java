/*
 * Records the chosen e-gift amount on the activity. EGiftSubmitClickListener sends the key as the
 * card or product id and the value as the amount.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.AccountTypes;

final class EGiftAmountSelectedListener implements AdapterView.OnItemSelectedListener
{
    final CreateEGiftCardActivity activity;

    EGiftAmountSelectedListener( CreateEGiftCardActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onItemSelected( final AdapterView< ? > parent, final View view, final int pos, final long id )
    {
        final AccountTypes amount = ( AccountTypes ) parent.getItemAtPosition( pos );

        activity.amountValue = amount.getValue();

        activity.amountKey = amount.getKey();
    }

    /**
     * With nothing selected, the key and value from the last choice stay in place.
     */
    @Override
    public final void onNothingSelected( final AdapterView< ? > parent )
    {
    }
}
