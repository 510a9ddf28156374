/*
 * Shows a registration form and handles the web service responses that arrive in onSuccess,
 * choosing the handling by each result's code. onCreate reads the navigation extras from the
 * launching intent and requests the account-type lookup. The lookup response fills the static
 * accountTypes list and the spinner. An account-creation response shows a success or error alert.
 * A sign-in response saves the user's details to the login preferences and opens the screen named
 * by the "intentType" extra, clearing the task. Clicks and spinner selections are handled by
 * separate listener classes built with this activity, and alerts are posted to the UI thread and
 * skipped once the activity is finishing.
 */
package com.lorvolin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.analytics.tracking.android.EasyTracker;
import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.AccountTypes;
import com.lorvolin.model.CreateAccountLookupData;
import com.lorvolin.model.CreateAccountResponse;
import com.lorvolin.model.SignIn;
import com.lorvolin.net.AccountService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Activity to display create account screen
 */
public class CreateAccountActivity extends BaseActivity {

    /**
     * Log tag made from the app prefix and the class's simple name, used by the debug log in
     * onCreate.
     */
    public static final String TAG10 = "com.lorvolin.Lorvolin:" + CreateAccountActivity.class.getSimpleName();
    /*********Creating instances for the views in the screen*************/
    EditText emailEditText, confirmEmailEditText, passwordEditText, confirmPasswordEditText;
    private Spinner accountSpinner;
    private Button registerButton;

    /**********Declaring variables*****************/
    String emailAddress, password = "", confirmEmail = "", lookupUrl, confirmPassword = "", pendingMessage = "";
    /**
     * Navigation context copied from the launching intent in onCreate and forwarded after a
     * successful sign-in; productId starts as an empty string but is overwritten with whatever the
     * intent holds, which is null when the extra is absent.
     */
    private String productId = "", callingActivity, shippingCountryCode, shippingMethodId, shippingZipCode, promotionCode;
    /**
     * Checked only after every named caller has failed to match; when true, a successful sign-in
     * opens the customer review screen.
     */
    private boolean reviewFlag = false;
    /**
     * Static, so the list is shared by all instances of this activity and outlives any one of
     * them; it is replaced with a fresh copy each time a non-empty lookup response arrives.
     */
    static List<AccountTypes> accountTypes;

