package com.lorvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import com.lorvolin.activity.AddressVerificationActivity;
import com.lorvolin.activity.BillingAddressActivity;
import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.CartAddressListActivity;
import com.lorvolin.activity.CartMultipleAddressActivity;
import com.lorvolin.activity.ConfirmEGiftCardActivity;
import com.lorvolin.activity.CreateAccountActivity;
import com.lorvolin.activity.CreateEGiftCardActivity;
import com.lorvolin.activity.DisclaimerActivity;
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.activity.PromotionCodeActivity;
import com.lorvolin.activity.ShippingAddressActivity;
import com.lorvolin.activity.SignInActivity;
import com.lorvolin.activity.SplashActivity;
import com.lorvolin.activity.VerifySecurityQuestionsActivity;
import com.lorvolin.model.StateUS;
import com.lorvolin.util.PreferenceStore;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import android.content.Intent;

/** Jobs 22 to 28: the cart, its lines, shipping estimate, coupon, purchase and addresses. */
public class CartJobsTest extends AppTest {

	/** Opens the product page as a featured product's tap does, types the quantity and adds it: the cart opens. */
	static CartActivity addToCart(String productId, int quantity) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
		intent.putExtra("productId", productId);
		ProductDetailActivity product = start(intent);
		waitFor("product " + productId, () -> texts(product).contains(productId));
		((EditText) product.findViewById(R.id.qtyET)).setText(String.valueOf(quantity));
		drain(product);
		product.findViewById(R.id.addToCart).performClick();
		waitFor("cart opened", () -> shadowOf(product).peekNextStartedActivity() != null);
		CartActivity cart = next(product);
		waitFor("cart lines", () -> texts(cart).contains(productId));
		return cart;
	}

	/** Creates an eGift card as the eGift screen does (amount, recipient, preview, confirm): the cart opens. */
	static CartActivity addEGiftCard(String email) {
		CreateEGiftCardActivity create = start(CreateEGiftCardActivity.class);
		Spinner amounts = (Spinner) create.findViewById(R.id.egiftSpinner);
		waitFor("eGift amounts", () -> amounts.getCount() > 1);
		amounts.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		((EditText) create.findViewById(R.id.emailET)).setText(email);
		((EditText) create.findViewById(R.id.nameET)).setText("Terry");
		create.findViewById(R.id.previewBtn).performClick();
		ConfirmEGiftCardActivity confirm = next(create);
		confirm.findViewById(R.id.previewBtn).performClick();
		waitFor("cart opened", () -> shadowOf(confirm).peekNextStartedActivity() != null);
		CartActivity cart = next(confirm);
		waitFor("cart lines", () -> cart.findViewById(R.id.cartContentLL).getVisibility() == View.VISIBLE);
		return cart;
	}

	/** Job 22: the cart shows its lines, the totals and the badge's count. */
	@Test
	public void cartShowsLinesTotalsAndBadge() {
		addToCart("1001", 2);
		CartActivity cart = addToCart("1014", 1);
		String shown = texts(cart);
		assertTrue(shown, shown.contains("Gel Rollerball Pen, Blue Ink, 12-Pack\nItem # 1001\n$9.49\n2"));
		assertTrue(shown, shown.contains("Wireless Optical Mouse\nItem # 1014\n$19.99\n1"));
		assertEquals("$38.97", text(cart, R.id.subTotalTV));
		assertEquals("$38.97", text(cart, R.id.grandTotalTV));
		assertTrue(shown.endsWith("Cart\n3\n"));
	}

	/** Job 23: a quantity changed, a product line and an eGift line removed. */
	@Test
	public void changeQuantityAndRemoveLines() {
		addToCart("1001", 1);
		addToCart("1014", 1);
		CartActivity cart = addEGiftCard("friend@mail.example");
		LinearLayout lines = (LinearLayout) cart.findViewById(R.id.cartLinesLL);
		((EditText) lines.getChildAt(0).findViewById(R.id.quantityET)).setText("3");
		lines.getChildAt(0).findViewById(R.id.updateBtn).performClick();
		waitFor("quantity 3", () -> texts(cart).contains("$73.46"));
		lines.getChildAt(1).findViewById(R.id.removeBtn).performClick();
		waitFor("mouse removed", () -> !texts(cart).contains("1014"));
		lines.getChildAt(1).findViewById(R.id.removeBtn).performClick();
		waitFor("eGift removed", () -> !texts(cart).contains("eGift"));
		assertEquals("$28.47", text(cart, R.id.grandTotalTV));
	}

	/** Job 24: country and zip give the shipping options, a method gives the sales tax; outside the US the disclaimer must be ticked. */
	@Test
	public void shippingEstimateTaxAndDisclaimer() {
		addToCart("1001", 2);
		CartActivity cart = addToCart("1014", 1);
		cart.findViewById(R.id.purchaseBtn).performClick();
		assertEquals(cart.getString(R.string.shipping_option_validation), ShadowToast.getTextOfLatestToast());
		EditText zip = (EditText) cart.findViewById(R.id.zipCodeET);
		zip.setText("1234");
		cart.findViewById(R.id.shippingOptionsBtn).performClick();
		assertEquals(cart.getString(R.string.zipcode_validation), ShadowToast.getTextOfLatestToast());
		zip.setText("10001");
		cart.findViewById(R.id.shippingOptionsBtn).performClick();
		Spinner methods = (Spinner) cart.findViewById(R.id.shippingMethodSpinner);
		waitFor("shipping options", () -> cart.findViewById(R.id.shippingMethodLL).getVisibility() == View.VISIBLE);
		methods.setSelection(1);
		waitFor("sales tax", () -> !text(cart, R.id.taxTV).equals("$0.00"));
		assertEquals("$3.46", text(cart, R.id.taxTV));
		assertEquals("$59.38", text(cart, R.id.grandTotalTV));

		((Spinner) cart.findViewById(R.id.countrySpinner)).setSelection(5);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, zip.getVisibility());
		cart.findViewById(R.id.shippingOptionsBtn).performClick();
		waitFor("Irish options", () -> cart.findViewById(R.id.shippingMethodLL).getVisibility() == View.VISIBLE);
		waitFor("Irish total", () -> text(cart, R.id.grandTotalTV).equals("$79.92"));
		cart.findViewById(R.id.purchaseBtn).performClick();
		assertEquals(cart.getString(R.string.disclaimer_validation), ShadowToast.getTextOfLatestToast());
		cart.findViewById(R.id.disclaimerLinkTV).performClick();
		DisclaimerActivity disclaimer = next(cart);
		assertTrue(shadowOf((WebView) disclaimer.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("pageName=disclaimer"));
		((CheckBox) cart.findViewById(R.id.disclaimerCB)).setChecked(true);
		cart.findViewById(R.id.purchaseBtn).performClick();
		assertTrue(next(cart) instanceof SignInActivity);
	}

	/** Presses OK (or Yes) on the alert the screen shows last. */
	static void ok() {
		alert("alert");
		dismiss();
	}

	/** Job 25: an expired coupon is refused, SAVE10 takes 10% off, and removing it brings the cart back to full price. */
	@Test
	public void couponAppliedAndRemoved() {
		addToCart("1001", 2);
		CartActivity cart = addToCart("1014", 1);
		cart.findViewById(R.id.promotionBtn).performClick();
		PromotionCodeActivity promotion = next(cart);
		EditText code = (EditText) promotion.findViewById(R.id.codeET);
		code.setText("SPRING2020");
		promotion.findViewById(R.id.applyCodeBtn).performClick();
		waitFor("refusal", () -> text(promotion, R.id.messageTV).contains("expired"));
		ok();
		assertNull(shadowOf(promotion).getNextStartedActivity());
		code.setText("SAVE10");
		promotion.findViewById(R.id.applyCodeBtn).performClick();
		waitFor("applied", () -> text(promotion, R.id.messageTV).contains("You save $3.90"));
		ok();
		CartActivity discounted = next(promotion);
		waitFor("discount", () -> text(discounted, R.id.discountTV).equals("-$3.90"));
		assertEquals("SAVE10", text(discounted, R.id.promotionBtn));
		assertEquals("$35.07", text(discounted, R.id.grandTotalTV));

		discounted.findViewById(R.id.promotionBtn).performClick();
		PromotionCodeActivity remove = next(discounted);
		assertFalse(remove.findViewById(R.id.codeET).isEnabled());
		remove.findViewById(R.id.removeCodeBtn).performClick();
		CartActivity full = next(remove);
		waitFor("full price", () -> text(full, R.id.grandTotalTV).equals("$38.97"));
		assertEquals("None", text(full, R.id.promotionBtn));
	}

	/** Estimates shipping to the zip in the country the cart shows, with the first method. */
	static void estimate(CartActivity cart, String zip) {
		((EditText) cart.findViewById(R.id.zipCodeET)).setText(zip);
		cart.findViewById(R.id.shippingOptionsBtn).performClick();
		waitFor("sales tax", () -> !text(cart, R.id.taxTV).equals("$0.00"));
	}

	/** Two lines (2 x 1001, 1 x 1014) with shipping estimated to 10001 by ground. */
	static CartActivity estimatedCart() {
		addToCart("1001", 2);
		CartActivity cart = addToCart("1014", 1);
		estimate(cart, "10001");
		return cart;
	}

	/** Signed out, purchase on the estimated cart opens the sign-in screen. */
	static SignInActivity purchaseSignedOut() {
		CartActivity cart = estimatedCart();
		cart.findViewById(R.id.purchaseBtn).performClick();
		return next(cart);
	}

	/** Job 26: signed out, purchase asks to sign in; signed in, the cart comes back with the shipping choice and opens the payment. */
	@Test
	public void purchaseSignsInAndComesBack() {
		SignInActivity signIn = purchaseSignedOut();
		assertEquals(View.VISIBLE, signIn.findViewById(R.id.guestCheckOutRL).getVisibility());
		((EditText) signIn.findViewById(R.id.emailET)).setText("test@shop.example");
		((EditText) signIn.findViewById(R.id.passwordET)).setText("Passw0rd!");
		signIn.findViewById(R.id.signInBtn).performClick();
		waitFor("back to the cart", () -> shadowOf(signIn).peekNextStartedActivity() != null);
		CartActivity back = next(signIn);
		waitFor("payment", () -> back.findViewById(R.id.paymentLL).getVisibility() == View.VISIBLE);
		assertEquals("10001", text(back, R.id.zipCodeET));
		assertEquals("$49.38", text(back, R.id.grandTotalTV));
		assertTrue(text(back, R.id.shipAddressValueTV).startsWith("Terry Tester\n100 Main St"));
		assertEquals(View.VISIBLE, back.findViewById(R.id.storeCreditLL).getVisibility());
	}

	/** Picks the state on the shared address form (again if a late state list replaced it), then types the address. */
	static void fillAddress(Activity form, String state, String... fields) {
		Spinner states = (Spinner) form.findViewById(R.id.stateSpinner);
		int[] settled = { 0 };
		waitFor("state " + state, () -> {
			for (int i = 0; i < states.getCount(); i++) {
				Object item = states.getItemAtPosition(i);
				if (state.equals(item instanceof StateUS ? ((StateUS) item).getValue() : item) && states.getSelectedItemPosition() != i) {
					states.setSelection(i);
					settled[0] = 0;
				}
			}
			return states.getCount() > 1 && ++settled[0] > 20;
		});
		int[] ids = { R.id.firstNameET, R.id.lastNameET, R.id.contactNumET, R.id.addressOneET, R.id.cityET, R.id.zipCodeET };
		for (int i = 0; i < fields.length; i++) {
			((EditText) form.findViewById(ids[i])).setText(fields[i]);
		}
	}

	/** Hands the result of a screen the cart started for a result back to the cart. */
	static void result(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Job 27: a guest types the shipping address (states from the server) and then the billing address. */
	@Test
	public void guestAddressesAtCheckout() {
		CartActivity guest = guestCart("100 Main Street");
		assertTrue(text(guest, R.id.shipAddressValueTV).startsWith("Gail Guest\n100 Main Street\nNew York, NY 10001"));
		assertEquals(guest.getString(R.string.add_address), text(guest, R.id.billAddressValueTV));
		guest.findViewById(R.id.billAddressValueTV).performClick();
		BillingAddressActivity billing = next(guest);
		fillAddress(billing, "Pennsylvania", "Gail", "Guest", "2155550199", "500 Market St", "Philadelphia", "19106");
		billing.findViewById(R.id.saveBtn).performClick();
		result(billing, guest);
		assertTrue(text(guest, R.id.billAddressValueTV).startsWith("Gail Guest\n500 Market St\nPhiladelphia, PA 19106"));
	}

	/** Starts the app from its launcher screen, which saves the server's settings. */
	static void launch() {
		SplashActivity splash = start(SplashActivity.class);
		waitFor("settings", () -> PreferenceStore.getString(PreferenceStore.getConfigPreferences(), "securityQuestion") != null);
		waitFor("Home", () -> shadowOf(splash).getNextStartedActivity() != null);
	}

	/** The row of a list, as the list shows it. */
	static View row(Activity screen, int list, int position) {
		ListView view = (ListView) screen.findViewById(list);
		waitFor("row " + position, () -> view.getAdapter() != null && view.getAdapter().getCount() > position);
		return view.getAdapter().getView(position, null, view);
	}

	/** Saves the address form after answering the security questions (Rex, Boston); the list gets the form's result. */
	static void saveAfterQuestions(CartMultipleAddressActivity form, CartAddressListActivity list) {
		form.findViewById(R.id.saveBtn).performClick();
		VerifySecurityQuestionsActivity questions = next(form);
		waitFor("questions", () -> text(questions, R.id.questionOneTV).length() > 0);
		((EditText) questions.findViewById(R.id.answerOneET)).setText("Rex");
		((EditText) questions.findViewById(R.id.answerTwoET)).setText("Boston");
		questions.findViewById(R.id.verifyBtn).performClick();
		waitFor("verified", () -> questions.isFinishing());
		result(questions, form);
		ok();
		result(form, list);
	}

	/** Job 27, signed in: the saved addresses (1041); one added after the security questions (1043, 1049), one removed (1042), one edited (1044) and chosen. */
	@Test
	public void signedInAddressesAtCheckout() {
		launch();
		signIn("test@shop.example", "Passw0rd!");
		CartActivity cart = estimatedCart();
		cart.findViewById(R.id.purchaseBtn).performClick();
		cart.findViewById(R.id.shipAddressValueTV).performClick();
		CartAddressListActivity list = next(cart);
		assertTrue(texts(row(list, R.id.addressLV, 1)).startsWith("Terry Tester\nTester Co\n500 Market St"));
		list.findViewById(R.id.addNewAddressBtn).performClick();
		CartMultipleAddressActivity form = next(list);
		Spinner countries = (Spinner) form.findViewById(R.id.countrySpinner);
		waitFor("countries", () -> countries.getCount() > 1);
		countries.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		fillAddress(form, "New Jersey", "Terry", "Tester", "2015550123", "1 River Rd", "Hoboken", "07030");
		saveAfterQuestions(form, list);
		waitFor("three addresses", () -> ((ListView) list.findViewById(R.id.addressLV)).getAdapter().getCount() == 3);
		assertTrue(texts(row(list, R.id.addressLV, 2)).contains("1 River Rd\nHoboken, NJ 07030"));
		row(list, R.id.addressLV, 2).findViewById(R.id.removeBtn).performClick();
		ok();
		assertEquals("The address has been removed.", alert("removed"));
		ok();
		waitFor("two addresses", () -> ((ListView) list.findViewById(R.id.addressLV)).getAdapter().getCount() == 2);
		row(list, R.id.addressLV, 1).findViewById(R.id.editBtn).performClick();
		CartMultipleAddressActivity edit = next(list);
		fillAddress(edit, "Pennsylvania", "Terry", "Tester", "2155550199", "500 Market St", "Philadelphia", "19106");
		saveAfterQuestions(edit, list);
		waitFor("edited", () -> texts(row(list, R.id.addressLV, 1)).contains("2155550199"));
		row(list, R.id.addressLV, 1).findViewById(R.id.addressBtn).performClick();
		result(list, cart);
		assertTrue(text(cart, R.id.shipAddressValueTV).contains("500 Market St\nPhiladelphia, PA 19106"));
	}

	/** Job 26, creating an account from the purchase: passwords that differ are refused; the new account comes back to the cart's payment. */
	@Test
	public void purchaseCreatesAccount() {
		SignInActivity signIn = purchaseSignedOut();
		signIn.findViewById(R.id.createAccountBtn).performClick();
		CreateAccountActivity create = next(signIn);
		int[] ids = { R.id.emailET, R.id.confirmEmailET, R.id.passwordET, R.id.confirmPwdET };
		String[] typed = { "new@mail.example", "new@mail.example", "Secret1", "Secret2" };
		for (int i = 0; i < ids.length; i++) {
			((EditText) create.findViewById(ids[i])).setText(typed[i]);
		}
		create.findViewById(R.id.registerBtn).performClick();
		assertEquals(create.getString(R.string.password_match), ShadowToast.getTextOfLatestToast());
		((EditText) create.findViewById(R.id.confirmPwdET)).setText("Secret1");
		create.findViewById(R.id.registerBtn).performClick();
		ok();
		waitFor("back to the cart", () -> shadowOf(create).peekNextStartedActivity() != null);
		CartActivity back = next(create);
		waitFor("payment", () -> back.findViewById(R.id.paymentLL).getVisibility() == View.VISIBLE);
		assertEquals("$49.38", text(back, R.id.grandTotalTV));
		assertEquals(View.GONE, back.findViewById(R.id.guestLL).getVisibility());
	}

	/** A guest's cart with the shipping address typed at checkout, the payment section open. */
	static CartActivity guestCart(String street) {
		SignInActivity signIn = purchaseSignedOut();
		signIn.findViewById(R.id.guestCheckOutBtn).performClick();
		ShippingAddressActivity shipping = next(signIn);
		fillAddress(shipping, "New York", "Gail", "Guest", "2125550199", street, "New York");
		shipping.findViewById(R.id.saveBtn).performClick();
		CartActivity guest = next(shipping);
		waitFor("payment", () -> guest.findViewById(R.id.paymentLL).getVisibility() == View.VISIBLE);
		((EditText) guest.findViewById(R.id.guestEmailET)).setText("gail@mail.example");
		return guest;
	}

	/** PayPal chosen, the order's address check opens the verification screen. */
	static AddressVerificationActivity verifyForPayPal(CartActivity cart) {
		((Spinner) cart.findViewById(R.id.paymentSpinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		cart.findViewById(R.id.placeOrderBtn).performClick();
		waitFor("verification", () -> shadowOf(cart).peekNextStartedActivity() != null);
		return next(cart);
	}

	/** Job 28: PayPal checks the address first; the verification screen shows the original and the recommended one, which the cart then ships to. */
	@Test
	public void addressVerificationRecommends() {
		CartActivity cart = guestCart("100 Main Street");
		AddressVerificationActivity verify = verifyForPayPal(cart);
		assertTrue(text(verify, R.id.originalAddressTV).startsWith("100 Main Street\nNew York, NY 10001"));
		assertTrue(texts(verify).contains("Recommended addresses (1)\nGail Guest\n100 MAIN ST\nNEW YORK, NY 10001"));
		verify.findViewById(R.id.shipToRecommendedAddressBtn).performClick();
		result(verify, cart);
		assertTrue(text(cart, R.id.shipAddressValueTV).startsWith("Gail Guest\n100 MAIN ST\nNEW YORK, NY 10001"));
		assertEquals(cart.getString(R.string.cart_paypal_not_approved), alert("PayPal's answer"));
	}

	/** Job 28, edit: the address edited on the verification screen is verified again, and the cart ships to it. */
	@Test
	public void addressVerificationEdit() {
		CartActivity cart = guestCart("100 Main Street");
		AddressVerificationActivity verify = verifyForPayPal(cart);
		verify.findViewById(R.id.editAddressBtn).performClick();
		CartMultipleAddressActivity form = next(verify);
		fillAddress(form, "New York", "Gail", "Guest", "2125550199", "100 MAIN ST", "NEW YORK", "10001");
		form.findViewById(R.id.saveBtn).performClick();
		result(form, verify);
		waitFor("verified again", () -> verify.isFinishing());
		result(verify, cart);
		assertTrue(text(cart, R.id.shipAddressValueTV).startsWith("Gail Guest\n100 MAIN ST\nNEW YORK, NY 10001"));
		assertEquals(cart.getString(R.string.cart_paypal_not_approved), alert("PayPal's answer"));
	}
}
