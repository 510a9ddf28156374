package com.lorvolin;

import static com.lorvolin.CartJobsTest.estimatedCart;
import static com.lorvolin.CartJobsTest.ok;
import static com.lorvolin.CartJobsTest.result;
import static com.lorvolin.CartJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvolin.activity.AddressVerificationActivity;
import com.lorvolin.activity.ApplyEGiftCardActivity;
import com.lorvolin.activity.ApplyStoreCreditActivity;
import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.ConfirmOrderActivity;
import com.lorvolin.activity.CreditCardActivity;
import com.lorvolin.activity.PromotionCodeActivity;

import com.paypal.android.sdk.payments.PayPalApproval;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import shopserver.ShopServer;

/** Jobs 29 to 34: store credit and eGift cards at checkout, the three payments and the order confirmation; the checkout rules. */
public class CheckoutJobsTest extends AppTest {

	/** Signed in as the seeded buyer, a two-line cart estimated to 10001, its payment section open. */
	static CartActivity signedInCart() {
		signIn("test@shop.example", "Passw0rd!");
		CartActivity cart = estimatedCart();
		cart.findViewById(R.id.purchaseBtn).performClick();
		waitFor("store credit", () -> cart.findViewById(R.id.storeCreditLL).getVisibility() == View.VISIBLE);
		return cart;
	}

	/** Applies an eGift card on its screen and goes back to the cart. */
	static void applyGiftCard(CartActivity cart, String number) {
		cart.findViewById(R.id.eGiftBtn).performClick();
		ApplyEGiftCardActivity eGift = next(cart);
		((EditText) eGift.findViewById(R.id.giftCardNumET)).setText(number);
		eGift.findViewById(R.id.applyBtn).performClick();
		ok();
		eGift.onBackPressed();
		result(eGift, cart);
	}

	/** Places the order; the address check asks, the recommended address is taken, and the confirmation opens. */
	static ConfirmOrderActivity placeVerifiedOrder(CartActivity cart) {
		cart.findViewById(R.id.placeOrderBtn).performClick();
		waitFor("verification", () -> shadowOf(cart).peekNextStartedActivity() != null);
		AddressVerificationActivity verify = next(cart);
		verify.findViewById(R.id.shipToRecommendedAddressBtn).performClick();
		result(verify, cart);
		waitFor("confirmation", () -> shadowOf(cart).peekNextStartedActivity() != null);
		return next(cart);
	}

	/** Job 29: $10 of the $25 store credit comes off the total; removed, the total is whole again. */
	@Test
	public void storeCreditAppliedAndRemoved() {
		CartActivity cart = signedInCart();
		cart.findViewById(R.id.storeCreditBtn).performClick();
		ApplyStoreCreditActivity credit = next(cart);
		assertEquals("$25.00", text(credit, R.id.availableCreditValueTV));
		((EditText) credit.findViewById(R.id.applyCreditET)).setText("10");
		credit.findViewById(R.id.applyBtn).performClick();
		assertEquals("$10.00 of your $25.00 store credit has been applied.", alert("applied"));
		ok();
		result(credit, cart);
		assertEquals("-$10.00", text(cart, R.id.storeCreditValueTV));
		assertEquals("$10.00", text(cart, R.id.storeCreditBtn));
		cart.findViewById(R.id.storeCreditBtn).performClick();
		ApplyStoreCreditActivity remove = next(cart);
		remove.findViewById(R.id.removeBtn).performClick();
		result(remove, cart);
		assertEquals(View.GONE, cart.findViewById(R.id.storeCreditRowLL).getVisibility());
		assertEquals("None", text(cart, R.id.storeCreditBtn));
	}

