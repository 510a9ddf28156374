/*
 * Common base for the app's screens. It sets up a custom action bar with a logo and a menu icon,
 * an optional category drawer, the options menu with a sign-in label and a cart badge, and one
 * progress dialog shared by all screens. Network services report back through the ResponseListener
 * callbacks: onSuccess dispatches on the result code to fill the drawer, store a refreshed token
 * or record a subscription, and onError shows an alert. Screens that want the drawer call
 * initDrawerContent instead of setContentView, and the listener classes in this package read and
 * write its package-private drawer fields. A handler re-runs sign-in every seven hours until
 * onDestroy clears it.
 */
package com.lorvolin;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.CheckOrderStatusActivity;
import com.lorvolin.activity.ContactUsActivity;
import com.lorvolin.activity.EGiftCardActivity;
import com.lorvolin.activity.FollowUsActivity;
import com.lorvolin.activity.ManageAccountActivity;
import com.lorvolin.activity.NoLogoActivity;
import com.lorvolin.activity.OrderActivity;
import com.lorvolin.activity.PrivacyPolicyActivity;
import com.lorvolin.activity.QuickReorderActivity;
import com.lorvolin.activity.SearchActivity;
import com.lorvolin.activity.ShopWithConfidenceActivity;
import com.lorvolin.activity.SignInActivity;
import com.lorvolin.activity.StoreCreditActivity;
import com.lorvolin.activity.SupportActivity;
import com.lorvolin.activity.WishlistActivity;
import com.lorvolin.util.AppState;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;
import com.lorvolin.net.CategoryService;
import com.lorvolin.listener.ResponseListener;
import com.lorvolin.model.ContactResponse;
import com.lorvolin.model.MainCategory;
import com.lorvolin.model.Result;
import com.lorvolin.model.SignIn;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public abstract class BaseActivity extends FragmentActivity implements
		ResponseListener {
	public static final String TAG = "com.lorvolin.Lorvolin:"
			+ BaseActivity.class.getSimpleName();

	/**
	 * This field is static, so one dialog is shared by every BaseActivity instance. The owner
	 * checks in onStartProgress and onDestroy keep it tied to the activity whose context created
	 * it.
	 */
	private static ProgressDialog progressDialog = null;

	/**
	 * Carries the repeating RefreshRunnable. onDestroy clears it, so re-authentication stops with
	 * the activity.
	 */
	private Handler refreshHandler;

	public static int defaultRequestCode = -1;

	private ImageView iconMenuView;

	private ImageView logoView;

	private ActionBarDrawerToggle drawerToggle;

	/**
	 * The drawer fields are package-private so the listeners in this package can drive the drawer
	 * directly. They stay null until initDrawerContent runs.
	 */
	DrawerLayout drawerLayout;

	ListView categoryListView;

	LinearLayout navigationLayout;

	/**
	 * The view that DrawerToggleListener and MenuClickListener bring to front when the drawer
	 * closes.
	 */
	View mainContentView;

	/**
	 * Tracks whether the drawer is shown. MenuClickListener toggles on this value, and
	 * DrawerToggleListener and onResume reset it to false.
	 */
	boolean drawerOpen = false;

	/**
	 * method to update cart item badge count
	 * */
	private void updateCartBadge(Menu menu) {
		// The cart item's action view is a RelativeLayout that holds the badge TextView, found by
		// its overlay id.
		final MenuItem cartItem = menu.findItem(R.id.action_cart);
		RelativeLayout cartRL = (RelativeLayout) cartItem.getActionView();
		TextView cartTVTopLeft = (TextView) cartRL
				.findViewById(R.id.overlayTVTopLeft);
		SharedPreferences cartPreferences = PreferenceStore
				.getCartPreferences();
		int cartCount = PreferenceStore.getInt(cartPreferences, "cartCount");
		// Counts from 1 to 99 are shown as they are, counts above 99 are clamped to "99+", and
		// zero or a negative count shows "0". For example, a count of 150 gives "99+".
		if (cartCount > 0 && cartCount <= 99) {
			cartTVTopLeft.setText(String.valueOf(cartCount));
		} else if (cartCount > 99) {
			cartTVTopLeft.setText("99+");
		} else {
			cartTVTopLeft.setText("0");
		}
		// Taps on a custom action view do not reach onOptionsItemSelected, so the cart needs its
		// own click listener.
		cartRL.setOnClickListener(new CartClickListener(this));
	}

	private void updateSignInItem(Menu menu) {
		// Depends on the order of the menu resource: this is the submenu of the third top-level
		// item, and its first entry is the sign-in/out item. The label set here later decides in
		// onOptionsItemSelected whether a tap signs in or signs out.
		SubMenu subMenu = menu.getItem(2).getSubMenu();
		MenuItem item = subMenu.getItem(0);
		SharedPreferences sharedPreferences = PreferenceStore
				.getLoginPreferences();
		String userId = PreferenceStore.getString(sharedPreferences, "userId");
		// A stored userId is what marks the user as signed in throughout this class.
		if (userId != null) {
			item.setTitle(getString(R.string.action_signOut));
		} else {
			item.setTitle(getString(R.string.action_signIn));
		}
	}

	/**
	 * Finishes the live cart screen, if any, through CartActivity's own static reference.
	 */
	public static void finishCartActivity() {
		if (CartActivity.instance != null) {
			CartActivity.instance.finish();
		}
	}

	/**
	 * Called before each start of SignInActivity with REORDER_TO_FRONT. Without it, that flag
	 * would bring an existing instance forward instead of creating one that carries the new
	 * extras.
	 */
	private static void finishSignInActivity() {
		if (SignInActivity.activeInstance != null) {
			SignInActivity.activeInstance.finish();
		}
	}

	/**
	 * Uses super.setContentView to inflate the layout that holds the drawer, and remembers subView
	 * as the content to bring forward when the drawer closes. It must run before any drawer
	 * listener fires, because those listeners dereference the fields set here.
	 */
	public final void initDrawerContent(int resID, View subView) {
		super.setContentView(resID);
		mainContentView = subView;

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		categoryListView = (ListView) findViewById(R.id.mainCategoryLV);
		navigationLayout = (LinearLayout) findViewById(R.id.navigationLL);

		// The activity is passed twice: DrawerToggleListener keeps one reference as BaseActivity
		// to reach the drawer fields and hands the other to ActionBarDrawerToggle.
		drawerToggle = new DrawerToggleListener(this, this, drawerLayout);

		drawerLayout.setDrawerListener(drawerToggle);

		categoryListView
				.setOnItemClickListener(new CategoryItemClickListener(this));

	}

	@Override
	public void onSuccess(OperationalResult operationalResult) {
		// Responses can arrive after finish(), and skipping them avoids showing dialogs or
		// touching views on a closing screen.
		if (!isFinishing()) {
			final SignIn signIn;
			final ContactResponse contactResponse;
			final MainCategory mainCategory;
			// Each case reads its model from the bundle key "RESULTCODEBEAN". A non-null
			// getMessage() on any model is treated as a service failure and shows the generic
			// webservice-down text.
			switch (operationalResult.getResultCode()) {
			// main categories loaded
			case 1003:
				mainCategory = (MainCategory) operationalResult.getBundle()
						.getSerializable("RESULTCODEBEAN");
				// If the message is null and the result list is null or empty, nothing is shown
				// and the drawer stays as it was.
				if (mainCategory != null) {
					if (mainCategory.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
					} else if (mainCategory.getResult() != null
							&& mainCategory.getResult().size() > 0) {
						// The list is cached in AppState so MenuClickListener can rebuild the
						// drawer without another request, and CategoryItemClickListener can map
						// tapped positions back to categories.
						AppState.mainCategoryList = mainCategory.getResult();
						List<String> categoryList = new ArrayList<String>();
						for (Result result : AppState.mainCategoryList) {
							categoryList.add(result.getMainCategoryName());
						}
						// The extra row sits at the index equal to the category count, and
						// CategoryItemClickListener relies on that position. For example, with 4
						// categories, rows 0 to 3 are categories and row 4 is eGift Card.
						categoryList.add("eGift Card");
						ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(
								this, R.layout.row_browse_categories,
								categoryList);
						categoryListView.setAdapter(categoryAdapter);
						drawerLayout.setVisibility(View.VISIBLE);
					}
				} else {
					Toast.makeText(this, R.string.no_category_error,
							Toast.LENGTH_LONG).show();
				}
				break;
			// periodic sign-in to refresh the auth token
			case 999:
				signIn = (SignIn) operationalResult.getBundle().getSerializable(
						"RESULTCODEBEAN");
				// An error message clears all login preferences, which signs the user out. A token
				// replaces the stored authtoken. A response with neither also clears the login
				// preferences.
				if (signIn != null) {
					if (signIn.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
					} else if (signIn.getErrorMessage() != null) {
						showAlert("Alert", signIn.getErrorMessage(), false);
						SharedPreferences sharedPreferences = PreferenceStore
								.getLoginPreferences();
						PreferenceStore.clearPreferences(sharedPreferences);
					} else if (signIn.getToken() != null) {
						SharedPreferences sharedPreferences = PreferenceStore
								.getLoginPreferences();
						PreferenceStore.saveString(sharedPreferences, "authtoken", signIn.getToken());
					} else {
						SharedPreferences sharedPreferences = PreferenceStore
								.getLoginPreferences();
						PreferenceStore.clearPreferences(sharedPreferences);

					}
				}
				// Refreshes the menu so the sign-in label follows the preferences; this also runs
				// when signIn is null.
				invalidateOptionsMenu();
				break;
			// e-mail subscription
			case 1056:
				contactResponse = (ContactResponse) operationalResult.getBundle()
						.getSerializable("RESULTCODEBEAN");
				// An error clears the login preferences and so signs the user out. Success stores
				// isSubscribed as "true", which onPrepareOptionsMenu reads to hide the subscribe
				// item.
				if (contactResponse != null) {
					if (contactResponse.getMessage() != null) {
						showAlert("Alert", getString(R.string.webservice_down),
								false);
					} else if (contactResponse.getErrorMessage() != null) {
						showAlert("Alert", contactResponse.getErrorMessage(),
								false);
						SharedPreferences sharedPreferences = PreferenceStore
								.getLoginPreferences();
						PreferenceStore.clearPreferences(sharedPreferences);
					} else {
						showAlert("Alert", contactResponse.getSuccessMessage(),
								false);
						SharedPreferences sharedPreferences = PreferenceStore
								.getLoginPreferences();
						PreferenceStore.saveString(sharedPreferences, "isSubscribed", "true");
					}
				}
				invalidateOptionsMenu();
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Can be called from any thread, because the dialog is built inside runOnUiThread. When
	 * finishAcitivity is true, pressing OK also finishes this activity.
	 */
	public void showAlert(final String title, final String message,
			final boolean finishAcitivity) {
		if (!isFinishing()) {
			runOnUiThread(new AlertRunnable(this, finishAcitivity,
					message, title));
		}
	}

	/**
	 * Returns the manifest versionName, or null if the package lookup throws.
	 */
	public final String getAppVersion() {
		String version = null;
		PackageInfo pInfo;
		try {
			pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			version = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			Logger.logError(TAG, "Package name not found");
		}
		return version;
	}

	@Override
	public void onError(OperationalResult operationalResult) {
		if (!isFinishing()) {
			// The progress dialog is stopped first for every operational code. Codes 2 and 4 then
			// show an alert that finishes the activity on OK, and any other code only stops the
			// dialog.
			onFinish();
			switch (operationalResult.getOperationalCode()) {
			case 2:
				showAlert("Alert", getString(R.string.webservice_down), true);
				break;
			case 4:
				showAlert("Alert", getString(R.string.internet_down), true);
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Passed to startActivityForResult, so the recognizer's result comes back to onActivityResult
	 * with this request code.
	 */
	private int speechRequestCode = 1;

	public final void startVoiceSearch() {
		Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
				RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		speechIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Speak Now");
		startActivityForResult(speechIntent, speechRequestCode);
	}

	public final void hideKeyboard() {
		// A focused view supplies the window token that hideSoftInputFromWindow needs. With
		// nothing focused there is no token, so the window's soft input mode is set to hidden
		// instead.
		if (this.getCurrentFocus() != null) {
			InputMethodManager inputManager = (InputMethodManager) BaseActivity.this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(this.getCurrentFocus()
					.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			this.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		}
	}

	@Override
	public final void onStartProgress() {
		// The dialog still belongs to an earlier screen, so it is dropped and a new one is built
		// with this activity as its context.
		if (progressDialog != null && progressDialog.getOwnerActivity() != this) {
			dropProgressDialog();
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setOwnerActivity(this);
		}
		progressDialog.setMessage(getResources().getString(R.string.loading));
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setIndeterminate(true);
		progressDialog.setCancelable(false);
		// Repeated calls during a load reuse the dialog that is already showing instead of showing
		// it twice.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
		Logger.logInfo(TAG, "startProgress");
	}

	@Override
	public final void onFinish() {
		// Clearing the reference after dismissing it makes the next onStartProgress build a fresh
		// dialog.
		if (!isFinishing() && progressDialog != null
				&& progressDialog.isShowing()) {
			Logger.logInfo(TAG, "stopProgressBar");
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/** Dismisses the shared dialog if it shows and forgets it, so the next load builds one for its own activity. */
	private static void dropProgressDialog() {
		// Expects a non-null dialog; both callers check for null before calling.
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
		progressDialog = null;
	}

	public final boolean isSimReady() {
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Returns true only when the telephony service exists and the SIM reports ready. Any other
		// state, such as absent or locked, gives false.
		if (telephonyManager != null
				&& telephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts a new tracker session bound to this activity on every call.
	 */
	public final com.google.android.apps.analytics.GoogleAnalyticsTracker getAnalyticsTracker() {
		com.google.android.apps.analytics.GoogleAnalyticsTracker tracker = com.google.android.apps.analytics.GoogleAnalyticsTracker
				.getInstance();
		tracker.startNewSession("UA-XXXXXXXX-X", this);
		return tracker;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Sets the shared AppState flag, which the next BaseActivity created resets to false in
		// onCreate.
		AppState.clearPrefered = true;
		
	}

	@Override
	public void onConfigurationChanged(Configuration _newConfig) {
		super.onConfigurationChanged(_newConfig);
		// drawerToggle is null on screens that never called initDrawerContent, so those screens
		// skip this step.
		if (drawerToggle != null) {
			drawerToggle.onConfigurationChanged(_newConfig);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Logger.logDebug(TAG, "onCreate");
		// Resets the shared AppState flags each time a screen is created.
		AppState.isPopupShowing = false;
		AppState.clearPrefered = false;
		invalidateOptionsMenu();
		getActionBar().show();
		getActionBar().setDisplayShowHomeEnabled(false);
		getActionBar().setDisplayShowCustomEnabled(true);
		getActionBar().setDisplayShowTitleEnabled(false);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.topbar));
		LayoutInflater actionBarLayout = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View customNav = actionBarLayout.inflate(R.layout.activity_base, null);
		getActionBar().setCustomView(customNav);
		iconMenuView = (ImageView) customNav.findViewById(R.id.iconMenuIV);
		logoView = (ImageView) customNav.findViewById(R.id.logoIV);
		// The logo opens the home screen, and the menu icon opens or closes the drawer.
		logoView.setOnClickListener(new HomeClickListener(this));
		iconMenuView.setOnClickListener(new MenuClickListener(this));

		/**
		 * re-authenticate every 7 hours to refresh the auth token
		 * */
		refreshHandler = new Handler();
		// 25,200,000 ms is 7 × 3,600,000 ms, which is 7 hours. RefreshRunnable reposts itself with
		// the same delay, so the refresh repeats until onDestroy removes the handler's callbacks.
		refreshHandler.postDelayed(new RefreshRunnable(this, refreshHandler), 25200000L);
	}

	

	@Override
	public boolean onCreateOptionsMenu(Menu _menu) {
		// Both helpers after this call look up items by position in R.menu.menu, so they need the
		// menu inflated first.
		getMenuInflater().inflate(R.menu.menu, _menu);
		updateSignInItem(_menu);
		updateCartBadge(_menu);
		return super.onCreateOptionsMenu(_menu);
	}

	@Override
	protected void onDestroy() {
		if (refreshHandler != null) {
			// Removing all callbacks drops the pending RefreshRunnable, so it never runs against a
			// destroyed activity.
			refreshHandler.removeCallbacksAndMessages(null);
		}
		// Only the owning activity drops the dialog; a dialog already rebuilt by a newer screen is
		// left to that screen.
		if (progressDialog != null && progressDialog.getOwnerActivity() == this) {
			dropProgressDialog();
		}
		super.onDestroy();
		Logger.logInfo(TAG, "onDestroy");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem _item) {

		// These values are read once before the switch. The subscribe case sends authToken and
		// userId as they are, including null.
		final SharedPreferences sharedPreferences = PreferenceStore
				.getLoginPreferences();

		String userId = PreferenceStore.getString(sharedPreferences, "userId");
		String emailId = PreferenceStore.getString(sharedPreferences, "emailId");
		String authToken = PreferenceStore.getString(sharedPreferences,
				"authtoken");
		// Handle item selection
		final Intent intent;
		// method to disable onscreen keyboard
		hideKeyboard();

		// The keyboard is hidden before any menu action runs.
		switch (_item.getItemId()) {

		case R.id.action_search:
			intent = new Intent(this.getApplicationContext(), SearchActivity.class);
			// Clearing the refine preferences makes search start without the earlier filters.
			PreferenceStore.clearPreferences(PreferenceStore.getRefinePreferences());
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			return true;
		case R.id.action_signIn:
			finishSignInActivity();
			
			intent = new Intent(this.getApplicationContext(), SignInActivity.class);
			String title = (String) _item.getTitle();
			// The label chosen by updateSignInItem decides the action: the sign-in label opens
			// SignInActivity with signInStatus set to false, and any other label is handled as a
			// sign-out.
			if (title.equalsIgnoreCase(this.getString(R.string.action_signIn))) {
				intent.putExtra("signInStatus", false);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			} else {
				// clear preferences onclick of signout button
				PreferenceStore.clearPreferences(PreferenceStore.getLoginPreferences());
				// calling invalidateOptionsMenu() to refresh menu
				invalidateOptionsMenu();
				// NEW_TASK together with CLEAR_TASK discards the task's back stack, so after
				// sign-out the sign-in screen is the only activity left.
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(intent);
				
			}

			return true;
		case R.id.action_orders:

			// Screens that need an account open directly for a signed-in user. Otherwise the user
			// goes to sign-in with an intentType extra naming the target, and the cases below
			// repeat this pattern.
			if (userId != null) {
				intent = new Intent(this.getApplicationContext(), OrderActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
			} else {
				finishSignInActivity();
				intent = new Intent(this.getApplicationContext(), SignInActivity.class);
				intent.putExtra("intentType", "orderActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			}

			return true;

		case R.id.action_account_info:

			if (userId != null) {
				intent = new Intent(this.getApplicationContext(),
						ManageAccountActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			} else {
				finishSignInActivity();
				intent = new Intent(this.getApplicationContext(), SignInActivity.class);
				intent.putExtra("intentType", "manageAccountActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			}

			return true;

		case R.id.action_wishlist:

			if (userId != null) {
				intent = new Intent(this.getApplicationContext(),
						WishlistActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			} else {
				finishSignInActivity();
				intent = new Intent(this.getApplicationContext(), SignInActivity.class);
				intent.putExtra("intentType", "wishlistActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			}
			return true;

		case R.id.action_quick_reorder:

			if (userId != null) {
				intent = new Intent(this.getApplicationContext(),
						QuickReorderActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			} else {
				finishSignInActivity();
				intent = new Intent(this.getApplicationContext(), SignInActivity.class);
				intent.putExtra("intentType", "quickReorderActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			}

			return true;

		case R.id.action_store_credit:

			if (userId != null) {
				intent = new Intent(this.getApplicationContext(),
						StoreCreditActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			} else {
				finishSignInActivity();
				intent = new Intent(this.getApplicationContext(), SignInActivity.class);
				intent.putExtra("intentType", "storeCreditActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			}

			return true;

		case R.id.action_egift_card:
			if (userId != null) {
				intent = new Intent(this.getApplicationContext(),
						EGiftCardActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			} else {
				finishSignInActivity();
				intent = new Intent(this.getApplicationContext(), SignInActivity.class);
				intent.putExtra("intentType", "eGiftCardActivity");
				intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
				startActivity(intent);
				
			}
			return true;

		case R.id.action_subscribe:

			String subscribeURL;
			List<NameValuePair> subscribedata = new LinkedList<NameValuePair>();
			// These name-value pairs carry the auth header values for the subscribe request.
			subscribedata.add(new BasicNameValuePair("Authorization", "ApiAuth"));
			subscribedata.add(new BasicNameValuePair("Auth-Token", authToken));
			subscribedata.add(new BasicNameValuePair("UserId", userId));

			final CategoryService categoryService = new CategoryService(this);
			subscribeURL = "https://www.shop.example/mobile/tapi/accountapi/SubscribeOption?IsEmailSubscribe=on&emailAddress="
					+ Uri.encode(emailId);
			categoryService.subscribe(subscribeURL, subscribedata);

			return true;

		case R.id.action_more:
			// This is the parent of the submenu; the tap is consumed here and the submenu handles
			// the rest.
			return true;

		case R.id.action_no_logo:
			intent = new Intent(this.getApplicationContext(), NoLogoActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			return true;

		case R.id.action_check_order_status:
			intent = new Intent(this.getApplicationContext(),
					CheckOrderStatusActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			return true;

		case R.id.action_contact_us:

			intent = new Intent(this.getApplicationContext(), ContactUsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);
			return true;

		case R.id.action_support:

			intent = new Intent(this.getApplicationContext(), SupportActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);

			return true;

		case R.id.action_private_policy:

			intent = new Intent(this.getApplicationContext(), PrivacyPolicyActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);

			return true;

		case R.id.action_shop_confidence:

			intent = new Intent(this.getApplicationContext(),
					ShopWithConfidenceActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);

			return true;

		case R.id.action_follow_us:

			intent = new Intent(this.getApplicationContext(), FollowUsActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
			startActivity(intent);

			return true;

		default:
			// Ids not listed above fall through to the framework's handling.
			return super.onOptionsItemSelected(_item);
		}
	}

	@Override
	protected void onPostCreate(Bundle _savedInstanceState) {
		super.onPostCreate(_savedInstanceState);
		if (drawerToggle != null) {
			// Aligns the drawer indicator with the drawer state after the activity is restored.
			drawerToggle.syncState();
		}
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu _menu) {

		// Runs before each display of the menu after invalidateOptionsMenu, so the badge and
		// sign-in label follow the current preferences.
		updateSignInItem(_menu);
		updateCartBadge(_menu);

		SharedPreferences sharedPreferences = PreferenceStore
				.getLoginPreferences();
		String isSubscribed = PreferenceStore.getString(sharedPreferences, "isSubscribed"); 
		// The subscribe item, the ninth entry of that submenu, is visible only when isSubscribed
		// equals "false", ignoring case and surrounding spaces. A missing value or any other value
		// hides it.
		if (isSubscribed != null
				&& isSubscribed.trim().equalsIgnoreCase("false")) {
			_menu.getItem(2).getSubMenu().getItem(8).setVisible(true);

		} else {
			_menu.getItem(2).getSubMenu().getItem(8).setVisible(false);
		}

		return super.onPrepareOptionsMenu(_menu);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refreshes the menu on return, because the cart or login state may have changed on
		// another screen. Each resume starts with the drawer hidden and drawerOpen set to match.
		invalidateOptionsMenu();
		if(drawerLayout!=null){
		drawerLayout.setVisibility(View.GONE);
		drawerOpen = false;
		}	
	}



}
