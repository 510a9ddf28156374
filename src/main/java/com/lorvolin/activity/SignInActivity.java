/*
 * Signs a user in and then sends them back to the screen that asked for it. onCreate reads the
 * caller's context from the "intentType" extra. From the cart, it keeps the shipping estimate and
 * shows guest checkout. From product detail, it keeps the product id. Otherwise it keeps review
 * data and, when already signed in, shows the logout panel. The buttons hand off to listener
 * objects built with this activity. onSuccess handles the sign-in response: it stores the user's
 * data in login preferences, then restarts, finishes with a result code, or goes home depending on
 * intentType and reviewFlag. activeInstance gives other code a static handle to the live screen.
 */
package com.lorvolin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.model.SignIn;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;

public class SignInActivity extends BaseActivity {

	public static final String TAG31 = "com.lorvolin.Lorvolin:"
			+ SignInActivity.class.getSimpleName();

	EditText emailEditText, passwordEditText;
	private RelativeLayout logInLayout, logOutLayout, guestCheckOutLayout;
	private TextView logInTextView;
	private Button signInButton, createAccountButton, forgotPasswordButton,
			logoutButton, guestCheckOutButton;
	Switch rememberSwitch;
	/**
	 * intentType decides both what onCreate reads from the extras and where onSuccess sends the
	 * user.
	 */
	String savedEmail = "", savedPassword = "", intentType;
	String productId = "";

	private String feedbackIdValue = "";
	/**
	 * reviewFlag is read only when intentType is neither cartActivity nor productDetailActivity.
	 * onSuccess checks it only after every intentType match has failed.
	 */
	boolean reviewFlag = false;

	/**
	 * The shipping values are read only in the cart flow and are passed back to CartActivity under
	 * the same "="-suffixed keys. On success, credential is stored as is under "credential".
	 */
	String credential, shippingCountryCode, shippingCountryName,
			shippingMethodId, shippingZipCode, promotionCode, loginUrl;

	private int initialState = 2;

	/**
	 * All five listeners are built during field initialisation with this activity, and onCreate
	 * attaches them to their buttons.
	 */
	View.OnClickListener signInListener = new SignInClickListener(this),
			createAccountListener = new SignInCreateAccountListener(this),
			forgotPasswordListener = new SignInForgotPasswordListener(this),
			logoutListener = new SignInLogoutListener(this),
			guestCheckOutListener = new SignInGuestCheckoutListener(this);

	// Create an active instance to send the result to activity (used
	// for result)
	public static Activity activeInstance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initDrawerContent(R.layout.activity_sign_in, getLayoutInflater().inflate(R.layout.activity_sign_in, null));

		Logger.logDebug(TAG31, "onCreate");

		activeInstance = this;

		// Getting the instances of View Elements
		emailEditText = (EditText) findViewById(R.id.emailET);
		passwordEditText = (EditText) findViewById(R.id.passwordET);
		signInButton = (Button) findViewById(R.id.signInBtn);
		createAccountButton = (Button) findViewById(R.id.createAccountBtn);
		forgotPasswordButton = (Button) findViewById(R.id.forgotPwdBtn);
		guestCheckOutButton = (Button) findViewById(R.id.guestCheckOutBtn);
		rememberSwitch = (Switch) findViewById(R.id.rememberSwitch);
		logInLayout = (RelativeLayout) findViewById(R.id.logInRL);
		logOutLayout = (RelativeLayout) findViewById(R.id.logOutRL);
		guestCheckOutLayout = (RelativeLayout) findViewById(R.id.guestCheckOutRL);
		logInTextView = (TextView) findViewById(R.id.logInTV);
		logoutButton = (Button) findViewById(R.id.logoutBtn);

		// if it is cartActivity or Product Detail activity or myaccount
		// activity getting the intent

