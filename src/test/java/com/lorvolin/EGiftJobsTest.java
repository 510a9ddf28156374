package com.lorvolin;

import static com.lorvolin.HomeJobsTest.home;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.ConfirmEGiftCardActivity;
import com.lorvolin.activity.ContactUsActivity;
import com.lorvolin.activity.CreateEGiftCardActivity;
import com.lorvolin.activity.EGiftCardActivity;
import com.lorvolin.activity.EGiftCardDetailActivity;
import com.lorvolin.activity.EGiftTermsConditionActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.OrderDetailActivity;
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.activity.SignInActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The eGift card jobs (45 to 48): the user's cards, a new card into the cart, a cart card edited, the terms. */
public class EGiftJobsTest extends AppTest {

	/** Home's search for words that name one product opens that product. */
	static ProductDetailActivity product(HomeActivity home, String words) {
		EditText search = (EditText) home.findViewById(R.id.searchET);
		search.setText(words);
		search.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("product", () -> shadowOf(home).peekNextStartedActivity() != null);
		return next(home);
	}

	/** Home's eGift button, once its amounts have loaded. */
	private static CreateEGiftCardActivity createScreen(HomeActivity home) {
		home.findViewById(R.id.egiftCardBtn).performClick();
		CreateEGiftCardActivity create = next(home);
		waitFor("amounts", () -> ((Spinner) create.findViewById(R.id.egiftSpinner)).getAdapter() != null);
		return create;
	}

