package com.lorvolin.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Editor action handler for the EGiftCard activity
 */
final class ApplyEGiftCardEditorListener implements TextView.OnEditorActionListener
{
    /**
     * Pointer to the activity
     */
    final ApplyEGiftCardActivity activity;

    /**
     * Constructor
     * 
     * @param activity
     *            Pointer to the activity
     */
    ApplyEGiftCardEditorListener(ApplyEGiftCardActivity activity)
    {
        this.activity = activity;
    }

    /**
     * Handler for the done action event
     */
    public final boolean onEditorAction(
        TextView v,
        int actionId,
        KeyEvent event
    )
    {
        boolean handled = false;
        // Only the Done action hides the keyboard; every other action id passes straight through
        // to the return.
        if (actionId == EditorInfo.IME_ACTION_DONE)
        {
            activity.hideKeyboard();
            handled = false;
        }
        // The result is false on every path, Done included, so the default editor handling still
        // runs after the keyboard is hidden.
        return handled;
    }
}
