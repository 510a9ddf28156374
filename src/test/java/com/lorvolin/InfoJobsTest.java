/*
 * Drives the shop's information screens under Robolectric. Each test opens a screen from Home's
 * options menu, a product page or an order confirmation, then checks one of three things: the
 * address a web view loaded, what the contact and no-logo forms refuse and send, or what the call
 * screen does with and without a SIM. The helpers follow one pattern: act on a view, let the main
 * looper run or wait, then take the screen the action started with next. The web-page checks also
 * fetch each loaded address over the network and look for the page title, so those tests need the
 * server reachable.
 */
package com.lorvolin;

import static com.lorvolin.HomeJobsTest.home;
import static com.lorvolin.EGiftJobsTest.product;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.lorvolin.activity.CallActivity;
import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.ConfirmOrderActivity;
import com.lorvolin.activity.ContactUsActivity;
import com.lorvolin.activity.FollowUsActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.NoLogoActivity;
import com.lorvolin.activity.NoLogoCustomerOrderActivity;
import com.lorvolin.activity.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** The information jobs (49 to 53): web pages, contact us, no logo, call us, follow us; and the forms' checks. */
public class InfoJobsTest extends AppTest {

	/**
	 * Clicks the item through the Robolectric shadow, which runs the activity's menu handling
	 * without drawing a menu. The type parameter lets each caller assign the started screen to the
	 * activity class it expects.
	 */
	private static <T extends Activity> T menu(Activity screen, int item) {
		shadowOf(screen).clickMenuItem(item);
		return next(screen);
	}

	/** The URL the screen's web view loaded, after checking the shop's server answers it with a page of this title. */
	private static String loaded(Activity screen, String title) throws Exception {
		// Reads the last address handed to the web view's shadow, so only the most recent load
		// counts. That address is then fetched for real and the whole response is read as UTF-8.
		String url = shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl();
		try (InputStream in = new URL(url).openStream()) {
			String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			// The page text is the failure message, so a wrong page shows what actually came back.
			assertTrue(page, page.contains("<title>" + title + "</title>"));
		}
		return url;
	}