		Intent signInIntent = getIntent();
		// An intent without extras skips all context setup. intentType stays null, so a later
		// success goes to the home screen unless reviewFlag was set.
		if (signInIntent.getExtras() != null) {
			this.intentType = signInIntent.getStringExtra("intentType");
			if (intentType != null
					&& intentType.equalsIgnoreCase("cartActivity")) {
				this.shippingCountryCode = signInIntent
						.getStringExtra("shippingCountryCode=");
				this.shippingMethodId = signInIntent
						.getStringExtra("shippingMethodId=");
				this.shippingZipCode = signInIntent
						.getStringExtra("shippingZipCode=");
				this.shippingCountryName = signInIntent
						.getStringExtra("shippingCountryName");
				this.promotionCode = signInIntent
						.getStringExtra("promotionCode");
				// The guest checkout panel is made visible only in the cart flow.
				guestCheckOutLayout.setVisibility(View.VISIBLE);

			} else if (intentType != null
					&& intentType.equalsIgnoreCase("productDetailActivity")) {
				this.productId = signInIntent.getStringExtra("productId");
			} else {
				// The final branch also covers a null intentType and every other value, such as
				// wishlistActivity. In those cases reviewFlag, productId and feedbackId are read
				// from the extras.
				this.reviewFlag = signInIntent.getBooleanExtra(
						"reviewFlag", false);
				if (this.reviewFlag) {
					this.productId = signInIntent.getStringExtra("productId");
				}
				this.feedbackIdValue = signInIntent
						.getStringExtra("feedbackId");

				boolean signInStatus = signInIntent.getBooleanExtra(
					"signInStatus", false);
				// When the caller reports the user as signed in, the login form is swapped for the
				// logout panel. The panel shows the login message, a space and the stored emailId.
				if (signInStatus) {

					logInLayout.setVisibility(View.GONE);
					logOutLayout.setVisibility(View.VISIBLE);
					String emailId = PreferenceStore
							.getString(PreferenceStore
							.getLoginPreferences(),
							"emailId");

					logInTextView.setText(
							getString(R.string.login_message) + " "
									+ emailId);

				}
			}
		}

		// The switch only mirrors AppState.rememberCredentials when the screen opens.
		if (AppState.rememberCredentials)
			rememberSwitch.setChecked(true);
		else
			rememberSwitch.setChecked(false);

		// SetOn Listener for SignIn Button
		signInButton.setOnClickListener(signInListener);

		// Setting Listeners for Clicking Create Account button
		createAccountButton.setOnClickListener(createAccountListener);

		// Setting Listeners for Clicking Forgot Password button
		forgotPasswordButton.setOnClickListener(forgotPasswordListener);

		// Setting Listeners for Clicking Logout button
		logoutButton.setOnClickListener(logoutListener);

