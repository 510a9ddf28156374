/*
 * Keeps the e-gift message's character counter up to date as the user types. It shows the current
 * count against 500.
 */
package com.lorvolin.activity;

import android.text.Editable;
import android.text.TextWatcher;

final class CharCountWatcher implements TextWatcher
{
    final CreateEGiftCardActivity activity;

    CharCountWatcher( CreateEGiftCardActivity parent )
    {
        activity = parent;
    }

    @Override
    public final void afterTextChanged( final Editable s )
    {
        // This reads the edit text directly rather than the Editable it is given. For example, a
        // 42-character message shows "42/500". The 500 is only displayed and is not enforced here.
        int length = activity.messageEditText.getText().toString().length();

        activity.limitTextView.setText( length + "/500" );
    }

    @Override
    public final void beforeTextChanged( final CharSequence s, final int start, final int count, final int after )
    {
    }

    @Override
    public final void onTextChanged( final CharSequence s, final int start, final int before, final int count )
    {
    }
}
