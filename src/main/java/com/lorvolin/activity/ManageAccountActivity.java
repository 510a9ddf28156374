/*
 * Account menu screen. onCreate inflates the layout into the drawer, shows the security-questions
 * button only when a config flag says so, and attaches the three button listeners. The listeners'
 * requests come back through onSuccess. A security-question lookup result is forwarded to
 * ManageSecurityQuestionsActivity. Any other result code is ignored.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.SecurityQuestionsLookupData;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

//-----------------------------------------------------------------------------
/**
 * Account screen with entries for addresses, security questions and password.
 * 
 */
public class ManageAccountActivity extends BaseActivity {
	/** Log tag */
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ ManageAccountActivity.class.getSimpleName();
	private Button manageAddressButton;
	private Button manageSecurityQuestionsButton;
    private Button changePasswordButton;
    
    // Click listeners
    View.OnClickListener addressClickListener = new ManageAccountAddressClickListener(this);
    
    /**
     * The listeners are created at field initialisation with this activity and attached in
     * onCreate, once the buttons have been found.
     */
    View.OnClickListener securityQuestionsClickListener = new ManageAccountSecurityQuestionsClickListener(this);
    
    View.OnClickListener passwordClickListener = new ManageAccountChangePasswordClickListener(this);

	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		
		// super.onSuccess runs first. The navigation below is skipped if the activity is
		// finishing, so no screen is started from a closing activity.
		if (isFinishing())
			return;
		
		switch (result.getResultCode()) {
		// Security-question lookup result. A non-null message means the service failed. Otherwise
		// the whole lookup object is passed as a serializable extra to the next screen.
		case 1047:
			final SecurityQuestionsLookupData securityQuestionsLookupData = 
				(SecurityQuestionsLookupData) result.getBundle().getSerializable(
						"RESULTCODEBEAN");
			if (securityQuestionsLookupData != null) {
				if (securityQuestionsLookupData.getMessage() != null) {
					showAlert("Alert", getString(R.string.webservice_down), false);
				} else {
					Intent Itemp = new Intent(ManageAccountActivity.this, ManageSecurityQuestionsActivity.class);
                    Itemp.putExtra("securityQuestionObject", securityQuestionsLookupData);
                    startActivity(Itemp);
				}
			} else {
				// A missing bean shows the generic no-data toast instead of opening the next
				// screen.
				Toast.makeText(ManageAccountActivity.this, R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;

		}

	}
	
	//Life Cycle methods
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View contentView = getLayoutInflater().inflate(R.layout.activity_manage_account, null);
        initDrawerContent(R.layout.activity_manage_account, contentView);

        Logger.logDebug(logTag, "onCreate");
        
        // Reference views
        manageAddressButton = (Button) findViewById(R.id.manageAddressBtn);
        manageSecurityQuestionsButton = (Button) findViewById(R.id.manageSecurityQuesBtn);
        changePasswordButton = (Button) findViewById(R.id.changePasswordBtn);
        
        // Enable security question option
        String displaySecurityQuestion = PreferenceStore.getString(PreferenceStore.getConfigPreferences(),
        		"securityQuestion");
        // Only a value equal to "true" after trimming and ignoring case shows the button, so "
        // TRUE " works. Null or any other value hides it with GONE, which also removes its space
        // from the layout.
        if (displaySecurityQuestion != null && displaySecurityQuestion.trim().equalsIgnoreCase("true")) {
        	manageSecurityQuestionsButton.setVisibility(View.VISIBLE);
        } else {
        	manageSecurityQuestionsButton.setVisibility(View.GONE);
        }
        
        // Listeners
        manageAddressButton.setOnClickListener(addressClickListener);
        manageSecurityQuestionsButton.setOnClickListener(securityQuestionsClickListener);
        changePasswordButton.setOnClickListener(passwordClickListener);
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Start Google Analytics session
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Stop Google Analytics session
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

}