		// Setting Listeners for Clicking GuestCheckOut button
		guestCheckOutButton.setOnClickListener(guestCheckOutListener);

	}

	@Override
	public final void onSuccess(OperationalResult operationalResult) {
		super.onSuccess(operationalResult);

		if (!isFinishing()) {

			// Only result code 1002 is handled. Its SignIn bean comes from the "RESULTCODEBEAN"
			// key of the bundle.
			switch (operationalResult.getResultCode()) {
			case 1002: {
				SignIn signIn = (SignIn) operationalResult.getBundle()
						.getSerializable("RESULTCODEBEAN");

				if (signIn != null) {
					// A non-null message means a service failure and shows the generic
					// service-down alert. A server errorMessage, such as a rejected login, is
					// shown as sent.
					if (signIn.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
					} else {

						if (signIn.getErrorMessage() != null) {
							showAlert("Alert", signIn.getErrorMessage(), false);
						} else {
							// On success, each response field goes into login preferences under
							// its own key. emailId is taken from the trimmed email field rather
							// than from the response.
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "userId", signIn
									.getUserId());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "firstName", signIn
									.getFirstName());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "lastName", signIn
									.getLastName());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "userApproved",
									signIn.getIsUserGenericApproved());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "authtoken",
									signIn.getToken());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "isSubscribed",
									signIn.getIsSubscriptionOpted());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(),
									"availableStoreCredit", signIn
											.getStoreCreditAvailable());
							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "emailId",
									emailEditText.getText().toString().trim());

							PreferenceStore.saveString(PreferenceStore
									.getLoginPreferences(), "credential",credential);

							// Both branches store the current AppState.rememberCredentials value:
							// true when it is set, false otherwise.
							if (AppState.rememberCredentials)
								PreferenceStore.saveBoolean(PreferenceStore
										.getLoginPreferences(), "rememberMe",
										AppState.rememberCredentials);
							else
								PreferenceStore.saveBoolean(PreferenceStore
										.getLoginPreferences(), "rememberMe",
										false);

							// The destinations are tested in order, and the first matching
							// intentType wins. reviewFlag counts only if none matched, and the
							// home screen is the final fallback.
							if (intentType != null
									&& intentType.equalsIgnoreCase("cartActivity")) {

								// Any existing cart screen is finished, then CartActivity is
								// relaunched as the root of a cleared task. It is told the user
								// came from sign-in and gets the shipping estimate back;
								// promotionCode is added only when non-null.
								finishCartActivity();

								Intent cartActivityIntent = new Intent(this,
										CartActivity.class);
								cartActivityIntent.putExtra("intentType",
										"signInActivity");
								cartActivityIntent.putExtra(
										"shippingMethodId=", shippingMethodId);
								cartActivityIntent.putExtra(
										"shippingCountryCode=",
										shippingCountryCode);
								cartActivityIntent.putExtra(
										"shippingZipCode=", shippingZipCode);
								if (promotionCode != null) {
									cartActivityIntent.putExtra(
											"promotionCode", promotionCode);
								}

								cartActivityIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								cartActivityIntent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(cartActivityIntent);

								// Sign in started from the wishlist screen

							} else if (intentType != null
									&& intentType
											.equalsIgnoreCase("wishlistActivity")) {
								// Like the cart branch, the wishlist, quick reorder, store credit,
								// order, manage account and eGift card branches each start their
								// screen with NEW_TASK plus CLEAR_TASK. The signed-in user
								// therefore lands on a fresh task whose root is that screen.
								Intent wishListActivityIntent = new Intent(
										this, WishlistActivity.class);

								wishListActivityIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								wishListActivityIntent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(wishListActivityIntent);

								// Sign in started from the quick reorder
								// screen

							} else if (intentType != null
									&& intentType
											.equalsIgnoreCase("quickReorderActivity")) {
								Intent quickReorderIntent = new Intent(this,
										QuickReorderActivity.class);

								quickReorderIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								quickReorderIntent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(quickReorderIntent);

								// Sign in started from the store credit
								// screen

							} else if (intentType != null
									&& intentType
											.equalsIgnoreCase("storeCreditActivity")) {
								Intent storeCreditIntent = new Intent(this,
										StoreCreditActivity.class);
								
								storeCreditIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								storeCreditIntent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(storeCreditIntent);

								// Sign in started from the order screen

							} else if (intentType != null
									&& intentType
											.equalsIgnoreCase("orderActivity")) {
								Intent orderIntent = new Intent(this,
										OrderActivity.class);
								
								orderIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								orderIntent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(orderIntent);

							}  else if (intentType != null
									&& intentType
									.equalsIgnoreCase("manageAccountActivity")) {
								Intent accountIntent = new Intent(this,
										ManageAccountActivity.class);
								
								accountIntent.
										addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								accountIntent.
										addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(accountIntent);

							}  else if (intentType != null
									&& intentType
							.equalsIgnoreCase("eGiftCardActivity")) {
								Intent eGiftCardIntent = new Intent(this,
										EGiftCardActivity.class);							
								eGiftCardIntent.
										addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								eGiftCardIntent.
										addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(eGiftCardIntent);

							} 
							// Sign in started from the product detail
							// screen
							else if (intentType != null && intentType.equalsIgnoreCase("productDetailActivity")){
								//Sending data to parent activity
								setResult(1054, new Intent());
								finish();
								
							} else // Sign in started for a preorder
							if (intentType != null
									&& intentType
											.equalsIgnoreCase("preorder")) {
								setResult(
										1057,
										new Intent());
								finish();

							} // Sign in started for writing a customer
								// review
							else if (reviewFlag) {
								// For a review, the CustomerReviewActivity intent is not started
								// here. It is returned as RESULT_OK data carrying reviewFlag,
								// productId and feedbackId.
								Intent customerReviewActivity = new Intent(
										this, CustomerReviewActivity.class);
								
								customerReviewActivity.putExtra(
										"reviewFlag", reviewFlag);

								customerReviewActivity.putExtra("productId",
										productId);
								customerReviewActivity.putExtra(
										"feedbackId", feedbackIdValue);

								setResult(RESULT_OK, customerReviewActivity);
								finish();

							} else {
								// Otherwise go to the home screen
								Intent homeActivityIntent = new Intent(this,
										HomeActivity.class);
								homeActivityIntent.putExtra("intentType",
										"signInActivity");
								homeActivityIntent.putExtra("userId",
										signIn.getUserId());
								homeActivityIntent.putExtra("firstName",
										signIn.getFirstName());
								homeActivityIntent.putExtra("lastName",
										signIn.getLastName());
								
								homeActivityIntent
										.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								homeActivityIntent
										.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

								startActivity(homeActivityIntent);
								finish();
							}
						}
					}
				} else {
					// A missing SignIn bean is reported as an incorrect login, not as a service
					// failure.
					showAlert("Alert", getString(R.string.login_incorrect),
							false);

				}
			}
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Result code 0 is Activity.RESULT_CANCELED.
		setResult(0);
	}

	/*
	 * Google Analytics Tracking
	 */

	@Override
	protected void onStart() {
		super.onStart();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

	@Override
	protected void onDestroy() {
		if (activeInstance == this) {
			activeInstance = null;
		}
		super.onDestroy();
	}

}