	private static void select(Activity screen, int spinner, int position) {
		((Spinner) screen.findViewById(spinner)).setSelection(position);
		// Idles the main looper for 100 ms so the spinner's item-selected listener, which
		// Robolectric delivers through the looper, has run before the caller checks views that
		// depend on it, such as the issue spinner.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Sends the form and returns the alert the server's answer brings. */
	private static String send(Activity form) {
		form.findViewById(R.id.sendRequestBtn).performClick();
		return alert("answer");
	}

	/** Job 49: the menu's support, privacy and shop-with-confidence pages; a product's specification page. */
	@Test
	public void webPages() throws Exception {
		HomeActivity home = home();
		// Each menu item opens its own web screen, and each screen is checked by both its address
		// and the title of the fetched page.
		assertEquals("https://shop.example/mobile/WebApi/SecuStaticPages?pageName=support",
				loaded(menu(home, R.id.action_support), "Support"));
		assertEquals("https://www.store.example/mobile/WebApi/SecuStaticPages?pageName=privacy",
				loaded(menu(home, R.id.action_private_policy), "Privacy Policy"));
		assertEquals("https://www.shop.example/mobile/WebApi/SecuStaticPages?pageName=confidence",
				loaded(menu(home, R.id.action_shop_confidence), "Shop With Confidence"));
		ProductDetailActivity product = product(home, "Dot Grid Journal");
		product.findViewById(R.id.specificationBtn).performClick();
		// The specification address ends in the product's number, and the fetched page's title is
		// the product's full name rather than the name the search used.
		assertEquals("https://www.store.example/mobile/WebApi/SecuProductSpecification/1012",
				loaded(next(product), "Hardcover Dot Grid Journal"));
	}

	/** Job 50: the menu's contact screen; a category narrows the issues; the request is sent and answered. */
	@Test
	public void contactUs() {
		ContactUsActivity contact = menu(home(), R.id.action_contact_us);
		Spinner issues = (Spinner) contact.findViewById(R.id.issueSpinner);
		// The category and issue lookups load after the screen opens; the category spinner getting
		// an adapter marks them ready.
		waitFor("lookups", () -> ((Spinner) contact.findViewById(R.id.categorySpinner)).getAdapter() != null);
		// Issues stay disabled until a category is chosen; category position 2 enables them and
		// gives three entries.
		assertFalse(issues.isEnabled());
		select(contact, R.id.categorySpinner, 2);
		assertTrue(issues.isEnabled());
		assertEquals(3, issues.getAdapter().getCount());
		select(contact, R.id.issueSpinner, 2);
		type(contact, R.id.nameET, "Terry Tester");
		type(contact, R.id.emailET, "terry@mail.example");
		// The re-entered address differs from the first only in letter case, and the send below
		// still succeeds, so the form compares the two ignoring case.
		type(contact, R.id.reEnterEmailET, "Terry@Mail.example");
		type(contact, R.id.relatedOrderET, "7000003");
		type(contact, R.id.tellYourNeedsET, "The journal arrived with a bent corner.");
		assertEquals("Thank you, Terry Tester. Your request number is C1001; we answer within one business day.", send(contact));
		// Pressing OK on the answer and idling the looper lets the button's handler run, after
		// which the contact screen is finishing.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(contact.isFinishing());
	}

	/** Job 51: the menu's no-logo screen, its contact details and the customer order request sent and answered. */
	@Test
	public void noLogo() {
		NoLogoActivity noLogo = menu(home(), R.id.action_no_logo);
		noLogo.findViewById(R.id.contactDetailBtn).performClick();
		// The contact details open as a separate activity, and its joined texts must begin with
		// the request instructions.
		assertTrue(texts(next(noLogo)).startsWith("For products without the logo, send us a request"));
		noLogo.findViewById(R.id.customerOrderBtn).performClick();
		NoLogoCustomerOrderActivity order = next(noLogo);
		type(order, R.id.nameET, "Terry Tester");
		type(order, R.id.emailET, "terry@mail.example");
		type(order, R.id.subjectET, "Plain pens for an event");
		type(order, R.id.messageET, "200 gel pens without the logo, please.");
		assertEquals("Thank you, Terry Tester. A no-logo specialist will contact you at terry@mail.example.", send(order));
	}

	/** Job 53: the menu's follow-us screen; each of the five buttons shows its social page in a web view. */
	@Test
	public void followUs() {
		FollowUsActivity follow = menu(home(), R.id.action_follow_us);
		// The two arrays are paired by index, so each button and its expected page must sit at the
		// same position and both arrays must keep the same length.
		int[] buttons = {R.id.facebookBtn, R.id.pinterestBtn, R.id.youtubeBtn, R.id.twitterBtn, R.id.instagramBtn};
		String[] pages = {"http://www.facebook.com/exampleshop/", "http://www.pinterest.com/exampleshop", "http://www.youtube.com/exampleshop",
				"http://www.twitter.com/exampleshop", "http://www.instagram.com/exampleshop"};
		for (int i = 0; i < buttons.length; i++) {
			follow.findViewById(buttons[i]).performClick();
			// Each click starts a fresh page activity from the follow screen, which stays open for
			// the next button.
			Activity page = next(follow);
			assertEquals(pages[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
		}
	}

	/** The contact form's checks (job 50), in order; a business customer needs a state, or a country when international. */
	@Test
	public void contactFormChecks() {
		ContactUsActivity contact = menu(home(), R.id.action_contact_us);
		waitFor("lookups", () -> ((Spinner) contact.findViewById(R.id.categorySpinner)).getAdapter() != null);
		// With nothing typed, the first failure is the name's. Each step below fixes one field, so
		// the next check in order shows its message.
		assertEquals(contact.getString(R.string.name_validation), toast(contact, R.id.sendRequestBtn));
		type(contact, R.id.nameET, "Terry 2");
		// A digit makes the name invalid, while the apostrophe typed next is accepted.
		assertEquals("Please enter a valid Name", toast(contact, R.id.sendRequestBtn));
		type(contact, R.id.nameET, "Terry O'Tester");
		type(contact, R.id.emailET, "terry.mail.example");
		assertEquals(contact.getString(R.string.valid_email_id), toast(contact, R.id.sendRequestBtn));
		type(contact, R.id.emailET, "terry@mail.example");
		type(contact, R.id.reEnterEmailET, "terri@mail.example");
		assertEquals(contact.getString(R.string.email_match), toast(contact, R.id.sendRequestBtn));
		type(contact, R.id.reEnterEmailET, "terry@mail.example");
		assertEquals(contact.getString(R.string.select_category_validation), toast(contact, R.id.sendRequestBtn));
		// Category position 5 makes the state spinner visible, so a state becomes required.
		select(contact, R.id.categorySpinner, 5);
		assertEquals(View.VISIBLE, contact.findViewById(R.id.stateSpinner).getVisibility());
		assertEquals(contact.getString(R.string.select_state), toast(contact, R.id.sendRequestBtn));
		((CheckBox) contact.findViewById(R.id.isInternationalCB)).setChecked(true);
		assertFalse(contact.findViewById(R.id.stateSpinner).isEnabled());
		assertEquals(contact.getString(R.string.select_country_validation), toast(contact, R.id.sendRequestBtn));
		select(contact, R.id.countrySpinner, 2);
		assertEquals(contact.getString(R.string.select_issue_validation), toast(contact, R.id.sendRequestBtn));
		select(contact, R.id.issueSpinner, 1);
		assertEquals(contact.getString(R.string.needs_validation), toast(contact, R.id.sendRequestBtn));
	}

	/** The no-logo request's checks (job 51): a name with digits, an e-mail without @, no subject, no message. */
	@Test
	public void noLogoFormChecks() {
		NoLogoActivity noLogo = menu(home(), R.id.action_no_logo);
		noLogo.findViewById(R.id.customerOrderBtn).performClick();
		NoLogoCustomerOrderActivity order = next(noLogo);
		// A name mixing letters and digits is refused. Each later step fills one field so that the
		// next check's message appears.
		type(order, R.id.nameET, "R2D2");
		assertEquals("Please enter a valid Name", toast(order, R.id.sendRequestBtn));
		type(order, R.id.nameET, "Terry Tester");
		type(order, R.id.emailET, "terry.mail.example");
		assertEquals(order.getString(R.string.valid_email_id), toast(order, R.id.sendRequestBtn));
		type(order, R.id.emailET, "terry@mail.example");
		assertEquals(order.getString(R.string.subject_validation), toast(order, R.id.sendRequestBtn));
		type(order, R.id.subjectET, "Plain pens");
		assertEquals(order.getString(R.string.message_validation), toast(order, R.id.sendRequestBtn));
	}

	/** The confirmation of a real order: the seeded buyer's journal, shipped to 10001, paid by an eGift card. */
	private static ConfirmOrderActivity confirmation() {
		// Signs in first so the order belongs to the seeded buyer. The same cart screen is then
		// handed through each checkout helper, and the last one returns the confirmation.
		signIn("test@shop.example", "Passw0rd!");
		CartActivity cart = CartJobsTest.addToCart("1012", 1);
		CartJobsTest.estimate(cart, "10001");
		cart.findViewById(R.id.purchaseBtn).performClick();
		CheckoutJobsTest.applyGiftCard(cart, "60061234567890120001");
		return CheckoutJobsTest.placeVerifiedOrder(cart);
	}

	/** Job 49, the order confirmation's return policy page; job 52: its call screen dials when a SIM is ready, else alerts. */
	@Test
	public void confirmationReturnPolicyAndCall() throws Exception {
		ConfirmOrderActivity confirm = confirmation();
		confirm.findViewById(R.id.returnPolicyBtn).performClick();
		assertEquals("https://www.shop.example/mobile/WebApi/SecuStaticPages?pageName=return", loaded(next(confirm), "Return Policy"));
		confirm.findViewById(R.id.callBtn).performClick();
		CallActivity call = next(confirm);
		// The telephony shadow lets the test set the SIM state that the call screen reads when its
		// button is pressed.
		ShadowTelephonyManager phone = shadowOf((TelephonyManager) call.getSystemService(Context.TELEPHONY_SERVICE));
		// With no SIM, the press shows the phone-call error alert and starts nothing, which the
		// next two asserts check.
		phone.setSimState(TelephonyManager.SIM_STATE_ABSENT);
		call.findViewById(R.id.callUSBtn).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(call.getString(R.string.phone_call_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(call).getNextStartedActivity());
		phone.setSimState(TelephonyManager.SIM_STATE_READY);
		call.findViewById(R.id.callUSBtn).performClick();
		Intent dial = shadowOf(call).getNextStartedActivity();
		// Action and data are joined into one string, so a mismatch in either shows in a single
		// message.
		assertEquals(Intent.ACTION_CALL + " tel:8005550100", dial.getAction() + " " + dial.getData());
		call.findViewById(R.id.callOtherBtn).performClick();
		// The second call button dials a number different from the first.
		assertEquals(Uri.parse("tel:8005550101"), shadowOf(call).getNextStartedActivity().getData());
	}
}
