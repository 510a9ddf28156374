/*
 * Turns the account-type spinner's selection into the customer type id stored in the
 * create-account screen's pendingMessage. CreateAccountSubmitListener later sends that value as
 * the customer type id, and "0" stands for no type.
 */
package com.lorvolin.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvolin.model.AccountTypes;

final class AccountTypeSelectedListener implements AdapterView.OnItemSelectedListener
{
    final CreateAccountActivity activity;

    AccountTypeSelectedListener( CreateAccountActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void onItemSelected( final AdapterView< ? > parent, final View view, final int pos, final long id )
    {
        // The spinner position indexes the static accountTypes list, so the spinner must list the
        // types in the same order. With no list, or an empty one, the fallback "0" is used.
        if ( CreateAccountActivity.accountTypes != null && CreateAccountActivity.accountTypes.size() > 0 )
        {
            activity.pendingMessage = ( ( AccountTypes ) CreateAccountActivity.accountTypes.get( pos ) ).getKey().toString();
        }

        else
        {
            activity.pendingMessage = "0";
        }
    }

    @Override
    public final void onNothingSelected( final AdapterView< ? > parent )
    {
        activity.pendingMessage = "0";
    }
}
