/*
 * Drives the home screen. onCreate binds views and listeners, settles the user id from login
 * preferences and the launching intent, and schedules the banner rotator. onResume compares the
 * installed app version with a version stored in config preferences, then either posts an upgrade
 * alert or calls loadHomeData. onSuccess switches on the result code: home data fills the banner
 * pager and the featured list, a product list opens a detail or list screen, and search
 * suggestions fill the result list. onError and showAlert only report while the activity is not
 * finishing.
 */
package com.lorvolin.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvolin.BaseActivity;
import com.lorvolin.R;
import com.lorvolin.adapter.BannerPagerAdapter;
import com.lorvolin.adapter.HomeProductAdapter;
import com.lorvolin.custom.components.HorizontalListView;
import com.lorvolin.model.BannerDeals;
import com.lorvolin.model.Banners;
import com.lorvolin.model.HomeData;
import com.lorvolin.model.MetaData;
import com.lorvolin.model.Product;
import com.lorvolin.model.ProductList;
import com.lorvolin.model.Search;
import com.lorvolin.net.FavoriteService;
import com.lorvolin.util.AppState;
import com.lorvolin.util.InputValidator;
import com.lorvolin.util.Logger;
import com.lorvolin.util.OperationalResult;
import com.lorvolin.util.PreferenceStore;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import org.apache.http.NameValuePair;

public class HomeActivity extends BaseActivity {
	/**
	 * Set in onCreate from login preferences or from the sign-in extra, and overwritten again from
	 * preferences each time loadHomeData runs.
	 */
	String userId;
	/** Log tag */
	public static final String logTag = "com.lorvolin.Lorvolin:"
			+ HomeActivity.class.getSimpleName();
	EditText searchField;
	ListView searchResultList;
	/** Buttons for new products, clearance, customer favorites and e-gift cards **/
	private Button newProductButton;
	private Button clearanceButton;
	private Button custFavButton;
	private Button egiftCardButton;
	/** Featured products label **/
	private TextView featuresLabel;
	/** Banner pager **/
	ViewPager bannerPager;
	/** Home page data url **/
	String homeUrl = "";
	int selectedIndex = 0;
	/** Featured products list **/
	private HorizontalListView productsHorizontalList;
	/** Search close and voice search buttons **/
	ImageButton closeButton;
	ImageButton voiceButton;
	/** Request code for voice recognition **/
	private int voiceRequestCode = 1;
	/** Days to wait after "update later" before asking again **/
	private int updateIntervalDays = 10;
	/** Swipe layout **/
	SwipeRefreshLayout refreshLayout;
	/** Dialog dismissed once the network is available **/
	AlertDialog alertDialog;
	/** Intent type **/
	private String intentType = "";

	/** Posted on the banner pager after a delay **/
	Runnable bannerRotator = new BannerRotationRunnable(this);

	/** Show alert message **/
	private void showAlert(String title, String message) {
		// Skipping a finishing activity avoids showing a dialog on a window that is going away.
		// runOnUiThread lets the alert be raised from callbacks that are not on the main thread.
		if (!isFinishing()) {
			runOnUiThread(new RetryAlertRunnable(this, message, title));
		}
	}

	/** Parses version parts into a zero-filled array **/
	private static void copyVersionParts(String[] source,
			Integer[] destination) {
		// Both arrays are sized to the longer split, so the shorter version's missing parts stay
		// 0. For example, "2.1" read into a length-3 array gives [2,1,0], and it compares equal to
		// "2.1.0".
		int count = 0;
		for (int i = 0; i < destination.length; i++) {
			destination[i] = 0;
		}
		// Parts fill slots in order, so the source must be no longer than the destination. A
		// non-numeric part throws NumberFormatException, which the catch in onResume turns into a
		// plain home data load.
		for (String str : source) {
			destination[count++] = Integer.parseInt(str);
		}
	}

