/*
 * Drives the order screens under Robolectric against a shop server whose settings and sent mails
 * the tests can control and read. Screens are reached through the account tests' menu helper, and
 * next takes the activity each action started. Any result the server delivers later is awaited
 * with waitFor before it is read. Sign-in, the auth token and the cart id live in
 * PreferenceStore's login and cart preferences, which tests read to see when a sign-in, renewal or
 * sign-out has happened and to clear a session. Form-check tests fill one field per step so that
 * each validation message appears in the form's fixed order.
 */
package com.lorvolin;

import static com.lorvolin.AccountJobsTest.changePassword;
import static com.lorvolin.AccountJobsTest.forgotPassword;
import static com.lorvolin.HomeJobsTest.launch;
import static com.lorvolin.AccountJobsTest.menu;
import static com.lorvolin.AccountJobsTest.row;
import static com.lorvolin.AccountJobsTest.select;
import static com.lorvolin.AccountJobsTest.signedIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;

import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.CheckOrderStatusActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.OrderActivity;
import com.lorvolin.activity.OrderDetailActivity;
import com.lorvolin.activity.QuickReorderActivity;
import com.lorvolin.activity.QuickReorderResultsActivity;
import com.lorvolin.activity.SignInActivity;
import com.lorvolin.activity.StoreCreditActivity;
import com.lorvolin.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import shopserver.ShopServer;

/** Jobs 41 to 44: order history and detail, a guest's order status, quick reorder, store credit; then the rules they rest on. */
public class OrderJobsTest extends AppTest {

	/** Job 41: My Orders lists the newest orders; tapping one opens its detail from the server; an account with none says so. */
	@Test
	public void orderHistoryToDetail() {
		// The account tests' menu helper opens the item, and next returns the OrderActivity it
		// started.
		OrderActivity orders = next(menu(signedIn(), R.id.action_orders));
		ListView list = orders.findViewById(R.id.orderHistoryListView);
		// Orders arrive from the server after the screen opens; the adapter being set marks the
		// first page as loaded.
		waitFor("orders", () -> list.getAdapter() != null);
		// The row text is the failure message, so a wrong order shows what was listed; row 0 holds
		// the newest order.
		assertTrue(row(list, 0), row(list, 0).startsWith("7000008\n2025-03-20"));
		assertTrue(row(list, 1).contains("Permanent Markers, Fine Point, Black, 12-Pack (x1)"));
		// Only the position matters to the list's click handling, so no row view is passed;
		// position 1 is the second order.
		list.performItemClick(null, 1, 0);
		OrderDetailActivity detail = next(orders);
		// The detail screen fetches its order after opening, so the test waits until the order
		// number shows.
		waitFor("detail", () -> text(detail, R.id.orderNumberValueTV).equals("7000006"));
		assertEquals("6", text(detail, R.id.totalQtyValueTV));
		assertEquals("Not Shipped", text(detail, R.id.shippingStatusValueTV));
		assertTrue(texts(detail).contains("Dry Erase Markers, Chisel Tip, 8-Pack\n3\n$10.49"));
		assertTrue(texts(detail).contains("100 Main St Apt 4\nNew York, NY 10001"));
		// Clearing the login preferences drops the current session before the account with no
		// orders signs in.
		PreferenceStore.clearPreferences(PreferenceStore.getLoginPreferences());
		signIn("noorders@shop.example", "Passw0rd!");
		drain(detail);
		OrderActivity none = next(menu(detail, R.id.action_orders));
		// An empty history shows the error text instead of rows.
		waitFor("no orders", () -> none.findViewById(R.id.errorTV).getVisibility() == View.VISIBLE);
		assertEquals(none.getString(R.string.no_data_exist), text(none, R.id.errorTV));
	}