	/** Job 30: the eGift card with $10 left is applied and comes off what is due; the list's remove takes it back off. */
	@Test
	public void eGiftCardAppliedAndRemoved() {
		CartActivity cart = signedInCart();
		cart.findViewById(R.id.eGiftBtn).performClick();
		ApplyEGiftCardActivity eGift = next(cart);
		((EditText) eGift.findViewById(R.id.giftCardNumET)).setText("60061234567890120002");
		eGift.findViewById(R.id.applyBtn).performClick();
		assertEquals("The eGift card has been applied.", alert("applied"));
		ok();
		assertEquals("60061234567890120002\n$10.00\n$0.00\nRemove\n", texts(row(eGift, R.id.giftCardLV, 0)));
		eGift.onBackPressed();
		result(eGift, cart);
		assertEquals("$10.00", text(cart, R.id.eGiftValueTV));
		cart.findViewById(R.id.eGiftBtn).performClick();
		ApplyEGiftCardActivity again = next(cart);
		row(again, R.id.giftCardLV, 0).findViewById(R.id.removeBtn).performClick();
		assertEquals("The eGift card has been removed.", alert("removed"));
		ok();
		again.onBackPressed();
		result(again, cart);
		assertEquals(View.GONE, cart.findViewById(R.id.eGiftRowLL).getVisibility());
	}

	/** Plays the card page's WebView: posts the order the screen posts, approved, and hands the page's order number to its HTMLOUT interface. */
	static ConfirmOrderActivity payOnCardPage(CreditCardActivity card) throws Exception {
		WebView web = (WebView) card.findViewById(R.id.webView);
		HttpURLConnection page = (HttpURLConnection) new URL(shadowOf(web).getLastLoadedUrl()).openConnection();
		page.setDoOutput(true);
		ShopServer.setCardPaymentsApproved(true);
		try (OutputStream out = page.getOutputStream()) {
			out.write(card.getIntent().getStringExtra("jsonRequest").getBytes(StandardCharsets.UTF_8));
		}
		String html;
		try (InputStream in = page.getInputStream()) {
			html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			ShopServer.setCardPaymentsApproved(false);
		}
		Matcher number = Pattern.compile("id=\"paymentOrderNumber\">([^<]*)<").matcher(html);
		assertTrue(html, number.find());
		Object htmlOut = shadowOf(web).getJavascriptInterface("HTMLOUT");
		Method processHtml = htmlOut.getClass().getMethod("processHTML", String.class);
		processHtml.setAccessible(true);
		processHtml.invoke(htmlOut, number.group(1));
		return next(card);
	}

	/** Job 31: the card page, paid, gives the order number; the confirmation opens and the order is in the order history. */
	@Test
	public void payByCreditCard() throws Exception {
		CartActivity cart = signedInCart();
		cart.findViewById(R.id.placeOrderBtn).performClick();
		CreditCardActivity card = next(cart);
		ConfirmOrderActivity confirm = payOnCardPage(card);
		assertTrue(texts(confirm).contains("Gel Rollerball Pen, Blue Ink, 12-Pack\nItem # 1001\n$9.49\n2\nWireless Optical Mouse"));
		assertInOrderHistory(confirm);
	}

	/** The order the confirmation shows is in the signed-in buyer's order history (menu, My Orders). */
	static void assertInOrderHistory(ConfirmOrderActivity confirm) {
		String number = text(confirm, R.id.OrderTV).replaceAll("\\D", "");
		drain(confirm);
		shadowOf(confirm).clickMenuItem(R.id.action_orders);
		Activity orders = next(confirm);
		waitFor("order " + number + " in the history", () -> texts(orders).contains(number));
	}

