package com.lorvolin;

import static com.lorvolin.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.activity.PromotionProductActivity;
import com.lorvolin.util.PreferenceStore;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 11 to 14: new products, clearance, customer favourites, promotions, add to cart from a list; the pre-order rule and paging. */
public class ListJobsTest extends AppTest {

	/** Taps a button of a screen and waits for the product list it opens to show rows. */
	static Activity list(Activity from, int buttonId) {
		from.findViewById(buttonId).performClick();
		Activity list = next(from);
		rows(list, R.id.productLV);
		return list;
	}

	private static ListView rows(Activity screen, int listId) {
		ListView rows = (ListView) screen.findViewById(listId);
		waitFor("rows", () -> rows.getAdapter() != null && rows.getChildCount() > 1);
		return rows;
	}

	/** Taps Add to Cart (or Pre-order Now) on a row of a product list screen. */
	static void addRow(Activity screen, int row) {
		rows(screen, R.id.productLV).getChildAt(row).findViewById(R.id.addToCartBtn).performClick();
	}

	private static void tap(ListView rows, int position) {
		rows.performItemClick(rows.getChildAt(position), position, 0);
	}

	/** The alert shown after the one given (the progress dialog aside). */
	static AlertDialog dialog(AlertDialog after) {
		waitFor("an alert", () -> {
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			return d != null && d != after && d.isShowing() && !(d instanceof ProgressDialog);
		});
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The cart the screen opens, once its lines are in. */
	static Activity cart(Activity from) {
		waitFor("the cart", () -> shadowOf(from).peekNextStartedActivity() != null);
		Activity cart = next(from);
		assertTrue(cart instanceof CartActivity);
		waitFor("cart lines", () -> texts(cart).contains("Grand total"));
		return cart;
	}

	/** Signs in on the sign-in screen a screen started for a result, and hands the result back. */
	static void signInFor(Activity screen) {
		Intent request = shadowOf(screen).getNextStartedActivity();
		Activity signIn = start(request);
		type(signIn, R.id.emailET, "test@shop.example");
		type(signIn, R.id.passwordET, "Passw0rd!");
		signIn.findViewById(R.id.signInBtn).performClick();
		waitFor("sign-in", signIn::isFinishing);
		shadowOf(screen).receiveResult(request, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
	}

	/** Yes on the pre-order dialog a screen shows after the alert given, then sign-in: the texts of the cart it opens. */
	static String preorderAfterSignIn(Activity screen, AlertDialog after) {
		AlertDialog preorder = dialog(after);
		assertEquals("Pre-Order Item", shadowOf(preorder).getTitle().toString());
		press(preorder, DialogInterface.BUTTON_POSITIVE);
		signInFor(screen);
		return texts(cart(screen));
	}

	/** Job 11: new products and clearance from Home, each narrowed by its category filter. */
	@Test
	public void newProductsAndClearanceByCategory() {
		HomeActivity home = home();
		Activity newProducts = list(home, R.id.newProductBtn);
		assertTrue(texts(newProducts).startsWith("6 results found in New Products\nCategories\nGel Rollerball Pen, Blue Ink, 12-Pack"));
		newProducts.findViewById(R.id.refineBtn).performClick();
		Activity categories = next(newProducts);
		ListView filters = rows(categories, R.id.filterLV);
		assertTrue(texts(filters).equals("Office Supplies\nTechnology\nHome & Kitchen\n"));
		tap(filters, 1);
		Activity technology = next(categories);
		rows(technology, R.id.productLV);
		assertTrue(texts(technology).startsWith("1 results found in Technology\nCategories\nWireless Optical Mouse\n$19.99"));

		Activity clearance = list(home, R.id.clearanceBtn);
		assertTrue(texts(clearance).startsWith("3 results found in Clearance\nCategories\nFine Liner Pens, Assorted Colors, 10-Pack\n$11.99\nLow Price\n$15.99"));
		clearance.findViewById(R.id.refineBtn).performClick();
		Activity clearanceCategories = next(clearance);
		tap(rows(clearanceCategories, R.id.filterLV), 1);
		Activity cables = next(clearanceCategories);
		rows(cables, R.id.productLV);
		assertTrue(texts(cables).startsWith("1 results found in Technology\nCategories\nHDMI Cable, 10 ft\n$14.99\nLow Price\n$19.99"));
	}

	/** Job 12: customer favourites from Home; a row opens its product. */
	@Test
	public void customerFavouritesOpenTheirProducts() {
		Activity favourites = list(home(), R.id.custFavBtn);
		assertTrue(texts(favourites).startsWith("11 results found in Customer Favorites\nStainless Steel Water Bottle, 24 oz\n$22.99"));
		tap((ListView) favourites.findViewById(R.id.productLV), 1);
		Intent product = shadowOf(favourites).getNextStartedActivity();
		assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("1018", product.getStringExtra("productId"));
	}

	/** Taps Home's banner at a page, as a user swipes to it and taps it. */
	private static Activity banner(HomeActivity home, int page) {
		ViewPager pager = (ViewPager) home.findViewById(R.id.bannerPager);
		waitFor("banners", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > page);
		pager.setCurrentItem(page, false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				pager.getChildAt(i).findViewById(R.id.bannerRL).performClick();
			}
		}
		return next(home);
	}

	/** Job 13: the promotion banner lists its categories (the disclaimer last), and a category its products. */
	@Test
	public void promotionBannerCategoryProducts() {
		HomeActivity home = home();
		Activity promotion = banner(home, 3);
		ListView categories = rows(promotion, R.id.bannerCategoryLV);
		assertEquals("Drinkware\n(3)\nTech Deals\n(3)\nPrices as marked while supplies last. Not combinable with other offers.\n", texts(categories));
		tap(categories, 2);
		assertNull(shadowOf(promotion).peekNextStartedActivity());
		tap(categories, 1);
		Activity products = next(promotion);
		assertTrue(products instanceof PromotionProductActivity);
		rows(products, R.id.productLV);
		assertTrue(texts(products).startsWith("Tech Deals\nWireless Optical Mouse\n$19.99\n(1 ratings)\nAdd to Cart\nHDMI Cable, 10 ft\n$14.99"));
	}

	/** Job 14: add to cart from a list (badge count), then a pre-order item, signed out: sign in, and the cart holds it alone. */
	@Test
	public void addToCartFromAListThenPreorderAfterSignIn() {
		Activity list = list(home(), R.id.newProductBtn);
		addRow(list, 0);
		AlertDialog added = dialog(null);
		assertEquals("Gel Rollerball Pen, Blue Ink, 12-Pack has been added to your cart.", shadowOf(added).getMessage().toString());
		assertEquals(1, PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount"));
		press(added, DialogInterface.BUTTON_POSITIVE);
		addRow(list, 1);
		String cart = preorderAfterSignIn(list, added);
		assertTrue(cart.startsWith("Limited Edition Brass Pen\nItem # 1006\n$49.00\n1\n"));
		assertFalse(cart.contains("Gel Rollerball"));
	}

	/** The pre-order rule's other branches: signed in, a pre-order item joins at once; a regular item asks to drop the pre-order one. */
	@Test
	public void preorderRuleWhenSignedInAndForARegularItem() {
		signIn("test@shop.example", "Passw0rd!");
		HomeActivity home = start(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		Activity clearance = list(home, R.id.clearanceBtn);
		addRow(clearance, 0);
		AlertDialog added = dialog(null);
		press(added, DialogInterface.BUTTON_POSITIVE);
		Activity newProducts = list(home, R.id.newProductBtn);
		addRow(newProducts, 1);
		AlertDialog preorder = dialog(added);
		press(preorder, DialogInterface.BUTTON_POSITIVE);
		String cart = texts(cart(newProducts));
		assertTrue(cart.startsWith("Limited Edition Brass Pen\n"));
		assertFalse(cart.contains("Fine Liner"));

		Activity deals = banner(home, 3);
		ListView categories = rows(deals, R.id.bannerCategoryLV);
		tap(categories, 1);
		Activity products = next(deals);
		addRow(products, 0);
		AlertDialog dropPreorder = dialog(preorder);
		assertTrue(shadowOf(dropPreorder).getMessage().toString().startsWith("Your cart holds a pre-order item"));
		press(dropPreorder, DialogInterface.BUTTON_POSITIVE);
		cart = texts(cart(products));
		assertTrue(cart.startsWith("Wireless Optical Mouse\nItem # 1014\n$19.99\n1\n"));
		assertFalse(cart.contains("Brass"));
	}

	/** Endless paging: scrolling to the end loads page 2 (the sixth product), and the empty page 3 stops it. */
	@Test
	public void pagingStopsAfterTheLastPage() {
		Activity list = list(home(), R.id.newProductBtn);
		ListView rows = (ListView) list.findViewById(R.id.productLV);
		assertEquals(5 + 1, rows.getAdapter().getCount());
		rows.setSelection(4);
		waitFor("page 2", () -> texts(rows).contains("Stackable Storage Bins, Set of 3"));
		assertEquals(6 + 1, rows.getAdapter().getCount());
		rows.setSelection(5);
		waitFor("page 3", () -> rows.getAdapter().getCount() == 6);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(6, rows.getAdapter().getCount());
	}
}