	/** Job 42: a guest checks an order's status (an unknown order number first) and sees its detail. */
	@Test
	public void guestChecksOrderStatus() {
		// launch starts Home signed out, so the status check runs as a guest.
		CheckOrderStatusActivity check = next(menu(launch(), R.id.action_check_order_status));
		Spinner countries = check.findViewById(R.id.countrySpinner);
		waitFor("countries", () -> countries.getAdapter() != null);
		select(countries, "United States");
		type(check, R.id.emailET, "nologo@shop.example");
		type(check, R.id.orderET, "7999999");
		type(check, R.id.zipcodeET, "60601");
		check.findViewById(R.id.searchBtn).performClick();
		// An unknown order number is answered with an alert. Only the order number is retyped
		// afterwards; the country, e-mail and zip code stay as entered.
		waitFor("refused", () -> alert() != null);
		assertTrue(alert(), alert().startsWith("We could not find an order"));
		dismiss();
		type(check, R.id.orderET, "7000007");
		check.findViewById(R.id.searchBtn).performClick();
		// A found order starts the detail screen directly, so the test waits for that started
		// activity.
		waitFor("status", () -> shadowOf(check).peekNextStartedActivity() != null);
		OrderDetailActivity detail = next(check);
		assertEquals("7000007", text(detail, R.id.orderNumberValueTV));
		assertEquals("12", text(detail, R.id.totalQtyValueTV));
		assertTrue(texts(detail).contains("Ceramic Coffee Mug, 12 oz"));
		assertTrue(text(detail, R.id.paymentTypeValueTV).endsWith("Credit Card"));
	}