	/** Clicks and waits for the screen the server's answer opens. */
	private static <T extends Activity> T clickThrough(Activity screen, int button) {
		screen.findViewById(button).performClick();
		waitFor("next screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
		return next(screen);
	}

	/** The card from the preview through the confirm screen into the cart. */
	private static CartActivity confirmIntoCart(CreateEGiftCardActivity create) {
		ConfirmEGiftCardActivity confirm = clickThrough(create, R.id.previewBtn);
		assertEquals("$50.00", ((TextView) confirm.findViewById(R.id.giftTV)).getText().toString());
		CartActivity cart = clickThrough(confirm, R.id.previewBtn);
		waitFor("cart lines", () -> texts(cart).contains("eGift Card for"));
		return cart;
	}

	private static CartActivity cardInCart(HomeActivity home) {
		CreateEGiftCardActivity create = createScreen(home);
		((Spinner) create.findViewById(R.id.egiftSpinner)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		type(create, R.id.emailET, "friend@mail.example");
		type(create, R.id.nameET, "Terry");
		type(create, R.id.egiftMsgET, "Happy birthday!");
		assertEquals("15/500", ((TextView) create.findViewById(R.id.limitTV)).getText().toString());
		return confirmIntoCart(create);
	}

	/** Job 45: Home's menu asks a signed-out user to sign in, then lists the cards; a card's detail; its redemption's order; its create button. */
	@Test
	public void myCardsThenDetailThenRedemptionOrder() {
		HomeActivity home = home();
		shadowOf(home).clickMenuItem(R.id.action_egift_card);
		SignInActivity signIn = next(home);
		type(signIn, R.id.emailET, "test@shop.example");
		type(signIn, R.id.passwordET, "Passw0rd!");
		EGiftCardActivity cards = clickThrough(signIn, R.id.signInBtn);
		ListView list = (ListView) cards.findViewById(R.id.giftCardLV);
		waitFor("cards", () -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		assertEquals("60061234567890120001\n$50.00\n$50.00\n", texts(list.getChildAt(0)));
		assertEquals("60061234567890120002\n$25.00\n$10.00\n", texts(list.getChildAt(1)));
		shadowOf(list).performItemClick(1);
		EGiftCardDetailActivity detail = next(cards);
		waitFor("detail", () -> texts(detail).contains("Redemptions"));
		assertTrue(texts(detail), texts(detail).startsWith("Office Team(team@mail.example)\nThanks for all your help\n2024-11-02\n"
				+ "60061234567890120002\nActive\n$25.00\n$10.00\nRedemptions\n"));
		assertTrue(texts(detail), texts(detail).contains("7000003\n$15.00\n2024-12-10\n"));
		detail.findViewById(R.id.redemptionListLL).performClick();
		OrderDetailActivity order = next(detail);
		waitFor("order", () -> texts(order).contains("7000003"));
		assertTrue(texts(order), texts(order).contains("eGift Card"));
		detail.findViewById(R.id.createGiftCardBtn).performClick();
		assertTrue(next(detail) instanceof CreateEGiftCardActivity);
	}

	/** Job 46: Home's eGift button, an amount, recipient, sender and message, the preview, then confirmed into the cart. */
	@Test
	public void createPreviewConfirmIntoCart() {
		CartActivity cart = cardInCart(home());
		assertTrue(texts(cart), texts(cart).contains("eGift Card for friend@mail.example\n$50.00\nEdit\nRemove\n"));
		assertTrue(texts(cart), texts(cart).contains("Grand total\n$50.00\n"));
	}

	/** Job 46, pre-order path: with a pre-order pen in the cart the card asks to remove it; Yes leaves the card alone in the cart. */
	@Test
	public void cardAgainstPreorderInCart() {
		HomeActivity home = home();
		ProductDetailActivity product = product(home, "Brass Pen");
		waitFor("add button", () -> product.findViewById(R.id.addToCart).getVisibility() == View.VISIBLE);
		CartActivity withPen = clickThrough(product, R.id.addToCart);
		waitFor("cart lines", () -> texts(withPen).contains("Brass Pen"));
		CreateEGiftCardActivity create = createScreen(home);
		type(create, R.id.emailET, "friend@mail.example");
		type(create, R.id.nameET, "Terry");
		ConfirmEGiftCardActivity confirm = clickThrough(create, R.id.previewBtn);
		assertTrue(texts(confirm), texts(confirm).startsWith("$25.00\nEnjoy your eGift Card!\n"));
		confirm.findViewById(R.id.previewBtn).performClick();
		AlertDialog question = ListJobsTest.dialog(null);
		assertEquals("Pre-Order Item in Your Cart", shadowOf(question).getTitle().toString());
		question.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor("cart", () -> shadowOf(confirm).peekNextStartedActivity() != null);
		CartActivity cart = next(confirm);
		waitFor("cart lines", () -> texts(cart).contains("eGift Card for friend@mail.example\n$25.00\n"));
		assertFalse(texts(cart), texts(cart).contains("Brass Pen"));
	}

	/** Job 47: the cart's Edit button reopens the card filled in, another amount and message are saved, the cart shows them. */
	@Test
	public void editCardFromCart() {
		CartActivity cart = cardInCart(home());
		CreateEGiftCardActivity edit = clickThrough(cart, R.id.editBtn);
		Button save = (Button) edit.findViewById(R.id.previewBtn);
		waitFor("card", () -> "Save".contentEquals(save.getText()));
		assertEquals("friend@mail.example", ((EditText) edit.findViewById(R.id.emailET)).getText().toString());
		assertEquals("Happy birthday!", ((EditText) edit.findViewById(R.id.egiftMsgET)).getText().toString());
		Spinner amounts = (Spinner) edit.findViewById(R.id.egiftSpinner);
		assertEquals(1, amounts.getSelectedItemPosition());
		amounts.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		type(edit, R.id.egiftMsgET, "Many happy returns!");
		CartActivity after = clickThrough(edit, R.id.previewBtn);
		waitFor("cart lines", () -> texts(after).contains("eGift Card for friend@mail.example\n$100.00\n"));
	}

	/** Job 48: the create screen's terms button shows the terms page; its contact-us link opens the contact screen. */
	@Test
	public void termsPageAndItsContactLink() {
		CreateEGiftCardActivity create = createScreen(home());
		create.findViewById(R.id.giftCardTermsBtn).performClick();
		EGiftTermsConditionActivity terms = next(create);
		WebView page = (WebView) terms.findViewById(R.id.webView);
		assertEquals("https://www.store.example/mobile/WebApi/SecuStaticPages?pageName=giftcardtc", shadowOf(page).getLastLoadedUrl());
		assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.shop.example/mobile/Home/Privacy"));
		assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://www.shop.example/mobile/Home/ContactUs"));
		ContactUsActivity contact = next(terms);
		waitFor("contact lookups", () -> ((Spinner) contact.findViewById(R.id.categorySpinner)).getAdapter() != null);
	}

	/** The eGift form's checks (jobs 46, 47): no recipient e-mail, then one without @; neither leaves the form. */
	@Test
	public void eGiftFormChecks() {
		CreateEGiftCardActivity create = createScreen(home());
		create.findViewById(R.id.previewBtn).performClick();
		assertEquals(create.getString(R.string.email_validation), ShadowToast.getTextOfLatestToast());
		type(create, R.id.emailET, "friend.mail.example");
		create.findViewById(R.id.previewBtn).performClick();
		assertEquals(create.getString(R.string.valid_email_id), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(create).peekNextStartedActivity());
	}
}
