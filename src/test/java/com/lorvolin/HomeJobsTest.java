/*
 * Robolectric tests that drive the app from its launch intent through Home, search, the category
 * drawer, the options menu, e-mail subscription, token refresh, banner routing, the version gate,
 * pull to refresh and the offline path. launch and home start the app the way a device does and
 * wait for Home's data; other test classes import home() as their starting point. opened and
 * startedFrom take the next started intent from a screen and check its class, startedFrom also
 * launching it, while pick reproduces an action bar menu tap. Tests share state through
 * PreferenceStore and ShopServer settings, so each setting must be saved before the launch that
 * should read it, and idle advances the main looper clock so that posted delays run without real
 * waiting.
 */
package com.lorvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.RecognizerIntent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.CategoryActivity;
import com.lorvolin.activity.CheckOrderStatusActivity;
import com.lorvolin.activity.ClearanceActivity;
import com.lorvolin.activity.ContactUsActivity;
import com.lorvolin.activity.CreateEGiftCardActivity;
import com.lorvolin.activity.CustomerFavoriteActivity;
import com.lorvolin.activity.FollowUsActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.NewProductActivity;
import com.lorvolin.activity.NoLogoActivity;
import com.lorvolin.activity.PrivacyPolicyActivity;
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.activity.ProductListActivity;
import com.lorvolin.activity.PromotionBannerActivity;
import com.lorvolin.activity.SearchActivity;
import com.lorvolin.activity.ShopWithConfidenceActivity;
import com.lorvolin.activity.SignInActivity;
import com.lorvolin.activity.SubCategoryActivity;
import com.lorvolin.activity.SupportActivity;
import com.lorvolin.activity.WishlistActivity;
import com.lorvolin.util.PreferenceStore;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Jobs 1 to 7 of JOBS.md: the start, Home, search, drawer, options menu, e-mail subscription, token refresh; then the rules they rest on. */
public class HomeJobsTest extends AppTest {

	/** Launches the app as the device does, follows the splash to Home once the settings are saved and lets Home load. */
	static HomeActivity home() {
		// launch returns Home as soon as the splash hands over, but Home loads its data
		// asynchronously; waiting until the banner pager has an adapter means callers can go on to
		// read banners, the featured strip or the menu.
		HomeActivity home = launch();
		waitFor("home data", () -> ((ViewPager) home.findViewById(R.id.bannerPager)).getAdapter() != null);
		return home;
	}

	/** Launches the app and follows the splash to Home once the server settings are saved. */
	static HomeActivity launch() {
		// Removing appVersion first makes the wait below depend on this launch's splash saving the
		// settings; without it, a value left by an earlier launch in the same test
		// (versionGateAsksOrForcesAnUpgrade launches three times) would pass the wait at once.
		PreferenceStore.removePreference(PreferenceStore.getConfigPreferences(), "appVersion");
		// The package manager's launch intent starts whichever activity the manifest marks as the
		// launcher, just as a device does.
		Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		waitFor("settings", () -> config("appVersion") != null);
		// Moves the main looper clock 3000 ms ahead so the splash's delayed start of Home runs;
		// startSavesSettingsAndOpensHomeAfterTheDelay shows that nothing is started before this
		// point.
		idle(3000);
		return next(splash);
	}

	/**
	 * Returns null for a key that has no saved value, which launch's wait relies on after it
	 * removes appVersion.
	 */
	static String config(String key) {
		return PreferenceStore.getString(PreferenceStore.getConfigPreferences(), key);
	}

	/**
	 * Runs every main-looper task that falls due within the given time while advancing the clock,
	 * so handler delays such as the splash delay, banner rotation or the seven-hour token timer
	 * pass instantly.
	 */
	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Picks an item of the screen's options menu as the action bar does. */
	static boolean pick(Activity screen, int id) {
		// The menu comes from the activity's shadow rather than from a real action bar, so it must
		// be prepared by hand before an item is read.
		Menu menu = shadowOf(screen).getOptionsMenu();
		// Preparing first refreshes titles, visibility and the cart badge for the current state
		// (signed in or out, subscribed or not); skipping it would test stale items.
		screen.onPrepareOptionsMenu(menu);
		MenuItem item = menu.findItem(id);
		// Fails here if the item is hidden for the current state, since a user could not tap it.
		assertTrue(item.isVisible());
		// FEATURE_OPTIONS_PANEL routes the item the same way the framework does for an action bar
		// tap; the boolean tells whether the screen handled it.
		return screen.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
	}