    /**
     * Result from the web service
     * Success : Response from the web service goes to this callback method.
     * The result code tells which web service the response belongs to.
     */
    @Override
    public final void onSuccess(OperationalResult result) {
        // Base handling always runs first; everything below is skipped once the activity is
        // finishing, so no dialog or navigation starts from a closing screen.
        super.onSuccess(result);
        if (!isFinishing()) {
            switch (result.getResultCode()) {
                case 1011: //Displays account types in the drop down
                    // Each response bean sits in the result bundle under the "RESULTCODEBEAN" key
                    // and is cast to the type that matches the result code.
                    CreateAccountLookupData bean = (CreateAccountLookupData) result.getBundle().getSerializable("RESULTCODEBEAN");
                        if (bean != null) {
                            // A non-null message marks a service failure and wins over any account
                            // types in the same bean.
                            if (bean.getMessage() != null) {
                                showAlert("Alert", getString(R.string.webservice_down), false);
                            } else if (bean.getAccountTypes() != null && bean.getAccountTypes().size() > 0) {
                                // The types are copied into a new list, and the spinner shows
                                // their value strings in the same order, so a selected spinner
                                // position is also an index into accountTypes.
                                accountTypes = new ArrayList<AccountTypes>();
                                accountTypes.addAll(bean.getAccountTypes());
                                List<String> accountList = new ArrayList<String>();
                                for (AccountTypes account: bean.getAccountTypes()) {
                                    accountList.add(account.getValue());
                                }
                                ArrayAdapter<String> accAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, accountList);
                                // The closed spinner uses the platform's simple item layout, while
                                // the opened drop-down rows use the app's row_country layout.
                                accAdapter.setDropDownViewResource(R.layout.row_country);
                                accountSpinner.setAdapter(accAdapter);
                            } else {
                                // A null or empty type list leaves the spinner without an adapter
                                // and reports that no data exists.
                                showAlert("Alert", getString(R.string.no_data_exist), false);
                            }
                        } else {
                            showAlert("Alert", getString(R.string.no_data_exist), false);
                        }

                    break;
                case 1012:  //Result from account service for creating account
                    CreateAccountResponse createAccountResponse = (CreateAccountResponse) result.getBundle().getSerializable("RESULTCODEBEAN");
                    if (createAccountResponse != null) {
                        // Checked in order: a service failure, then a server error message shown
                        // as it is, otherwise success; only the success alert passes true as the
                        // finish flag to the alert runnable.
                        if (createAccountResponse.getMessage() != null) {
                            showAlert("Alert", getString(R.string.webservice_down), false);
                        } else if (createAccountResponse.getErrorMessage() != null) {
                            showAlert("Alert", createAccountResponse.getErrorMessage(), false);
                        } else {
                            showAlert("Alert", getString(R.string.create_account_success), true);
                        }
                    } else {
                        // A missing bean is reported as no data rather than as a failure.
                        showAlert("Alert", getString(R.string.no_data_exist), false);
                    }
                    break;
                case 1002:
                    // Sign-in response; a missing bean is treated as incorrect credentials, unlike
                    // the other cases, which report no data.
                    SignIn signBean = (SignIn) result.getBundle().getSerializable("RESULTCODEBEAN");

                    if (signBean != null) {

                        if (signBean.getMessage() != null) {
                            showAlert("Alert", getString(R.string.webservice_down), false);
                        } else if (signBean.getErrorMessage() != null) {
                            showAlert("Alert", signBean.getErrorMessage(), false);
                        } else {
                            //Saving the login informations in the preference so that we can use this in future.

                            PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "userId", signBean.getUserId());
                            // Each sign-in field is saved as its own string in the login
                            // preferences.
                            PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "firstName", signBean.getFirstName());
                            PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "lastName", signBean.getLastName());
                            PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "userApproved", signBean.getIsUserGenericApproved());
                            PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "authtoken", signBean.getToken());
                            // The saved email comes from the form field, trimmed, not from the
                            // response.
                            PreferenceStore.saveString(PreferenceStore.getLoginPreferences(), "emailId", emailEditText.getText().toString().trim());
                            // The remember flag is written only when it is true, so a true value
                            // saved earlier is never cleared here.
                            if (AppState.rememberCredentials) {
                                PreferenceStore.saveBoolean(PreferenceStore.getLoginPreferences(), "rememberMe", AppState.rememberCredentials);
                            }
                            // intentType is compared case-insensitively and the first matching
                            // branch wins; for example "CartActivity" takes this branch, and a
                            // null or unknown value falls through to the review flag and then to
                            // the home screen.
                            if (callingActivity != null && callingActivity.equalsIgnoreCase("cartActivity")) {

                                finishCartActivity();

                                Intent cartIntent = new Intent(this, CartActivity.class);
                                cartIntent.putExtra("intentType", "signInActivity");
                                // The shipping extras are forwarded under the same keys, trailing
                                // "=" included, that onCreate reads them with.
                                cartIntent.putExtra("shippingMethodId=", shippingMethodId);
                                cartIntent.putExtra("shippingCountryCode=", shippingCountryCode);
                                cartIntent.putExtra("shippingZipCode=", shippingZipCode);
                                // The promotion code is added only when one was passed in.
                                if (promotionCode != null) {
                                    cartIntent.putExtra("promotionCode", promotionCode);
                                }

                                // NEW_TASK together with CLEAR_TASK starts the target as the root
                                // of a fresh task, removing this activity and everything beneath
                                // it from the back stack; every destination in this chain uses the
                                // same pair.
                                cartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                cartIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(cartIntent);
                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("orderActivity")) {
                                Intent orderIntent = new Intent(CreateAccountActivity.this, OrderActivity.class);


                                orderIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                orderIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(orderIntent);

                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("wishlistActivity")) {
                                Intent wishListIntent = new Intent(CreateAccountActivity.this, WishlistActivity.class);

                                wishListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                wishListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(wishListIntent);
                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("quickReorderActivity")) {
                                Intent wishListIntent = new Intent(CreateAccountActivity.this, QuickReorderActivity.class);

                                wishListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                wishListIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(wishListIntent);
                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("storeCreditActivity")) {
                                Intent storeRedirect = new Intent(CreateAccountActivity.this, StoreCreditActivity.class);
                                storeRedirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                storeRedirect.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(storeRedirect);
                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("manageAccountActivity")) {
                                Intent accountRedirect = new Intent(CreateAccountActivity.this, ManageAccountActivity.class);
                                accountRedirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                accountRedirect.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(accountRedirect);
                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("eGiftCardActivity")) {
                                Intent accountRedirect = new Intent(CreateAccountActivity.this, EGiftCardActivity.class);
                                accountRedirect.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                accountRedirect.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(accountRedirect);
                            } else if (callingActivity != null && callingActivity.equalsIgnoreCase("productDetailActivity")) {
                                Intent productDetailIntent = new Intent(CreateAccountActivity.this, ProductDetailActivity.class);

                                productDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                productDetailIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // The product screen receives the caller name and the product id,
                                // which may be null when none was passed in.
                                productDetailIntent.putExtra("intentType", callingActivity);
                                productDetailIntent.putExtra("productId", productId);
                                startActivity(productDetailIntent);

                            } else if (reviewFlag) {
                                Intent reviewIntent = new Intent(CreateAccountActivity.this, CustomerReviewActivity.class);
                                // The review screen gets the flag, which is always true here, and
                                // the product id.
                                reviewIntent.putExtra("reviewFlag", reviewFlag);
                                reviewIntent.putExtra("productId", productId);
                                reviewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                reviewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(reviewIntent);
                            } else {
                                // Default destination when no caller matched and reviewFlag is
                                // false; the user id and names are passed as extras as well as
                                // saved to preferences.
                                Intent homeIntent = new Intent(this, HomeActivity.class);
                                homeIntent.putExtra("intentType", "signInActivity");
                                homeIntent.putExtra("userId", signBean.getUserId());
                                homeIntent.putExtra("firstName", signBean.getFirstName());
                                homeIntent.putExtra("lastName", signBean.getLastName());
                                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(homeIntent);

                                // Only this branch calls finish itself; the other branches leave
                                // this activity to be removed by CLEAR_TASK.
                                finish();
                            }
                        }
                    } else {
                        showAlert("Alert", getString(R.string.login_incorrect), false);
                    }

                    break;

            }
        }
    }


    /**
     * Listener called when Register button is clicked
     */
    View.OnClickListener registerClickListener = new CreateAccountSubmitListener(this);

    /**
     * Called when the activity is first created. 
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawerContent(R.layout.activity_create_account, getLayoutInflater().inflate(R.layout.activity_create_account, null));
        Logger.logDebug(TAG10, "onCreate");
        // Missing extras leave the string fields null and reviewFlag false, which routes a later
        // successful sign-in to the home screen.
        final Intent intentExtra = getIntent();
        if (intentExtra != null) {
            callingActivity = intentExtra.getStringExtra("intentType");
            reviewFlag = intentExtra.getBooleanExtra("reviewFlag", false);
            shippingCountryCode = intentExtra.getStringExtra("shippingCountryCode=");
            shippingMethodId = intentExtra.getStringExtra("shippingMethodId=");
            shippingZipCode = intentExtra.getStringExtra("shippingZipCode=");
            promotionCode = intentExtra.getStringExtra("promotionCode");
            productId = intentExtra.getStringExtra("productId");
        }

        accountSpinner = (Spinner) findViewById(R.id.accountSpinner);
        // Spinner selections are handled by a separate listener built with this activity.
        accountSpinner.setOnItemSelectedListener(new AccountTypeSelectedListener(this));
        emailEditText = (EditText) findViewById(R.id.emailET);
        confirmEmailEditText = (EditText) findViewById(R.id.confirmEmailET);
        passwordEditText = (EditText) findViewById(R.id.passwordET);
        confirmPasswordEditText = (EditText) findViewById(R.id.confirmPwdET);
        registerButton = (Button) findViewById(R.id.registerBtn);

        //To get account drop down values
        lookupUrl = "https://www.store.example/mobile/api/UtilsApi/SecuLookupData?screen=Register";
        // The lookup request carries no parameters; its response is handled by the 1011 case in
        // onSuccess.
        LinkedList<NameValuePair> requestParams = new LinkedList<NameValuePair>();

        AccountService service = new AccountService(this);
        service.getLookupData(lookupUrl, requestParams);

        registerButton.setOnClickListener(registerClickListener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Analytics activity tracking is started in onStart and stopped in onStop, so each visible
        // period is paired.
        EasyTracker.getInstance(this).activityStart(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }

    /**
     * Method to display alert dialog.
     */
    @Override
    public final void showAlert(String title, String message, boolean isFinish) {

        // No dialog is queued once the activity is finishing; runOnUiThread lets this method be
        // called from any thread, and ShowAlertRunnable receives the finish flag with the text.
        if (!isFinishing()) {
            runOnUiThread(new ShowAlertRunnable(this, isFinish, message, title));
        }
    }

}
