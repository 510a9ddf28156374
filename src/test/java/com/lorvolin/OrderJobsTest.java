package com.lorvolin;

import static com.lorvolin.AccountJobsTest.alert;
import static com.lorvolin.AccountJobsTest.dismiss;
import static com.lorvolin.AccountJobsTest.launch;
import static com.lorvolin.AccountJobsTest.menu;
import static com.lorvolin.AccountJobsTest.row;
import static com.lorvolin.AccountJobsTest.select;
import static com.lorvolin.AccountJobsTest.signedIn;
import static com.lorvolin.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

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

/** Jobs 41 to 44: order history and detail, a guest's order status, quick reorder, store credit; then the rules they rest on. */
public class OrderJobsTest extends AppTest {

	/** Job 41: My Orders lists the newest orders; tapping one opens its detail from the server. */
	@Test
	public void orderHistoryToDetail() {
		OrderActivity orders = next(menu(signedIn(), R.id.action_orders));
		ListView list = orders.findViewById(R.id.orderHistoryListView);
		waitFor("orders", () -> list.getAdapter() != null);
		assertTrue(row(list, 0), row(list, 0).startsWith("7000008\n2025-03-20"));
		assertTrue(row(list, 1).contains("Permanent Markers, Fine Point, Black, 12-Pack (x1)"));
		list.performItemClick(null, 1, 0);
		OrderDetailActivity detail = next(orders);
		waitFor("detail", () -> text(detail, R.id.orderNumberValueTV).equals("7000006"));
		assertEquals("6", text(detail, R.id.totalQtyValueTV));
		assertEquals("Not Shipped", text(detail, R.id.shippingStatusValueTV));
		assertTrue(texts(detail).contains("Dry Erase Markers, Chisel Tip, 8-Pack\n3\n$10.49"));
		assertTrue(texts(detail).contains("100 Main St Apt 4\nNew York, NY 10001"));
	}

	/** Job 42: a guest checks an order's status (an unknown order number first) and sees its detail. */
	@Test
	public void guestChecksOrderStatus() {
		CheckOrderStatusActivity check = next(menu(launch(), R.id.action_check_order_status));
		Spinner countries = check.findViewById(R.id.countrySpinner);
		waitFor("countries", () -> countries.getAdapter() != null);
		select(countries, "United States");
		type(check, R.id.emailET, "nologo@shop.example");
		type(check, R.id.orderET, "7999999");
		type(check, R.id.zipcodeET, "60601");
		check.findViewById(R.id.searchBtn).performClick();
		waitFor("refused", () -> alert() != null);
		assertTrue(alert(), alert().startsWith("We could not find an order"));
		dismiss();
		type(check, R.id.orderET, "7000007");
		check.findViewById(R.id.searchBtn).performClick();
		waitFor("status", () -> shadowOf(check).peekNextStartedActivity() != null);
		OrderDetailActivity detail = next(check);
		assertEquals("7000007", text(detail, R.id.orderNumberValueTV));
		assertEquals("12", text(detail, R.id.totalQtyValueTV));
		assertTrue(texts(detail).contains("Ceramic Coffee Mug, 12 oz"));
		assertTrue(text(detail, R.id.paymentTypeValueTV).endsWith("Credit Card"));
	}

	/**
	 * Job 43: quick reorder by order number (an unknown number first); a typed quantity is kept;
	 * mixing a pre-order item asks, and Yes adds the rest to the cart.
	 */
	@Test
	public void quickReorderByOrderNumber() {
		QuickReorderActivity search = next(menu(signedIn(), R.id.action_quick_reorder));
		// Robolectric's TabHost selects no first tab by itself: the user taps it
		search.<TabHost>findViewById(android.R.id.tabhost).setCurrentTabByTag("orderNumber");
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
		assertEquals("Notebooks\n1011\nSpiral Notebook, College Ruled, 3-Pack\n0\nPens\n1006\nLimited Edition Brass Pen\n0\n", texts(list));
		list.getChildAt(1).findViewById(R.id.productCB).performClick();
		list.getChildAt(3).findViewById(R.id.productCB).performClick();
		EditText notebooks = list.getChildAt(1).findViewById(R.id.qtyET);
		notebooks.requestFocus();
		notebooks.setText("2");
		list.getChildAt(3).findViewById(R.id.qtyET).requestFocus();
		results.findViewById(R.id.addToCartBtn).performClick();
		waitFor("pre-order question", () -> alert() != null);
		assertEquals("Pre-order items ship on their own. Leave out the pre-order items and add the rest to your cart?", alert());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("cart", () -> shadowOf(results).peekNextStartedActivity() != null);
		CartActivity cart = next(results);
		waitFor("cart lines", () -> texts(cart).contains("Spiral Notebook"));
		assertTrue(texts(cart), texts(cart).contains("Spiral Notebook, College Ruled, 3-Pack\nItem # 1011\n$7.49\n2\n"));
		assertTrue(!texts(cart).contains("Brass Pen"));
		assertNotNull(PreferenceStore.getString(PreferenceStore.getCartPreferences(), "cartId"));
	}

	/** Job 44: store credit while signed out asks to sign in (a wrong password first), then shows the balance. */
	@Test
	public void storeCreditAfterSignIn() {
		SignInActivity signIn = next(menu(launch(), R.id.action_store_credit));
		type(signIn, R.id.emailET, "test@shop.example");
		type(signIn, R.id.passwordET, "Password!");
		signIn.findViewById(R.id.signInBtn).performClick();
		waitFor("refused", () -> alert() != null);
		dismiss();
		type(signIn, R.id.passwordET, "Passw0rd!");
		signIn.findViewById(R.id.signInBtn).performClick();
		waitFor("signed in", () -> shadowOf(signIn).peekNextStartedActivity() != null);
		StoreCreditActivity credit = next(signIn);
		waitFor("balance", () -> text(credit, R.id.storeCreditTV).startsWith("$"));
		assertEquals("$25.00", text(credit, R.id.storeCreditTV));
		assertEquals(View.VISIBLE, credit.findViewById(R.id.messageTV).getVisibility());
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}
}
