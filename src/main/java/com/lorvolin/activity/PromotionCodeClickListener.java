package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

/** Handles click events for the promotion options button. */
final class PromotionCodeClickListener implements View.OnClickListener
{
    final CartActivity activity;

    /** 
     * Constructor.
     * @param activity Activity that invoked this.
     */
    PromotionCodeClickListener(final CartActivity activity)
    {
        this.activity = activity;
    }
    
    /* (non-Javadoc)
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    public final void onClick(final View v)
    {
        // The current button text, trimmed, is passed as the existing code. startActivity is used,
        // so no result comes back to the cart.
        final Intent promotionIntent = new Intent(activity, PromotionCodeActivity.class);
        promotionIntent.putExtra(
            "promotionCode",
            activity.promotionButton.getText().toString().trim());
        activity.startActivity(promotionIntent);
    }
}
