/*
 * Handles the apply-coupon tap on the promotion code screen. It reads and trims the typed code and
 * stores it on the activity. It then builds the coupon validation URL from the code, the cart id,
 * an optional email and an optional approval flag, and hands it to a new CouponService. An empty
 * code shows a toast instead.
 */
package com.lorvolin.activity;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.lorvolin.R;
import com.lorvolin.net.CouponService;

import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

final class CouponApplyClickListener implements View.OnClickListener {
        final PromotionCodeActivity activity;

        CouponApplyClickListener(PromotionCodeActivity activity) {
            this.activity = activity;
        }
	
        @Override
        public final void onClick(View view) {
        	// The code is kept on the activity as lastCode so later steps can reuse it, such as
        	// the alert that opens the cart with it as promotionCode.
        	activity.lastCode = activity.codeEditText.getText().toString().trim();
	        if(activity.lastCode != null && activity.lastCode.length()>0){
	        	activity.hideKeyboard();
	        	// The code and email go through Uri.encode, so spaces or an ampersand cannot split
	        	// the query, while cartId and userApproved are appended as they are.
	        	activity.validateCouponUrl = "https://www.shop.example/mobile/api/CartApi/SecuValidateCoupon?couponCode="+
			            Uri.encode(activity.lastCode)+
			            "&cartId="+activity.cartId;
	            if(activity.emailAddress != null){
	            	activity.validateCouponUrl = activity.validateCouponUrl+"&emailAddress="+Uri.encode(activity.emailAddress);
	            }
	            if(activity.userApproved != null)
	            	activity.validateCouponUrl = activity.validateCouponUrl+"&isUserGenericApproved="+activity.userApproved;
		        // The validation request is sent with an empty header list.
		        List<NameValuePair> headersList =  new LinkedList<NameValuePair>();
		        CouponService couponService = new CouponService(activity);
		        couponService.validateCoupon(activity.validateCouponUrl,headersList);
	        }else{
				 Toast.makeText(activity, R.string.enter_coupon_code, Toast.LENGTH_LONG).show();
			 }
				
        }
	}
