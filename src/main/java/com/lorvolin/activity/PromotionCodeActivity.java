/*
 * Lets the user apply or remove a cart promotion code and shows the result of the coupon check.
 * onCreate reads the cart id, email and approval values from preferences. When the promotionCode
 * extra holds a code other than the "none" string, it locks the field and swaps the apply button
 * for the remove button. The two buttons use CouponApplyClickListener and
 * PromotionCodeContinueListener, both given this activity, and coupon replies return to onSuccess
 * with code 1030. Alerts go through showAlert, which runs PromotionCodeAlertRunnable on the UI
 * thread.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.Coupon;
import com.lorvolin.model.PromotionCode;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

public class PromotionCodeActivity extends BaseActivity {

	/**
	 * Fields the click listeners can reach through this activity; onCreate fills cartId,
	 * emailAddress and userApproved from preferences, while validateCouponUrl and lastCode are not
	 * set in this class.
	 */
	String validateCouponUrl, cartId, emailAddress, lastCode, userApproved;
	EditText codeEditText;
	private Button applyButton, removeButton;
	private TextView messageView;
	/**
	 * Code passed in by the caller; inside onSuccess a local variable of the same name hides it.
	 */
	private String promotionCode;
	public static final String LOG_TAG = "com.lorvolin.Lorvolin:" + PromotionCodeActivity.class.getSimpleName();
	
	@Override
    final public void onSuccess(OperationalResult result) {
        super.onSuccess(result);
        if(isFinishing())
            return;
        switch (result.getResultCode()) {
        case 1030:
            PromotionCode promotionCode = (PromotionCode) result.getBundle().getSerializable("RESULTCODEBEAN");
            if (promotionCode != null) {
            	if (promotionCode.getMessage() != null) {
            		showAlert("Alert", getString(R.string.webservice_down), false);
            	}
            	else if(promotionCode.getErrorMessage() != null){
            		// An error is shown both inline in messageView and in an alert.
            		String message = promotionCode.getErrorMessage();
            		messageView.setText(message);
                	messageView.setVisibility(View.VISIBLE);
            		showAlert("Alert", message, false);
            	}
            	else{
            		Coupon coupon = promotionCode.getCoupon();
            		if(coupon != null){
		            	String isCouponValid = coupon.getIsCouponValid();
		            	String couponDisplayMessage = coupon.getCouponDisplayMessage();
		            	// isCouponValid is a string compared case-insensitively, so "TRUE" and
		            	// "true" both count; the two branches differ only in the status flag
		            	// passed to showAlert.
		            	if(isCouponValid.equalsIgnoreCase("true"))
		            	{
		            		messageView.setVisibility(View.VISIBLE);
		            		messageView.setText(couponDisplayMessage);
		            		showAlert("Alert", couponDisplayMessage, true);
		                	
		            	}
		            	else{
		            		messageView.setVisibility(View.VISIBLE);
		            		messageView.setText(couponDisplayMessage);
		            		showAlert("Alert", couponDisplayMessage, false);
		            	}
            		}else{
            			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            		}
            	}
            } else {
                Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
            }
            break;
		}
	}
	
    /** Drops the stored coupon, so that the cart opens without it. */
    static void clearPromotionCode() {
        PreferenceStore.removePreference(PreferenceStore.getCartPreferences(), "couponCode");
    }

    @Override
    public final void showAlert(String title, String message, boolean status){
		// A finishing activity gets no alert; otherwise the runnable is run on the UI thread, so
		// showAlert can be called from any thread.
		if(!isFinishing()){
			this.runOnUiThread(new PromotionCodeAlertRunnable(this, status, message, title));            
		}
	}

	View.OnClickListener applyClickListener = new CouponApplyClickListener(this);
    
    View.OnClickListener removeClickListener = new PromotionCodeContinueListener(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LayoutInflater inflater = getLayoutInflater();
		View view = inflater.inflate(R.layout.activity_promotion_code, null);
		initDrawerContent(R.layout.activity_promotion_code, view);
		Logger.logDebug(LOG_TAG, "onCreate");
		
		codeEditText = (EditText)findViewById(R.id.codeET);
		messageView = (TextView)findViewById(R.id.messageTV);
		applyButton = (Button)findViewById(R.id.applyCodeBtn);
		removeButton = (Button)findViewById(R.id.removeCodeBtn);
		cartId = PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId");
		emailAddress = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "emailId");
		userApproved = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userApproved");
		Intent intent = getIntent();
		if(intent != null)
		{
			promotionCode = intent.getStringExtra("promotionCode");
		}else{
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
		// A missing or empty code shows the no-data toast, and the "none" string leaves the field
		// editable with the apply button showing.
		if(promotionCode != null && promotionCode.length() > 0){
			if(!promotionCode.equalsIgnoreCase(getString(R.string.none))){
				codeEditText.setText(promotionCode);
				// An already applied code is locked, so only removal is offered.
				codeEditText.setEnabled(false);
				applyButton.setVisibility(View.GONE);
				removeButton.setVisibility(View.VISIBLE);
			}
		}else{
			Toast.makeText(this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
		}
		// Both listeners are attached in every case, whichever button is visible.
		applyButton.setOnClickListener(applyClickListener);
		removeButton.setOnClickListener(removeClickListener);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
	}
}