	/**
	 * Job 43: quick reorder by order number (an unknown number first); the quantity typed last is added;
	 * mixing a pre-order item asks, and Yes adds the rest to the cart.
	 */
	@Test
	public void quickReorderByOrderNumber() {
		QuickReorderActivity search = next(menu(signedIn(), R.id.action_quick_reorder));
		// Robolectric's TabHost selects no first tab by itself: the user taps it
		search.<TabHost>findViewById(android.R.id.tabhost).setCurrentTabByTag("orderNumber");
		// Idling lets the tab change run its listeners before the order-number field is typed
		// into.
		shadowOf(Looper.getMainLooper()).idle();
		type(search, R.id.orderNumET, "7999999");
		search.findViewById(R.id.searchBtn).performClick();
		waitFor("refused", () -> alert() != null);
		assertEquals("We could not find order 7999999 in your account.", alert());
		dismiss();
		type(search, R.id.orderNumET, "7000008");
		search.findViewById(R.id.searchBtn).performClick();
		waitFor("products", () -> shadowOf(search).peekNextStartedActivity() != null);
		QuickReorderResultsActivity results = next(search);
		ListView list = results.findViewById(R.id.productLV);
		shadowOf(Looper.getMainLooper()).idle();
		// Sub-category header rows alternate with product rows, and each product starts at
		// quantity 0, so children 1 and 3 are the two products.
		assertEquals("Notebooks\n1011\nSpiral Notebook, College Ruled, 3-Pack\n0\nPens\n1006\nLimited Edition Brass Pen\n0\n", texts(list));
		list.getChildAt(1).findViewById(R.id.productCB).performClick();
		list.getChildAt(3).findViewById(R.id.productCB).performClick();
		assertTrue("the check box leaves room for the product", list.getChildAt(1).findViewById(R.id.productTV).getWidth() > 0);
		EditText notebooks = list.getChildAt(1).findViewById(R.id.qtyET);
		// The field is focused before text is set, as a user would type it; the cart check below
		// expects this 2 to be the quantity added.
		notebooks.requestFocus();
		notebooks.setText("2");
		results.findViewById(R.id.addToCartBtn).performClick();
		waitFor("pre-order question", () -> alert() != null);
		assertEquals("Pre-order items ship on their own. Leave out the pre-order items and add the rest to your cart?", alert());
		// Yes leaves the pre-order pen out and adds only the notebooks.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("cart", () -> shadowOf(results).peekNextStartedActivity() != null);
		CartActivity cart = next(results);
		waitFor("cart lines", () -> texts(cart).contains("Spiral Notebook"));
		// The cart line carries the typed quantity of 2.
		assertTrue(texts(cart), texts(cart).contains("Spiral Notebook, College Ruled, 3-Pack\nItem # 1011\n$7.49\n2\n"));
		assertFalse(texts(cart).contains("Brass Pen"));
		// Adding to the cart stores the cart id in the cart preferences.
		assertNotNull(PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId"));
	}

	/** Job 44: store credit while signed out asks to sign in (a wrong password first), then shows the balance. */
	@Test
	public void storeCreditAfterSignIn() {
		// Store credit opened while signed out leads to the sign-in screen first.
		SignInActivity signIn = next(menu(launch(), R.id.action_store_credit));
		type(signIn, R.id.emailET, "test@shop.example");
		// The first password differs from the seeded one by a single character, so the server
		// refuses it.
		type(signIn, R.id.passwordET, "Password!");
		signIn.findViewById(R.id.signInBtn).performClick();
		waitFor("refused", () -> alert() != null);
		dismiss();
		type(signIn, R.id.passwordET, "Passw0rd!");
		signIn.findViewById(R.id.signInBtn).performClick();
		// After a good sign-in, the sign-in screen itself starts the store-credit screen it was
		// opened for.
		waitFor("signed in", () -> shadowOf(signIn).peekNextStartedActivity() != null);
		StoreCreditActivity credit = next(signIn);
		// The balance is fetched after the screen opens; waiting for a leading dollar sign marks
		// it as loaded.
		waitFor("balance", () -> text(credit, R.id.storeCreditTV).startsWith("$"));
		assertEquals("$25.00", text(credit, R.id.storeCreditTV));
		assertEquals(View.VISIBLE, credit.findViewById(R.id.messageTV).getVisibility());
	}

	/** Rule: order history pages on as the list reaches its end, stops after the last page, and a row of page 2 opens its own order. */
	@Test
	public void orderHistoryPagesToTheLastOrder() {
		OrderActivity orders = next(menu(signedIn(), R.id.action_orders));
		ListView list = orders.findViewById(R.id.orderHistoryListView);
		waitFor("first page", () -> list.getAdapter() != null);
		// The first page shows five orders plus a loading row, so the adapter counts 6.
		assertEquals("five orders and the loading row", 6, list.getAdapter().getCount());
		waitFor("last page", () -> {
			// Each poll scrolls a full list height so the list reaches its end and asks for the
			// next page. A count of 7 means all seven orders are listed and the loading row is
			// gone.
			list.scrollListBy(list.getHeight());
			return list.getAdapter().getCount() == 7;
		});
		StringBuilder numbers = new StringBuilder();
		for (int i = 0; i < 7; i++) {
			// The first seven characters of each row are its order number.
			numbers.append(row(list, i), 0, 7).append(' ');
		}
		assertEquals("7000008 7000006 7000005 7000004 7000003 7000002 7000001 ", numbers.toString());
		// Position 6 is the last order, which arrived on the second page.
		list.performItemClick(null, 6, 0);
		OrderDetailActivity detail = next(orders);
		waitFor("detail", () -> text(detail, R.id.orderNumberValueTV).equals("7000001"));
		assertEquals("3", text(detail, R.id.totalQtyValueTV));
	}

	/** Rule: the account forms check their fields with InputValidator before anything is sent. */
	@Test
	public void accountFormsCheckTheirFields() {
		SignInActivity signIn = next(menu(launch(), R.id.action_signIn));
		// An empty form fails on the e-mail first; an address with no dot after the @ then fails
		// the format check.
		assertEquals(signIn.getString(R.string.email_validation), toast(signIn, R.id.signInBtn));
		type(signIn, R.id.emailET, "test@shop");
		assertEquals(signIn.getString(R.string.valid_email_id), toast(signIn, R.id.signInBtn));
		type(signIn, R.id.emailET, "test@shop.example");
		assertEquals(signIn.getString(R.string.pasword_validation), toast(signIn, R.id.signInBtn));
		signIn.findViewById(R.id.createAccountBtn).performClick();
		Activity create = next(signIn);
		type(create, R.id.emailET, "new@shop.example");
		// The confirmation differs only in letter case and is not what fails here. The
		// five-character password fails the length check first, the six-character one passes it,
		// and only once the mismatch of passwords is also checked does a different confirmation
		// address fail the e-mail match.
		type(create, R.id.confirmEmailET, "New@Shop.example");
		type(create, R.id.passwordET, "abc12");
		assertEquals(create.getString(R.string.password_validation), toast(create, R.id.registerBtn));
		type(create, R.id.passwordET, "abc123");
		type(create, R.id.confirmPwdET, "abc124");
		assertEquals(create.getString(R.string.password_match), toast(create, R.id.registerBtn));
		type(create, R.id.confirmEmailET, "old@shop.example");
		assertEquals(create.getString(R.string.email_match), toast(create, R.id.registerBtn));
		// The sign-in screen is still open, so its forgot-password button can be used next.
		signIn.findViewById(R.id.forgotPwdBtn).performClick();
		Activity forgot = next(signIn);
		Spinner countries = forgot.findViewById(R.id.countrySpinner);
		waitFor("countries", () -> countries.getAdapter() != null);
		select(countries, "Canada");
		type(forgot, R.id.emailET, "test@shop.example");
		type(forgot, R.id.lastNameET, "T3ster");
		// A digit in the last name fails with the generic message followed by a space and the
		// field's label.
		assertEquals(forgot.getString(R.string.validate_fields) + " " + forgot.getString(R.string.last_name_lbl), toast(forgot, R.id.registerBtn));
		type(forgot, R.id.lastNameET, "Tester");
		// A five-digit US zip code is refused once Canada is the selected country.
		type(forgot, R.id.zipET, "10001");
		assertEquals(forgot.getString(R.string.zipcode_validation), toast(forgot, R.id.registerBtn));
		// The zip code is emptied so that the nine-digit phone number becomes the next failure.
		type(forgot, R.id.zipET, "");
		type(forgot, R.id.phoneET, "212555010");
		assertEquals(forgot.getString(R.string.phone_validation), toast(forgot, R.id.registerBtn));
		// No screen was started and no alert was shown, so nothing reached the server.
		assertNull(shadowOf(forgot).getNextStartedActivity());
		assertNull(alert());
	}

	/** Rule: the order forms check country, zip code and date order; a valid date range finds the products of the orders in it; results with no products ask for a pick. */
	@Test
	public void orderFormsCheckTheirFields() {
		HomeActivity home = signedIn();
		CheckOrderStatusActivity check = next(menu(home, R.id.action_check_order_status));
		waitFor("countries", () -> check.<Spinner>findViewById(R.id.countrySpinner).getAdapter() != null);
		type(check, R.id.emailET, "test@shop.example");
		type(check, R.id.orderET, "7000001");
		// With e-mail and order filled in, the country check comes before the zip code.
		assertEquals(check.getString(R.string.select_country_validation), toast(check, R.id.searchBtn));
		select(check.findViewById(R.id.countrySpinner), "United States");
		assertEquals(check.getString(R.string.enter_zipcode), toast(check, R.id.searchBtn));
		// A four-digit zip code is refused by the format check.
		type(check, R.id.zipcodeET, "1000");
		assertEquals(check.getString(R.string.zipcode_validation), toast(check, R.id.searchBtn));
		QuickReorderActivity search = next(menu(home, R.id.action_quick_reorder));
		search.<TabHost>findViewById(android.R.id.tabhost).setCurrentTabByTag("dateRange");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(search.getString(R.string.from_date_validation), toast(search, R.id.searchBtn));
		// Months are zero-based, as DatePicker's are: 0 is January and 10 is November. A from-date
		// after the to-date fails the date order check, and the swapped pair passes.
		pickDate(search, R.id.fromDateET, 2025, 0, 31);
		pickDate(search, R.id.toDateET, 2024, 10, 1);
		assertEquals(search.getString(R.string.date_validation), toast(search, R.id.searchBtn));
		pickDate(search, R.id.fromDateET, 2024, 10, 1);
		pickDate(search, R.id.toDateET, 2025, 0, 31);
		search.findViewById(R.id.searchBtn).performClick();
		waitFor("products", () -> shadowOf(search).peekNextStartedActivity() != null);
		QuickReorderResultsActivity results = next(search);
		shadowOf(Looper.getMainLooper()).idle();
		ListView products = results.findViewById(R.id.productLV);
		// The ten rows are five sub-category headers, each followed by one product.
		assertEquals("orders 7000002 to 7000004: five products under five sub-categories", 10, products.getAdapter().getCount());
		assertTrue(texts(products), texts(products).startsWith("Cables\n1016\nUSB-C to USB-C Cable, 6 ft\n0\nMice & Keyboards\n"));
		// Started with no intent data, the results screen holds no products, so adding to the cart
		// asks for a pick.
		QuickReorderResultsActivity empty = start(QuickReorderResultsActivity.class);
		assertEquals(empty.getString(R.string.select_item), toast(empty, R.id.addToCartBtn));
	}

	/** Rule: every seven hours the screens sign in again with the stored credential; after a password change that fails and signs out. */
	@Test
	public void signInIsRenewedEverySevenHours() {
		HomeActivity home = signedIn();
		String token = PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken");
		// Advancing the main looper's clock by seven hours lets the scheduled renewal run. The
		// renewal is confirmed by the stored token changing.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
		waitFor("new token", () -> !token.equals(PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "authtoken")));
		StoreCreditActivity credit = next(menu(home, R.id.action_store_credit));
		waitFor("balance with the new token", () -> text(credit, R.id.storeCreditTV).equals("$25.00"));
		// After the password change, the stored credential no longer matches, so the next renewal
		// fails, clears the user id and shows the incorrect-password alert.
		changePassword(home, "Passw0rd!");
		waitFor("changed", () -> alert() != null);
		dismiss();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(7));
		waitFor("signed out", () -> PreferenceStore.getString(PreferenceStore.getLoginPreferences(), "userId") == null);
		assertTrue(alert(), alert().contains("password is incorrect"));
	}

	/** Rule: with security questions off in the server settings, My Account hides them and a password reset goes without them. */
	@Test
	public void securityQuestionsOnlyWhereTheSettingsAskForThem() {
		// The setting is changed before signing in so that the app's screens see it.
		ShopServer.setSetting("IsSecurityQuestionsEnabled", "false");
		HomeActivity home = signedIn();
		Activity account = next(menu(home, R.id.action_account_info));
		assertEquals(View.GONE, account.findViewById(R.id.manageSecurityQuesBtn).getVisibility());
		Activity forgot = forgotPassword(next(menu(home, R.id.action_signIn)));
		waitFor("password reset", () -> alert() != null);
		assertTrue(alert(), alert().contains("temporary password"));
		assertNull(shadowOf(forgot).getNextStartedActivity());
		// Exactly one mail goes to the account, which is the reset mail sent without security
		// questions.
		assertEquals(1, ShopServer.mailsTo("test@shop.example").size());
	}

	/** Taps a date field and sets the date on the picker it opens. */
	private static void pickDate(Activity screen, int field, int year, int month, int day) {
		screen.findViewById(field).performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// updateDate uses DatePicker's zero-based month. The positive button and the idle that
		// follows let the screen's date listener fill the field.
		picker.updateDate(year, month, day);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