	/**
	 * Unlike opened, this also launches the recorded intent, so the test can go on to work with
	 * the new screen.
	 */
	static <T extends Activity> T startedFrom(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent from the queue, unlike the
		// peekNextStartedActivity used in waits, so successive checks each see the next start in
		// order.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return start(intent);
	}

	static Intent opened(Activity from, Class<?> type) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The message names the screen that started nothing, which helps when one of the looped
		// menu or banner checks fails.
		assertNotNull("nothing opened from " + from.getClass().getSimpleName(), intent);
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The banner page the pager shows (laid out at its position times the pager's width). */
	static View shownPage(ViewPager pager) {
		// A short idle lets pending layout and scroll tasks run so that child positions match the
		// current item.
		idle(100);
		for (int i = 0; i < pager.getChildCount(); i++) {
			// Children are not kept in page order, so the page is found by its offset: with a
			// width of 1080, item 2 is the child whose left edge is 2160.
			if (pager.getChildAt(i).getLeft() == pager.getCurrentItem() * pager.getWidth()) {
				return pager.getChildAt(i);
			}
		}
		// Reached when no child sits at the current offset, for example before the pager has laid
		// out.
		throw new AssertionError("no page shown");
	}

	/** Job 1: the splash saves the server settings, clears the stored shipping and coupon values and opens Home after its delay. */
	@Test
	public void startSavesSettingsAndOpensHomeAfterTheDelay() {
		// The coupon and ZIP code are stored before launch so the test can show that the splash
		// clears them.
		PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "couponCode", "SAVE10");
		PreferenceStore.saveString(PreferenceStore.getCartPreferences(), "shippingZipCode", "78701");
		// A server setting the splash is expected to save as categoryThreshold; waiting for that
		// value of 3 proves this launch's answer was stored.
		ShopServer.setSetting("CategoryProductCountThreshold", 3);
		Activity splash = start(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
		waitFor("settings", () -> PreferenceStore.getInt(PreferenceStore.getConfigPreferences(), "categoryThreshold") == 3);
		assertEquals("1.0", config("appVersion"));
		assertEquals("true", config("securityQuestion"));
		assertNull(PreferenceStore.getString(PreferenceStore.getCartPreferences(), "couponCode"));
		assertNull(PreferenceStore.getString(PreferenceStore.getCartPreferences(), "shippingZipCode"));
		// Before the delay has elapsed the splash must not have started anything.
		assertNull(shadowOf(splash).peekNextStartedActivity());
		idle(3000);
		HomeActivity home = next(splash);
		// The splash finishes itself, so Back from Home does not return to it.
		assertTrue(splash.isFinishing());
		waitFor("home data", () -> texts(home).contains("Hardcover Dot Grid Journal\n$16.99"));
	}

	/** Job 2: Home shows the deals and banners as rotating pages and the featured strip; a featured product and the buttons open their screens. */
	@Test
	public void homeShowsBannersAndFeaturedProducts() {
		HomeActivity home = home();
		ViewPager pager = (ViewPager) home.findViewById(R.id.bannerPager);
		// Seven pages in total; bannerTapsRouteByType treats pages 2 to 6 as banners.
		assertEquals(7, pager.getAdapter().getCount());
		String shown = texts(home);
		assertTrue(shown, shown.contains("Wireless Optical Mouse\n$19.99") && shown.contains("Hardcover Dot Grid Journal\n$16.99"));
		// After 5000 ms the pager has turned from page 0 to page 1 on its own.
		idle(5000);
		assertEquals(1, pager.getCurrentItem());
		assertTrue(texts(shownPage(pager)).contains("Stainless Steel Water Bottle, 24 oz"));

		((ViewGroup) ((ViewGroup) home.findViewById(R.id.featuredHLV)).getChildAt(0)).getChildAt(1).performClick();
		assertEquals("1012", opened(home, ProductDetailActivity.class).getStringExtra("productId"));
		home.findViewById(R.id.newProductBtn).performClick();
		// intentType tells the opened screen it was reached from Home.
		assertEquals("homeActivity", opened(home, NewProductActivity.class).getStringExtra("intentType"));
		home.findViewById(R.id.clearanceBtn).performClick();
		assertEquals("homeActivity", opened(home, ClearanceActivity.class).getStringExtra("intentType"));
		home.findViewById(R.id.custFavBtn).performClick();
		opened(home, CustomerFavoriteActivity.class);
		home.findViewById(R.id.egiftCardBtn).performClick();
		opened(home, CreateEGiftCardActivity.class);
	}

	/** Job 3: the search screen suggests as you type; a suggestion opens the list, done on a single hit opens the product; clear and voice. */
	@Test
	public void searchScreenSuggestsAndRunsTheSearch() {
		HomeActivity home = home();
		assertTrue(pick(home, R.id.action_search));
		SearchActivity search = startedFrom(home, SearchActivity.class);
		EditText field = (EditText) search.findViewById(R.id.searchTV);
		field.setText("bottle");
		ListView suggestions = (ListView) search.findViewById(R.id.searchResultLV);
		// The server's suggestions for "bottle" number exactly three, the first being a phrase
		// that opens a keyword list.
		waitFor("suggestions", () -> suggestions.getAdapter() != null && suggestions.getAdapter().getCount() == 3);
		assertEquals("Water Bottles", suggestions.getAdapter().getItem(0));
		// A null view with position 0 fires the list's item listener without a laid-out row.
		suggestions.performItemClick(null, 0, 0);
		Intent list = opened(search, ProductListActivity.class);
		assertEquals("Water Bottles", list.getStringExtra("keyword"));
		assertTrue(list.getBooleanExtra("productListFlag", false));

		search.findViewById(R.id.closeBtn).performClick();
		// The clear button empties the field, and with no text the voice button shows again.
		assertEquals("", field.getText().toString());
		assertEquals(View.VISIBLE, search.findViewById(R.id.voiceBtn).getVisibility());
		search.findViewById(R.id.voiceBtn).performClick();
		Intent speech = shadowOf(search).getNextStartedActivity();
		assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
		// The recognizer's candidates are fed back as its result; only the first, "mug", is put
		// into the field.
		shadowOf(search).receiveResult(speech, Activity.RESULT_OK,
				new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("mug", "mud"))));
		assertEquals("mug", field.getText().toString());