	/** OnClicklisteners **/
	View.OnClickListener searchClickListener = new HomeSearchFocusListener(this);

	/**
	 * The listeners are built at field initialisation with this activity and attached to their
	 * views at the end of onCreate.
	 */
	View.OnClickListener newProductClickListener = new HomeNewProductClickListener(this);

	View.OnClickListener clearanceClickListener = new HomeClearanceClickListener(this);

	View.OnClickListener custFavClickListener = new HomeFavoriteClickListener(this);

	View.OnClickListener egiftClickListener = new HomeCreateEGiftCardClickListener(this);

	/** Swipe refresh listener **/
	SwipeRefreshLayout.OnRefreshListener refreshListener = new HomeRefreshListener(this);

	/** Close button on search result **/
	View.OnClickListener closeClickListener = new HomeSearchClearListener(this);

	/** Voice recognition **/
	View.OnClickListener voiceClickListener = new HomeReloadClickListener(this);

	TextWatcher searchTextWatcher = new SearchTextWatcher(this);

	TextView.OnEditorActionListener searchEditorActionListener = new SearchEditorActionListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initDrawerContent(R.layout.activity_home,
				getLayoutInflater().inflate(R.layout.activity_home, null));

		Logger.logDebug(logTag, "onCreate");
		hideKeyboard();
		
		/** Reference views **/
		featuresLabel = (TextView) findViewById(R.id.featuresLabel);
		searchField = (EditText) findViewById(R.id.searchET);
		searchResultList = (ListView) findViewById(R.id.searchResultLV);
		bannerPager = (ViewPager) findViewById(R.id.bannerPager);
		productsHorizontalList = (HorizontalListView) findViewById(R.id.featuredHLV);
		newProductButton = (Button) findViewById(R.id.newProductBtn);
		clearanceButton = (Button) findViewById(R.id.clearanceBtn);
		closeButton = (ImageButton) findViewById(R.id.closeBtn);
		voiceButton = (ImageButton) findViewById(R.id.voiceBtn);
		custFavButton = (Button) findViewById(R.id.custFavBtn);
		egiftCardButton = (Button) findViewById(R.id.egiftCardBtn);
		refreshLayout = (SwipeRefreshLayout) findViewById(R.id.container);