	/** Job 32: a guest with a password pays by PayPal (validate, approval, checkout): confirmation, then the order in the new account's history. */
	@Test
	public void payByPayPal() {
		CartActivity cart = CartJobsTest.guestCart("100 Main Street");
		((EditText) cart.findViewById(R.id.guestPasswordET)).setText("Secret1");
		((EditText) cart.findViewById(R.id.guestConfirmPasswordET)).setText("Secret1");
		((Spinner) cart.findViewById(R.id.paymentSpinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		cart.findViewById(R.id.placeOrderBtn).performClick();
		waitFor("verification", () -> shadowOf(cart).peekNextStartedActivity() != null);
		AddressVerificationActivity verify = next(cart);
		verify.findViewById(R.id.shipToOriginalAddressBtn).performClick();
		PayPalApproval.setApproved(true);
		try {
			result(verify, cart);
			waitFor("confirmation", () -> shadowOf(cart).peekNextStartedActivity() != null);
		} finally {
			PayPalApproval.setApproved(false);
		}
		ConfirmOrderActivity confirm = next(cart);
		assertEquals("A confirmation has been sent to gail@mail.example", text(confirm, R.id.confirmTV));
		signIn("gail@mail.example", "Secret1");
		assertInOrderHistory(confirm);
	}

	/** Job 33: the $25 store credit and the $50 eGift card pay the whole order (1060), the address verified first: confirmation, history, balances. */
	@Test
	public void payByStoreCreditAndGiftCard() {
		CartActivity cart = signedInCart();
		cart.findViewById(R.id.storeCreditBtn).performClick();
		ApplyStoreCreditActivity credit = next(cart);
		((EditText) credit.findViewById(R.id.applyCreditET)).setText("25");
		credit.findViewById(R.id.applyBtn).performClick();
		ok();
		result(credit, cart);
		applyGiftCard(cart, "60061234567890120001");
		assertEquals("$24.38", text(cart, R.id.eGiftValueTV));
		assertEquals("Store Credit", ((Spinner) cart.findViewById(R.id.paymentSpinner)).getSelectedItem());
		ConfirmOrderActivity confirm = placeVerifiedOrder(cart);
		assertTrue(texts(confirm).contains("$3.46\n-$25.00\n$24.38\n$49.38"));
		assertInOrderHistory(confirm);
		shadowOf(confirm).clickMenuItem(R.id.action_store_credit);
		Activity balance = next(confirm);
		waitFor("store credit used", () -> text(balance, R.id.storeCreditTV).equals("$0.00"));
		shadowOf(confirm).clickMenuItem(R.id.action_egift_card);
		Activity cards = next(confirm);
		waitFor("eGift balance", () -> texts(cards).contains("$25.62"));
	}

	/** Job 34: an order of a product and an eGift line, paid by an eGift card: the confirmation's lines, totals and buttons. */
	@Test
	public void orderConfirmation() {
		signIn("test@shop.example", "Passw0rd!");
		CartJobsTest.addToCart("1001", 1);
		CartActivity cart = CartJobsTest.addEGiftCard("friend@mail.example");
		CartJobsTest.estimate(cart, "10001");
		cart.findViewById(R.id.purchaseBtn).performClick();
		applyGiftCard(cart, "60061234567890120001");
		assertEquals("eGift Card", ((Spinner) cart.findViewById(R.id.paymentSpinner)).getSelectedItem());
		ConfirmOrderActivity confirm = placeVerifiedOrder(cart);
		assertTrue(texts(confirm).contains("Item # 1001\n$9.99\n1\n$9.99\neGift Card for friend@mail.example\nItem # 9025\n$25.00\n1\n$25.00\n"
				+ "$34.99\n-$0.00\n$6.45\n$0.89\n$42.33\n$42.33\nReturn Policy\nEmail Us\nCall Us\nContinue Shopping"));
		String[] opens = { "ReturnPolicyActivity", "ContactUsActivity", "CallActivity", "HomeActivity" };
		int[] buttons = { R.id.returnPolicyBtn, R.id.emailBtn, R.id.callBtn, R.id.continueShoppingBtn };
		for (int i = 0; i < buttons.length; i++) {
			confirm.findViewById(buttons[i]).performClick();
			assertTrue(shadowOf(confirm).getNextStartedActivity().getComponent().getClassName().endsWith(opens[i]));
		}
	}

	/** CheckoutClickListener2's rules: the card needs a billing address; a guest's PayPal needs a valid e-mail and, if any, matching passwords of 6 or more. */
	@Test
	public void checkoutValidations() {
		CartActivity cart = CartJobsTest.guestCart("100 Main Street");
		cart.findViewById(R.id.placeOrderBtn).performClick();
		assertEquals("Billing Address: Add Address", ShadowToast.getTextOfLatestToast());
		((Spinner) cart.findViewById(R.id.paymentSpinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		String[][] cases = { { "gail@mail", "", "" }, { "gail@mail.example", "abc12", "abc12" }, { "gail@mail.example", "Secret1", "" },
				{ "gail@mail.example", "Secret1", "Secret2" }, { "gail@mail.example", "", "Secret1" } };
		int[] messages = { R.string.valid_email_id, R.string.password_validation, R.string.confirm_password_validation, R.string.password_match,
				R.string.pasword_validation };
		int[] fields = { R.id.guestEmailET, R.id.guestPasswordET, R.id.guestConfirmPasswordET };
		for (int i = 0; i < cases.length; i++) {
			for (int f = 0; f < fields.length; f++) {
				((EditText) cart.findViewById(fields[f])).setText(cases[i][f]);
			}
			cart.findViewById(R.id.placeOrderBtn).performClick();
			assertEquals(cart.getString(messages[i]), ShadowToast.getTextOfLatestToast());
		}
		assertNull(shadowOf(cart).getNextStartedActivity());
	}

	/** A method's value "id;cost,discount": FREESHIP's ground is $6.95 less $6.95 (the discount row adds the shipping discount), 2nd day is $16.95. */
	@Test
	public void shippingValueParsing() {
		CartActivity cart = estimatedCart();
		cart.findViewById(R.id.promotionBtn).performClick();
		PromotionCodeActivity promotion = next(cart);
		((EditText) promotion.findViewById(R.id.codeET)).setText("FREESHIP");
		promotion.findViewById(R.id.applyCodeBtn).performClick();
		ok();
		CartActivity free = next(promotion);
		waitFor("free ground", () -> text(free, R.id.grandTotalTV).equals("$42.43"));
		assertEquals("$6.95", text(free, R.id.shippingCostTV));
		assertEquals("-$6.95", text(free, R.id.discountTV));
		((Spinner) free.findViewById(R.id.shippingMethodSpinner)).setSelection(1);
		waitFor("2nd day", () -> text(free, R.id.grandTotalTV).equals("$59.38"));
		assertEquals("$16.95", text(free, R.id.shippingCostTV));
		assertEquals("-$0.00", text(free, R.id.discountTV));
	}

	/** What is left to pay after eGift cards and store credit picks the payments; another shipping method takes the store credit off again. */
	@Test
	public void totalsAfterStoreCreditAndEGift() {
		CartActivity cart = signedInCart();
		applyGiftCard(cart, "60061234567890120002");
		cart.findViewById(R.id.storeCreditBtn).performClick();
		ApplyStoreCreditActivity credit = next(cart);
		((EditText) credit.findViewById(R.id.applyCreditET)).setText("30");
		credit.findViewById(R.id.applyBtn).performClick();
		assertEquals("$25.00 of your $25.00 store credit has been applied.", alert("capped"));
		ok();
		result(credit, cart);
		Spinner payments = (Spinner) cart.findViewById(R.id.paymentSpinner);
		assertEquals(2, payments.getCount());
		applyGiftCard(cart, "60061234567890120001");
		assertEquals("$24.38", text(cart, R.id.eGiftValueTV));
		assertEquals(1, payments.getCount());
		assertEquals("Store Credit", payments.getSelectedItem());
		((Spinner) cart.findViewById(R.id.shippingMethodSpinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("None", text(cart, R.id.storeCreditBtn));
		assertEquals("Credit Card", payments.getSelectedItem());
	}
}