		field.setText("fountain");
		// Done on "fountain", which has one hit, skips the list and opens product 1004.
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("search", () -> shadowOf(search).peekNextStartedActivity() != null);
		assertEquals("1004", opened(search, ProductDetailActivity.class).getStringExtra("productId"));
	}

	/** Job 4: the menu icon opens the category drawer with the eGift Card row; a category opens its screen; the logo goes home. */
	@Test
	public void drawerListsCategoriesAndTheLogoGoesHome() {
		HomeActivity home = home();
		// The drawer opens from the menu icon inside the action bar's custom view.
		home.getActionBar().getCustomView().findViewById(R.id.iconMenuIV).performClick();
		ListView drawer = (ListView) home.findViewById(R.id.mainCategoryLV);
		waitFor("categories", () -> drawer.getAdapter() != null);
		assertEquals(View.VISIBLE, home.findViewById(R.id.drawer_layout).getVisibility());
		// The eGift Card row follows the three server categories.
		assertEquals(Arrays.asList("Office Supplies", "Technology", "Home & Kitchen", "eGift Card"),
				Arrays.asList(drawer.getAdapter().getItem(0), drawer.getAdapter().getItem(1), drawer.getAdapter().getItem(2), drawer.getAdapter().getItem(3)));
		drawer.performItemClick(null, 1, 1);
		Intent category = opened(home, CategoryActivity.class);
		assertEquals("Technology", category.getStringExtra("categoryName"));
		// The extra's key is the literal string "&categoryId=", and its value is the category id
		// as a string.
		assertEquals("2", category.getStringExtra("&categoryId="));
		drawer.performItemClick(null, 3, 3);
		opened(home, CreateEGiftCardActivity.class);
		// The recorded intent is launched so that the shared logo can be tested from a screen
		// other than Home.
		CategoryActivity screen = start(category);
		screen.getActionBar().getCustomView().findViewById(R.id.logoIV).performClick();
		// "baseActivity" marks Home opened from the logo rather than from the splash.
		assertEquals("baseActivity", opened(screen, HomeActivity.class).getStringExtra("intentType"));
	}

	/** Job 5: the options menu: cart badge and cart, account items ask to sign in first, sign in / sign out, the open pages. */
	@Test
	public void optionsMenuOpensItsScreens() {
		HomeActivity home = home();
		// onPrepareOptionsMenu reads cartCount from the cart preferences to draw the badge.
		PreferenceStore.saveInt(PreferenceStore.getCartPreferences(), "cartCount", 3);
		Menu menu = shadowOf(home).getOptionsMenu();
		home.onPrepareOptionsMenu(menu);
		View cart = menu.findItem(R.id.action_cart).getActionView();
		assertEquals("3", ((TextView) cart.findViewById(R.id.overlayTVTopLeft)).getText().toString());
		cart.performClick();
		opened(home, CartActivity.class);

		// A count of 120 is shown as "99+", so the badge text stays short.
		PreferenceStore.saveInt(PreferenceStore.getCartPreferences(), "cartCount", 120);
		home.onPrepareOptionsMenu(menu);
		assertEquals("99+", ((TextView) cart.findViewById(R.id.overlayTVTopLeft)).getText().toString());

		// Signed out, each of these items opens SignIn instead, with an intentType naming that
		// item.
		Object[][] signInFirst = {{R.id.action_orders, "orderActivity"}, {R.id.action_account_info, "manageAccountActivity"},
				{R.id.action_wishlist, "wishlistActivity"}, {R.id.action_quick_reorder, "quickReorderActivity"},
				{R.id.action_store_credit, "storeCreditActivity"}, {R.id.action_egift_card, "eGiftCardActivity"}};
		for (Object[] item : signInFirst) {
			pick(home, (Integer) item[0]);
			assertEquals(item[1], opened(home, SignInActivity.class).getStringExtra("intentType"));
		}
		// These items open their screens whether or not the user is signed in.
		Object[][] open = {{R.id.action_no_logo, NoLogoActivity.class}, {R.id.action_check_order_status, CheckOrderStatusActivity.class},
				{R.id.action_contact_us, ContactUsActivity.class}, {R.id.action_support, SupportActivity.class},
				{R.id.action_private_policy, PrivacyPolicyActivity.class}, {R.id.action_shop_confidence, ShopWithConfidenceActivity.class},
				{R.id.action_follow_us, FollowUsActivity.class}};
		for (Object[] item : open) {
			pick(home, (Integer) item[0]);
			opened(home, (Class<?>) item[1]);
		}
		assertEquals("Sign In", menu.findItem(R.id.action_signIn).getTitle());
		pick(home, R.id.action_signIn);
		// Signed out, the sign-in item passes signInStatus false.
		assertFalse(opened(home, SignInActivity.class).getBooleanExtra("signInStatus", true));

		signIn("test@shop.example", "Passw0rd!");
		// Clears any starts queued during signing in, so the next check sees only the screen the
		// wishlist item opens.
		shadowOf(home).clearNextStartedActivities();
		pick(home, R.id.action_wishlist);
		opened(home, WishlistActivity.class);
		assertEquals("Sign Out", menu.findItem(R.id.action_signIn).getTitle());
		pick(home, R.id.action_signIn);
		// Signing out removes the saved userId before SignIn opens.
		assertNull(PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId"));
		opened(home, SignInActivity.class);
	}

	/** Job 6: a signed-in user who is not subscribed subscribes from the menu; the item then goes. */
	@Test
	public void subscribeToEmailsFromTheMenu() {
		HomeActivity home = home();
		signIn("test@shop.example", "Passw0rd!");
		// The server reports this user as not subscribed, which is what makes the subscribe item
		// available.
		assertEquals("false", PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "isSubscribed"));
		pick(home, R.id.action_subscribe);
		waitFor("subscription", () -> "true".equals(PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "isSubscribed")));
		assertEquals("You are subscribed to our e-mails at test@shop.example.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		Menu menu = shadowOf(home).getOptionsMenu();
		home.onPrepareOptionsMenu(menu);
		// Once the saved flag is "true", preparing the menu hides the item.
		assertFalse(menu.findItem(R.id.action_subscribe).isVisible());
	}

	/** Job 7: every 7 hours the open screen signs in again with the saved credential and saves the new token. */
	@Test
	public void tokenIsRefreshedAfterSevenHours() {
		HomeActivity home = home();
		// Search is put in front so the refresh is shown to run on the open screen, not only on
		// Home.
		pick(home, R.id.action_search);
		startedFrom(home, SearchActivity.class);
		signIn("test@shop.example", "Passw0rd!");
		String token = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		assertNotNull(token);
		// Seven hours is 7 × 3600 × 1000 = 25,200,000 ms, passed in one idle call.
		idle(7 * 3600 * 1000L);
		waitFor("new token", () -> !token.equals(PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken")));
		// The new token belongs to the same account, user 1001.
		assertEquals("1001", PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId"));
	}

	/** Job 2, banner taps: deal pages open the product; banner pages route by their type and parameters. */
	@Test
	public void bannerTapsRouteByType() {
		HomeActivity home = home();
		ViewPager pager = (ViewPager) home.findViewById(R.id.bannerPager);
		// The page shown first is a deal page, whose dealsRL area opens a product.
		shownPage(pager).findViewById(R.id.dealsRL).performClick();
		assertEquals("1014", opened(home, ProductDetailActivity.class).getStringExtra("productId"));
		// Routes are indexed by page minus 2: page 2 goes to SubCategory with "&categoryId=" 11,
		// and page 6 goes to Category with 3.
		Object[][] routes = {{SubCategoryActivity.class, "&categoryId=", "11"}, {PromotionBannerActivity.class, "bannerContent", "1"},
				{ProductDetailActivity.class, "productId", "1018"}, {ProductListActivity.class, "keyword", "water bottle"},
				{CategoryActivity.class, "&categoryId=", "3"}};
		for (int page = 2; page < 7; page++) {
			// Without smooth scrolling the page is laid out at once, so shownPage can find it.
			pager.setCurrentItem(page, false);
			shownPage(pager).findViewById(R.id.bannerRL).performClick();
			Object[] route = routes[page - 2];
			Intent opened = opened(home, (Class<?>) route[0]);
			assertEquals(route[2], opened.getStringExtra((String) route[1]));
			if (page == 2) {
				// Page 2's sub-category route also carries the main category id and its name.
				assertEquals(Arrays.asList("1", "Pens"), Arrays.asList(opened.getStringExtra("mainCategoryId="), opened.getStringExtra("categoryName")));
			}
		}
	}

	/** Job 2, version gate: a newer version on the server asks to upgrade (later loads Home and is remembered); a forced one only offers the store. */
	@Test
	public void versionGateAsksOrForcesAnUpgrade() {
		// The server announces a newer version, which makes the splash ask for an upgrade before
		// Home loads.
		ShopServer.setSetting("AndroidAppVersion", "1.0.1");
		HomeActivity home = launch();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.upgrade_message), shadowOf(prompt).getMessage());
		// Choosing later lets Home load and stores updateLaterTime, which the next launch uses to
		// stay quiet.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		waitFor("home data", () -> ((ViewPager) home.findViewById(R.id.bannerPager)).getAdapter() != null);
		assertTrue(PreferenceStore.getLong(PreferenceStore.getConfigPreferences(), "updateLaterTime") > 0);
		home();
		// On relaunch the latest dialog is no longer the upgrade prompt.
		assertNotEquals(home.getString(R.string.upgrade_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		// The same newer version, now forced, shows a prompt without a later choice.
		ShopServer.setSetting("DoForceUpdateForAndroid", true);
		HomeActivity forced = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(home.getString(R.string.force_upgrade_message), shadowOf(dialog).getMessage());
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The click posts the store start; a short idle lets it run.
		idle(10);
		Intent store = shadowOf(forced).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		// The store link ends with the app's package name.
		assertTrue(store.getDataString(), store.getDataString().endsWith("com.lorvolin"));
		idle(1000);
		// After a forced upgrade Home never loads, even 1000 ms later.
		assertNull(((ViewPager) forced.findViewById(R.id.bannerPager)).getAdapter());

		// With an older version on the server, launch shows no upgrade prompt.
		ShopServer.setSetting("AndroidAppVersion", "0.9.5");
		home();
		assertNotEquals(home.getString(R.string.upgrade_message), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	/** Job 3, routing of Home's search field: one hit opens the product, several the list (corrected keyword), eGift words the eGift screen, no hit a message. */
	@Test
	public void homeSearchRoutesByHits() {
		HomeActivity home = home();
		EditText field = (EditText) home.findViewById(R.id.searchET);
		field.setText("mug");
		// While the field has text, clear shows and voice hides, the reverse of the empty state.
		assertEquals(View.VISIBLE, home.findViewById(R.id.closeBtn).getVisibility());
		assertEquals(View.GONE, home.findViewById(R.id.voiceBtn).getVisibility());
		ListView suggestions = (ListView) home.findViewById(R.id.searchResultLV);
		waitFor("suggestions", () -> suggestions.getAdapter() != null);
		assertEquals(View.VISIBLE, suggestions.getVisibility());
		// Both spellings, including one padded with spaces, open the eGift screen, and it is
		// checked at once with no wait for a server answer.
		for (String words : new String[] {"Gift Card", " egiftcard "}) {
			field.setText(words);
			field.onEditorAction(EditorInfo.IME_ACTION_DONE);
			opened(home, CreateEGiftCardActivity.class);
		}
		field.setText("headphones");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("one hit", () -> shadowOf(home).peekNextStartedActivity() != null);
		Intent hits = opened(home, ProductListActivity.class);
		// "headphones" has several hits, so the list opens with the keyword unchanged.
		assertEquals("headphones", hits.getStringExtra("keyword"));
		field.setText("botle");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("corrected", () -> shadowOf(home).peekNextStartedActivity() != null);
		// The misspelt "botle" reaches the list as the corrected keyword "bottle".
		assertEquals("bottle", opened(home, ProductListActivity.class).getStringExtra("keyword"));
		field.setText("travel mug");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("one hit", () -> shadowOf(home).peekNextStartedActivity() != null);
		assertEquals("1021", opened(home, ProductDetailActivity.class).getStringExtra("productId"));
		field.setText("zebra");
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		// "zebra" has no hits: no screen opens, only a toast.
		waitFor("no hit", () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(home.getString(R.string.no_data_exist), ShadowToast.getTextOfLatestToast());
		home.findViewById(R.id.closeBtn).performClick();
		// Closing the search also hides the suggestion list.
		assertEquals(View.GONE, suggestions.getVisibility());
	}

	/** Job 2, pull to refresh: dragging Home down reloads its data and stops the spinner. */
	@Test
	public void pullToRefreshReloadsHome() {
		HomeActivity home = home();
		SwipeRefreshLayout swipe = (SwipeRefreshLayout) home.findViewById(R.id.container);
		ViewPager pager = (ViewPager) home.findViewById(R.id.bannerPager);
		// Home's first adapter is kept so that a reload can be told apart by a new one.
		Object shown = pager.getAdapter();
		long t = SystemClock.uptimeMillis();
		// A drag from y 20 to 800 in 40-pixel steps is long enough for the layout to begin
		// refreshing.
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
		for (int y = 40; y <= 800; y += 40) {
			swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, 100, 800, 0));
		assertTrue(swipe.isRefreshing());
		// Robolectric draws no frames, so the spinner's animation, whose end makes the layout call
		// its refresh listener, never ends: the test makes that call.
		try {
			// mListener is a private field of the support library's SwipeRefreshLayout; if it is
			// missing, the reflective lookup fails and the test ends with an AssertionError.
			Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
			listener.setAccessible(true);
			((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
		// The reload counts only when a new adapter is set and the spinner has stopped.
		waitFor("reload", () -> pager.getAdapter() != shown && !swipe.isRefreshing());
	}

	/** Job 2, Home's error path: offline, Home offers Retry; back online, Retry loads it. */
	@Test
	public void offlineHomeOffersRetry() {
		HomeActivity home = home();
		ConnectivityManager network = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network is kept so it can be restored before Retry.
		NetworkInfo online = network.getActiveNetworkInfo();
		// With no active network the app sees itself offline.
		shadowOf(network).setActiveNetworkInfo(null);
		// The logo starts a new Home, which tries to load while offline.
		home.getActionBar().getCustomView().findViewById(R.id.logoIV).performClick();
		HomeActivity again = startedFrom(home, HomeActivity.class);
		waitFor("retry", () -> home.getString(R.string.internet_down).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
		// Offline, the new Home has loaded no banners.
		assertNull(((ViewPager) again.findViewById(R.id.bannerPager)).getAdapter());
		shadowOf(network).setActiveNetworkInfo(online);
		retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("home data", () -> ((ViewPager) again.findViewById(R.id.bannerPager)).getAdapter() != null);
		// Retry dismisses its dialog once the data has loaded.
		assertFalse(retry.isShowing());
	}
}