		/** Set swipe refresh layout **/
		refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
				android.R.color.holo_green_light,
				android.R.color.holo_blue_light,
				android.R.color.holo_green_light);

		/** Login preference information **/
		boolean remember = PreferenceStore.getBoolean(
				PreferenceStore.getLoginPreferences(),
				"rememberMe");
		// This stored id can be replaced by the one passed from sign-in, but loadHomeData
		// reads the stored value again when onResume loads the home data.
		userId = PreferenceStore.getString(PreferenceStore.getLoginPreferences(),
				"userId");

		/** Use the user id passed by the sign-in screen **/
		Intent homeIntent = getIntent();
		intentType = homeIntent.getStringExtra("intentType");
		// An id passed by the sign-in screen replaces the stored one only for this instance. Other
		// launch types keep the preference value.
		if (intentType.equalsIgnoreCase("signInActivity")) {
			userId = homeIntent.getStringExtra("userId");
		}

		/** If not remember me, clear preferences **/
		if (!remember && intentType.equalsIgnoreCase("splashActivity")) {
			PreferenceStore.clearPreferences(PreferenceStore
					.getLoginPreferences());
			invalidateOptionsMenu();
		}

		/** Banner rotator initiate **/
		bannerPager
				.postDelayed(
						bannerRotator,
						5000L);

		/** Listeners **/
		newProductButton.setOnClickListener(newProductClickListener);
		// The banner rotator was posted to run once after 5000 ms, before these listeners were
		// attached.
		clearanceButton.setOnClickListener(clearanceClickListener);
		custFavButton.setOnClickListener(custFavClickListener);
		egiftCardButton.setOnClickListener(egiftClickListener);
		refreshLayout.setOnRefreshListener(refreshListener);
		closeButton.setOnClickListener(closeClickListener);
		voiceButton.setOnClickListener(voiceClickListener);
		searchField.addTextChangedListener(searchTextWatcher);
		searchField.setOnEditorActionListener(searchEditorActionListener);
		searchField.setOnClickListener(searchClickListener);
	}

	/** Loads the home page data for the current user **/
	final void loadHomeData() {

		// The id is re-read here, so the sign-in extra kept in the field by onCreate has no effect
		// on this request.
		userId = PreferenceStore.getString(
				PreferenceStore.getLoginPreferences(),
				"userId");
		// A stored id is trimmed and appended as the userId query parameter. A null id requests
		// the page with no query string.
		if (userId != null) {
			homeUrl = "https://www.shop.example/mobile/api/homeapi/SecuHomePage?userId="
					+ userId.trim();
		} else {
			homeUrl = "https://www.shop.example/mobile/api/homeapi/SecuHomePage";
		}
		// The request sends an empty parameter list. All of its input is in the URL.
		List<NameValuePair> params = new LinkedList<NameValuePair>();
		new FavoriteService(HomeActivity.this).getHomeData(
				homeUrl, params, false);

	}

	/**
	 * Handles search suggestions. A bean carrying a message means the service failed. Otherwise
	 * the "~"-separated suggestion string becomes the rows of searchResultList.
	 */
	private void handleSearchResult(OperationalResult result) {
		Search searchBean = (Search) result.getBundle().getSerializable(
				"RESULTCODEBEAN");
		if (searchBean != null) {
			if (searchBean.getMessage() != null) {
				showAlert(
						"Alert",
						getString(R.string.webservice_down),
						false);
			} else {

				String results = searchBean.getSuggestions();
				List<String> results1 = new ArrayList<String>();

				if (results != null && results.length() > 0) {
					// For example, "shoes~shirts" gives two rows, "shoes" and "shirts". Each tap
					// is handled with the same list, so the row position selects the keyword.
					for (String str : results
							.split("~")) {
						results1.add(str);
					}
					ArrayAdapter<String> searchAdapter = new ArrayAdapter<String>(
							getApplicationContext(),
							R.layout.row_search, results1);
					searchResultList.setAdapter(searchAdapter);
					searchResultList
							.setOnItemClickListener(new SearchKeywordClickListener(this, results1));
				} else {
					// An empty or null suggestion string clears the list instead of leaving stale
					// rows.
					searchResultList.setAdapter(null);
				}

			}

		} else {
			Toast.makeText(HomeActivity.this, R.string.no_data_exist,
					Toast.LENGTH_LONG).show();
		}
	}

	/** Success callback **/
	@Override
	public final void onSuccess(OperationalResult result) {
		super.onSuccess(result);
		// The base class has already handled the result. Only the screen updates below are skipped
		// once the activity is finishing.
		if (isFinishing())
			return;

		switch (result.getResultCode()) {
		
		// Product search result. A non-null message means the service is down. A non-null error
		// message is shown as it is. Otherwise the product count decides the next screen.
		case 1006:
			final ProductList productList = (ProductList) result.getBundle()
					.getSerializable("RESULTCODEBEAN");

			if (productList != null) {
				if (productList.getMessage() != null) {
					showAlert(
							"Alert",
							getString(R.string.webservice_down),
							false);
				} else {
					if (productList.getErrorMessage() != null) {
						showAlert(
								"Alert",
								productList.getErrorMessage(),
								false);
					} else {
						List<Product> products = productList.getProductData();
						if (products != null && products.size() > 0) {
							// A single hit goes straight to its detail screen. Two or more open
							// the list screen with the keyword.
							if (products.size() == 1) {
								Intent prodDetailIntent = new Intent(
										HomeActivity.this,
										ProductDetailActivity.class);
								prodDetailIntent.putExtra("productId", products
										.get(0).getProductId());
								startActivity(prodDetailIntent);
							} else {
								MetaData mdata = productList.getMetaData();
								String searchPhrase = searchField.getText()
										.toString().trim();

								/** Prefer the corrected keyword when it differs from the search phrase **/
								if (mdata != null) {
									// If the user typed "shoos" and the metadata corrects it to
									// "shoes", the list opens for "shoes". An equal keyword,
									// ignoring case and spaces, leaves the typed phrase.
									String keyword = mdata
											.getCorrectedKeyword();
									if (keyword != null)
										if (!keyword.trim().equalsIgnoreCase(
												searchPhrase.trim()))
											searchPhrase = keyword;

								}

								Intent searchIntent = new Intent(
										HomeActivity.this,
										ProductListActivity.class);
								searchIntent.putExtra(
										"keyword",
										searchPhrase);
								searchIntent.putExtra("productListFlag", true);
								startActivity(searchIntent);
							}

						} else {
							Toast.makeText(HomeActivity.this,
									R.string.no_data_exist, Toast.LENGTH_LONG)
							.show();
						}
					}
				}
			} else {
				Toast.makeText(HomeActivity.this,
						R.string.no_data_exist, Toast.LENGTH_LONG)
				.show();
			}
			break;
		case 1000:
			// The refresh spinner is stopped before the null and message checks, so it also stops
			// on empty or failed responses.
			HomeData homeData = (HomeData) result
							.getBundle()
							.getSerializable("RESULTCODEBEAN");
			/** Stop refreshing signal **/
			refreshLayout.setRefreshing(false);
			if (homeData != null) {
				if (homeData.getMessage() != null) {
					showAlert("Alert",getString(R.string.webservice_down));
				} else {

					/** Featured products label **/
					featuresLabel.setText(homeData
							.getFeaturedProductsLabel());

					/** Banners combined with offerings **/
					List<Product> offerings = homeData.getTodaysDeals();
					List<Banners> banners = homeData.getBanners();
					int bannerCount = 0;
					List<BannerDeals> banersAndOfferings = new LinkedList<BannerDeals>();
					// Today's deals are added first and banners after them. For example, 3 deals
					// and 2 banners give bannerCount 5, with pager positions 0–2 as deals and 3–4
					// as banners.
					if (offerings != null && offerings.size() > 0) {
						bannerCount += offerings.size() + 0;
						for (Product product : offerings) {
							BannerDeals deal = new BannerDeals();
							deal.setProductName(product.getProductName()
									.trim());
							deal.setProductPrice(product.getProductPrice()
									.trim());
							deal.setOriginalPrice(product
									.getProductOrginalPrice().trim());
							deal.setProductId(product.getProductId().trim());
							// The banner flag is how each BannerDeals entry records whether it
							// came from a deal (false) or a banner (true).
							deal.setBanner(false);
							banersAndOfferings.add(deal);
						}

					}
					if (banners != null && banners.size() > 0) {
						bannerCount += banners.size();
						for (Banners ban : banners) {
							BannerDeals deal = new BannerDeals();
							deal.setBannerBackgroundImage(ban
									.getBannerBackgroundImage());
							deal.setBannerImage(ban.getBannerImage());
							deal.setBannerId(ban.getBannerId());
							deal.setBannerType(ban.getBannerType());
							deal.setBannerParameter(ban.getBannerParameter());
							deal.setBannerTitle(ban.getBannerTitle());
							deal.setBanner(true);
							banersAndOfferings.add(deal);
						}
					}

					/** Initialize the banner area adapter **/
					BannerPagerAdapter bannerAdapter = new BannerPagerAdapter(
							HomeActivity.this, bannerCount,
							banersAndOfferings);
					// A new adapter is installed on every load, including each swipe refresh, and
					// the pager returns to the first page.
					bannerPager.setAdapter(bannerAdapter);
					bannerPager.setCurrentItem(0);
					CirclePageIndicator pageIndicator = (CirclePageIndicator) findViewById(R.id.pageIndicator);

					// The indicator is wired only when the pager holds more than one child view at
					// this point. Otherwise it is left unbound and no page-change listener is set.
					if (bannerPager.getChildCount() > 1) {
						pageIndicator.setViewPager(bannerPager);
						pageIndicator.notifyDataSetChanged();
						pageIndicator.setCurrentItem(bannerPager.getCurrentItem());

						bannerPager
								.setOnPageChangeListener(new PageIndicatorChangeListener(this, pageIndicator));
					}

					// The featured list's item count comes from getFeaturedProducts, and the click
					// listener receives the whole HomeData.
					final HomeProductAdapter productAdapter = new HomeProductAdapter(
							HomeActivity.this, homeData
									.getFeaturedProducts().size(), homeData);
					productsHorizontalList.setAdapter(productAdapter);
					productsHorizontalList
							.setOnItemClickListener(new FeaturedProductClickListener(this, homeData));
				}
			} else {
				Toast.makeText(HomeActivity.this,
						R.string.no_data_exist, Toast.LENGTH_LONG).show();
			}
			break;

		case 1001:
			handleSearchResult(result);
			break;

		default:

			break;

		}

	}

	/** Failure callback **/
	@Override
	public final void onError(OperationalResult result) {
		if (!isFinishing()) {
			// onFinish runs before any alert. Errors of the home data request (useActivityAlert) get
			// the Retry alert, all others the base alert. Only error codes 2 (service down) and 4
			// (no internet) show a message; other codes show nothing.
			onFinish();
			if (AppState.useActivityAlert) {
				int errorCode = result.getOperationalCode();
				switch (errorCode) {
				case 2:
					showAlert(
							"Alert",
							getString(R.string.webservice_down));
					break;
				case 4:
					showAlert(
							"Alert",
							getString(R.string.internet_down));
					break;

				default:
					break;
				}

			} else {

				int errorCode = result.getOperationalCode();
				switch (errorCode) {
				case 2:
					showAlert(
							"Alert",
							getString(R.string.webservice_down),
							false);
					break;
				case 4:
					showAlert(
							"Alert",
							getString(R.string.internet_down),
							false);
					break;

				default:
					break;
				}
			}
		}
	}

	/** Voice recognition result **/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the voice request is handled, and super is called only inside this branch.
		if (requestCode == voiceRequestCode) {
			if (resultCode == RESULT_OK) {
				ArrayList<String> textMatchList = data
						.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
				// The first recognizer match is put into the search field. Other matches are
				// dropped.
				if (!textMatchList.isEmpty()) {
					searchField.setText(textMatchList.get(0));
				}
			} else if (resultCode == RecognizerIntent.RESULT_NETWORK_ERROR)

			{
				Toast.makeText(this, "Network Error",
						Toast.LENGTH_LONG).show();
			} else if (resultCode == RecognizerIntent.RESULT_NO_MATCH) {

				Toast.makeText(this, "No Match",
						Toast.LENGTH_LONG).show();
			} else if (resultCode == RecognizerIntent.RESULT_SERVER_ERROR) {
				Toast.makeText(this, "Server Error",
						Toast.LENGTH_LONG).show();
			}
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchField.setCursorVisible(false);
		/** Days since "update later" was chosen **/
		long laterTime = PreferenceStore.getLong(
				PreferenceStore.getConfigPreferences(),
				"updateLaterTime");
		// Integer division truncates to whole days. For example, 9.5 days since "update later"
		// gives 9, which is still under the 10-day interval. A stored 0 means the option was never
		// chosen and leaves 0.
		long timeSinceUpdateLater = 0l;
		if (laterTime != 0l) {
			timeSinceUpdateLater = (Calendar.getInstance()
					.getTimeInMillis() - laterTime)
					/ (1000 * 60 * 60 * 24);
		}
		/** Get update user status **/
		boolean updateUser = PreferenceStore.getBoolean(
				PreferenceStore.getConfigPreferences(),
				"updateApp");

		/** Get preferences **/
		String appLocalVersion = PreferenceStore.getString(
				PreferenceStore.getConfigPreferences(),
				"appVersion");
		String appCurrentVersion = null;

		if (appLocalVersion != null) {
			appCurrentVersion = appLocalVersion.trim();
			String finalVersion = null;

			finalVersion = getAppVersion();

			/** Version check: update when the app version is lower than the stored one **/
			try {
				boolean update = false;
				// The comparison runs only when both versions are present, non-empty and differ as
				// text. Equal strings leave update false and go straight to the home data load.
				if (appCurrentVersion != null
						&& !appCurrentVersion.isEmpty()
						&& finalVersion != null
						&& !finalVersion.isEmpty()
						&& !appCurrentVersion
								.trim()
								.equalsIgnoreCase(
										finalVersion
												.trim())) {
					String[] curVersionParts = finalVersion.split("\\.");
					String[] localVersionParts = appCurrentVersion.split("\\.");
					if (curVersionParts.length == 0
							|| localVersionParts.length == 0) {
						// A version made only of dots splits into no parts and lands in the catch.
						// In that case the home data is loaded without an update prompt.
						throw new Exception(
								getString(R.string.BAD_VERSION));
					}
					// Both arrays take the longer part count. For example, installed "3.2" and
					// stored "3.2.1" give length 3 for each.
					Integer[] currentVersion = new Integer[curVersionParts.length > localVersionParts.length ? curVersionParts.length
							: localVersionParts.length];
					Integer[] localVersion = new Integer[curVersionParts.length > localVersionParts.length ? curVersionParts.length
							: localVersionParts.length];

					copyVersionParts(curVersionParts, currentVersion);
					copyVersionParts(localVersionParts, localVersion);
					// The first differing part decides. An installed part lower than the stored
					// one sets update. For example, [3,2,0] against [3,2,1] differs at index 2, 0
					// < 1, so an update is needed.
					for (int i = 0; i < currentVersion.length; i++) {
						if (!currentVersion[i]
								.equals(localVersion[i])) {
							if (currentVersion[i] > localVersion[i]) {
								update = false;
							} else
								update = true;
							break;
						}
					}
				}

				if (update) {

					// The updateApp flag forces the upgrade alert, and the home data is not
					// loaded. Without it, a recent "update later" (under updateIntervalDays) loads
					// the home data silently. Otherwise the optional upgrade alert is posted.
					if (updateUser
							|| (laterTime != 0l && timeSinceUpdateLater < updateIntervalDays)) {

						if (updateUser) {
							if (!isFinishing()) {
								runOnUiThread(new ForceUpgradeAlertRunnable(this));
							}
							

						} else {
							/** Load home data **/
							loadHomeData();

						}
					} else {
						if (!isFinishing()) {
							runOnUiThread(new UpgradeAlertRunnable(this));
						}

					}

				} else {

					loadHomeData();

				}

			} catch (Exception ex) {
				// Any parse or bad-version failure is logged and treated as "no update", so the
				// home screen still loads.
				Logger.logError(logTag, ex.getMessage());
				loadHomeData();
			}
		} else {
			loadHomeData();
		}

		// A dialog left from an earlier failure is dismissed once connectivity is back when the
		// screen resumes.
		if (alertDialog != null) {
			if (InputValidator.isNetworkAvailable(getApplicationContext()))
				alertDialog.dismiss();
		}

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Analytics activity tracking is started here and stopped in onStop, which pairs it with
		// the visible lifetime.
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		com.google.analytics.tracking.android.EasyTracker.getInstance(this).activityStop(this);
	}

}
