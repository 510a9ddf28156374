/*
 * Continue-without-code handler: it clears the stored promotion code through
 * PromotionCodeActivity, then opens the cart with an empty promotionCode extra, marked as coming
 * from PromotionCodeActivity.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.view.View;

final class PromotionCodeContinueListener implements View.OnClickListener {
        final PromotionCodeActivity activity;

        PromotionCodeContinueListener(PromotionCodeActivity activity) {
            this.activity= activity;
        }
	
        @Override
        public final void onClick(View view) {
        	PromotionCodeActivity.clearPromotionCode();
    		Intent intent = new Intent(activity,
					CartActivity.class);
			intent.putExtra("intentType", "PromotionCodeActivity");
			intent.putExtra("promotionCode", "");
		    activity.startActivity(intent);
        }
	}
