/*
 * OK-button handler for the promotion code alert. It closes the dialog and, only when the alert
 * was built with navigateToCart set, opens the cart with the activity's last entered code as
 * promotionCode.
 */
package com.lorvolin.activity;

import android.content.DialogInterface;
import android.content.Intent;

 final class PromotionCodeAlertOkListener implements DialogInterface.OnClickListener {
        PromotionCodeAlertOkListener(PromotionCodeAlertRunnable alert) {
            this.alert = alert;
        }
	
        @Override
        public final void onClick(DialogInterface dialog, int id) {
               dialog.dismiss();
               if(alert.navigateToCart){
            	   Intent intent = new Intent(alert.activity,
   						CartActivity.class);
   				    intent.putExtra("intentType", "PromotionCodeActivity");
   				    intent.putExtra("promotionCode", alert.activity.lastCode);
   				    alert.activity.startActivity(intent);
                }
        }
        /**
         * The alert whose navigateToCart flag and activity decide whether the cart opens and from
         * which screen.
         */
        final PromotionCodeAlertRunnable alert;
        
	}
