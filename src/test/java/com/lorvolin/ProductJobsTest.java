package com.lorvolin;

import static com.lorvolin.HomeJobsTest.home;
import static com.lorvolin.ListJobsTest.cart;
import static com.lorvolin.ListJobsTest.dialog;
import static com.lorvolin.ListJobsTest.list;
import static com.lorvolin.ListJobsTest.preorderAfterSignIn;
import static com.lorvolin.ListJobsTest.press;
import static com.lorvolin.ListJobsTest.signInFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.NotifyMeActivity;
import com.lorvolin.activity.WishlistActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/** Jobs 15 to 21: the product page, its cart, wishlist, pages, reviews and notify me; the wishlist; the notify-me marks. */
public class ProductJobsTest extends AppTest {

	/** Taps an item of a horizontal strip (Home's featured products, a product's recommendations) and waits for its product. */
	private static Activity tapStrip(Activity screen, int stripId, int position) {
		ViewGroup row = (ViewGroup) ((ViewGroup) screen.findViewById(stripId)).getChildAt(0);
		waitFor("the strip", () -> row.getChildCount() > position);
		row.getChildAt(position).performClick();
		Activity product = next(screen);
		waitFor("the product", () -> texts(product).contains(" ratings)"));
		return product;
	}

	/** The wishlist as a signed-out user reaches it: the menu, the sign-in screen, then the list. */
	private static ListView wishlist() {
		HomeActivity home = home();
		shadowOf(home).clickMenuItem(R.id.action_wishlist);
		Activity signIn = next(home);
		((EditText) signIn.findViewById(R.id.emailET)).setText("test@shop.example");
		((EditText) signIn.findViewById(R.id.passwordET)).setText("Passw0rd!");
		signIn.findViewById(R.id.signInBtn).performClick();
		waitFor("the wishlist", () -> shadowOf(signIn).peekNextStartedActivity() != null);
		return rows(next(signIn));
	}

	private static ListView rows(Activity screen) {
		ListView rows = (ListView) screen.findViewById(R.id.productLV);
		waitFor("rows", () -> rows.getAdapter() != null && rows.getChildCount() > 1);
		return rows;
	}

	/** Sorts the wishlist by the option at a position of the sort dialog. */
	private static void sortBy(ListView rows, int option, String first) {
		Activity wishlist = (Activity) rows.getContext();
		wishlist.findViewById(R.id.sortByBtn).performClick();
		AlertDialog sort = dialog(null);
		shadowOf(sort).clickOnItem(option);
		press(sort, DialogInterface.BUTTON_POSITIVE);
		waitFor("the sorted list", () -> rows.getChildCount() > 1 && texts(rows).startsWith(first));
	}

	/** Job 15: the product page (prices, tiers, rating, stock) from Home's featured strip; its recommendations open theirs. */
	@Test
	public void productDetailAndItsRecommendations() {
		Activity headphones = tapStrip(home(), R.id.featuredHLV, 3);
		assertTrue(texts(headphones).startsWith("Over-Ear Wireless Headphones\n1018\n(2 ratings)\n(In Stock)\n$119.99\n$89.99\n$30.00(25%)\n"
				+ "$89.99\n$87.99\n$85.99\n$83.99\n$81.99\nQty\n1\nAdd to Cart\n"));
		// reviews of 10 and 9 of 10: 4.75 of 5 stars, shown in half stars
		assertEquals(5.0f, ((RatingBar) headphones.findViewById(R.id.ratingBar)).getRating(), 0f);
		assertTrue(texts(headphones).contains("Recommended Products\nWired Earbuds with Microphone\n$14.99\nCompact Bluetooth Keyboard\n$39.99\n"));
		Activity earbuds = tapStrip(headphones, R.id.frequentProductHLV, 0);
		assertTrue(texts(earbuds).startsWith("Wired Earbuds with Microphone\n1019\n(0 ratings)\n(Out of Stock)\n$14.99\n$14.99\n$0.00(0%)\n"));
		assertEquals(View.VISIBLE, earbuds.findViewById(R.id.notifyMeBtn).getVisibility());
		assertEquals(View.GONE, earbuds.findViewById(R.id.addToCart).getVisibility());
		assertFalse(earbuds.findViewById(R.id.qtyET).isEnabled());
	}

	/** Job 16: add to cart from the product page (an empty quantity is refused), then the cart shows the line and its total. */
	@Test
	public void addToCartFromTheProductOpensTheCart() {
		Activity pen = tapStrip(home(), R.id.featuredHLV, 0);
		EditText quantity = (EditText) pen.findViewById(R.id.qtyET);
		quantity.setText(" ");
		pen.findViewById(R.id.addToCart).performClick();
		assertEquals("Please enter a quantity.", ShadowToast.getTextOfLatestToast());
		quantity.setText("3");
		pen.findViewById(R.id.addToCart).performClick();
		String cart = texts(cart(pen));
		assertTrue(cart.startsWith("Gel Rollerball Pen, Blue Ink, 12-Pack\nItem # 1001\n$9.49\n3\n"));
		assertTrue(cart.contains("Subtotal\n$28.47\n") && cart.contains("Grand total\n$28.47\n"));
	}

	/** Job 16's pre-order path: with a pen in the cart, pre-ordering from the product page (opened from new products) asks, signs in, and the cart holds the pre-order alone. */
	@Test
	public void preorderFromTheProductAfterSignIn() {
		Activity newProducts = list(home(), R.id.newProductBtn);
		ListJobsTest.addRow(newProducts, 0);
		AlertDialog added = dialog(null);
		press(added, DialogInterface.BUTTON_POSITIVE);
		ListView rows = (ListView) newProducts.findViewById(R.id.productLV);
		rows.performItemClick(rows.getChildAt(1), 1, 0);
		Activity brass = next(newProducts);
		waitFor("the product", () -> texts(brass).contains(" ratings)"));
		assertTrue(texts(brass).contains("Pre-order item. Ships on 09/15/2025\n"));
		assertEquals(View.GONE, brass.findViewById(R.id.qtyET).getVisibility());
		brass.findViewById(R.id.addToCart).performClick();
		String cart = preorderAfterSignIn(brass, added);
		assertTrue(cart.startsWith("Limited Edition Brass Pen\nItem # 1006\n$49.00\n1\n"));
		assertFalse(cart.contains("Gel Rollerball"));
	}

	/** Job 17: add to wishlist from the product page signs in first, then the wishlist opens with the product in it. */
	@Test
	public void addToWishlistSignsInFirst() {
		Activity pen = tapStrip(home(), R.id.featuredHLV, 0);
		pen.findViewById(R.id.addToWishlistBtn).performClick();
		signInFor(pen);
		waitFor("the wishlist", () -> shadowOf(pen).peekNextStartedActivity() != null);
		Activity wishlist = next(pen);
		assertTrue(wishlist instanceof WishlistActivity);
		rows(wishlist);
		assertTrue(texts(wishlist).startsWith("4 results found in Wishlist\n"));
	}

	/** Job 18: description, specification page, FAQ and the gallery of the product's images. */
	@Test
	public void descriptionSpecificationFaqAndGallery() {
		Activity pen = tapStrip(home(), R.id.featuredHLV, 0);
		pen.findViewById(R.id.descriptionBtn).performClick();
		WebView description = (WebView) next(pen).findViewById(R.id.webView);
		waitFor("the description", () -> shadowOf(description).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(description).getLastLoadDataWithBaseURL().data.startsWith("<html><body><p>Smooth gel ink in a quick-drying rollerball."));
		pen.findViewById(R.id.specificationBtn).performClick();
		WebView specification = (WebView) next(pen).findViewById(R.id.webView);
		assertEquals("https://www.store.example/mobile/WebApi/SecuProductSpecification/1001", shadowOf(specification).getLastLoadedUrl());
		pen.findViewById(R.id.faqBtn).performClick();
		Activity faq = next(pen);
		waitFor("the questions", () -> texts(faq).contains("?"));
		assertTrue(texts(faq).startsWith("Are these pens refillable?\nYes, they take the standard 0.7 mm gel refills.\n"));
		pen.findViewById(R.id.imageGalleryRL).performClick();
		Activity gallery = next(pen);
		ViewGroup thumbnails = (ViewGroup) ((ViewGroup) gallery.findViewById(R.id.frequentProductHLV)).getChildAt(0);
		assertEquals(3, thumbnails.getChildCount());
		ImageView large = (ImageView) gallery.findViewById(R.id.productIV);
		waitFor("the first picture", () -> large.getDrawable() != null);
		Drawable first = large.getDrawable();
		thumbnails.getChildAt(2).performClick();
		waitFor("the third picture", () -> large.getDrawable() != null && large.getDrawable() != first);
	}

	/** Job 19: reviews with their ratings; the "not helpful" vote, signed out, signs in first, is sent as not helpful and thanks. */
	@Test
	public void reviewsAndTheHelpfulVote() {
		Activity pen = tapStrip(home(), R.id.featuredHLV, 0);
		pen.findViewById(R.id.reviewBtn).performClick();
		Activity reviews = next(pen);
		ListView rows = (ListView) reviews.findViewById(R.id.reviewLV);
		waitFor("the reviews", () -> rows.getChildCount() > 0);
		assertTrue(texts(reviews).startsWith("(2 ratings)\nBest everyday pen\n(10/10)\nDana R. (Austin, TX), 03/14/2025\n"));
		rows.getChildAt(0).findViewById(R.id.noBtn).performClick();
		signInFor(reviews);
		waitFor("the thanks", () -> texts(rows.getChildAt(0)).contains("Thanks for your feedback."));
		assertTrue(ShopServer.recorded(), ShopServer.recorded().contains("\"helpful\":\"false\""));
		assertFalse(texts(rows.getChildAt(0)).contains("Helpful"));
	}

	/** Job 20: notify me for an out-of-stock product: the carriers, a mistyped e-mail refused, then registered; the button is then off. */
	@Test
	public void notifyMeForAnOutOfStockProduct() {
		Activity earbuds = tapStrip(tapStrip(home(), R.id.featuredHLV, 3), R.id.frequentProductHLV, 0);
		earbuds.findViewById(R.id.notifyMeBtn).performClick();
		Activity notify = next(earbuds);
		Spinner carriers = (Spinner) notify.findViewById(R.id.carrierSpinner);
		waitFor("the carriers", () -> carriers.getAdapter() != null);
		assertEquals(6, carriers.getAdapter().getCount());
		assertTrue(texts(notify).startsWith("The product (1019) is out of stock."));
		((EditText) notify.findViewById(R.id.qtyET)).setText("2");
		((EditText) notify.findViewById(R.id.emailET)).setText("me@mail");
		notify.findViewById(R.id.submitBtn).performClick();
		assertEquals("Please enter a valid email address.", ShadowToast.getTextOfLatestToast());
		((EditText) notify.findViewById(R.id.emailET)).setText("me@mail.example");
		notify.findViewById(R.id.submitBtn).performClick();
		AlertDialog done = dialog(null);
		assertEquals("We will let you know at me@mail.example when Wired Earbuds with Microphone is back in stock.", shadowOf(done).getMessage().toString());
		press(done, DialogInterface.BUTTON_POSITIVE);
		assertTrue(notify.isFinishing());
		back(earbuds);
		assertFalse(earbuds.findViewById(R.id.notifyMeBtn).isEnabled());
	}

	/** Back on a screen, as the system resumes it when the screen above it closes. */
	private static void back(Activity screen) {
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Job 21: the wishlist: sort (none chosen is refused), remove, add to cart (which takes the item off the list). */
	@Test
	public void wishlistSortRemoveAndAddToCart() {
		ListView rows = wishlist();
		Activity wishlist = (Activity) rows.getContext();
		assertTrue(texts(wishlist).startsWith("3 results found in Wishlist\nSort By\nHardcover Dot Grid Journal\n$16.99\n"));
		wishlist.findViewById(R.id.sortByBtn).performClick();
		AlertDialog sort = dialog(null);
		press(sort, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Please choose a sort order.", ShadowToast.getTextOfLatestToast());
		press(sort, DialogInterface.BUTTON_NEGATIVE);
		sortBy(rows, 2, "Wired Earbuds with Microphone\n$14.99\n(0 ratings)\n(Out of Stock)\nETA: Expected in 2 weeks\nNotify Me\n");
		rows.getChildAt(0).findViewById(R.id.removeBtn).performClick();
		AlertDialog removed = dialog(sort);
		press(removed, DialogInterface.BUTTON_POSITIVE);
		ListView reloaded = rows(next(wishlist));
		assertTrue(texts((View) reloaded.getParent()).startsWith("2 results found in Wishlist\n"));
		assertFalse(texts(reloaded).contains("Wired Earbuds"));
		reloaded.getChildAt(0).findViewById(R.id.addToCartBtn).performClick();
		assertTrue(texts(cart((Activity) reloaded.getContext())).startsWith("Hardcover Dot Grid Journal\nItem # 1012\n$16.99\n1\n"));
	}

	/** The notify-me marks: a wishlist row's notify me, left unregistered, comes back on; once registered, it stays off. */
	@Test
	public void notifyMeMarksFollowTheRegistration() {
		ListView rows = wishlist();
		Activity wishlist = (Activity) rows.getContext();
		sortBy(rows, 2, "Wired Earbuds");
		rows.getChildAt(0).findViewById(R.id.notifyMeBtn).performClick();
		Activity notify = next(wishlist);
		assertTrue(notify instanceof NotifyMeActivity);
		notify.finish();
		back(wishlist);
		assertTrue(rows.getChildAt(0).findViewById(R.id.notifyMeBtn).isEnabled());

		rows.getChildAt(0).findViewById(R.id.notifyMeBtn).performClick();
		Activity again = next(wishlist);
		waitFor("the carriers", () -> ((Spinner) again.findViewById(R.id.carrierSpinner)).getAdapter() != null);
		((EditText) again.findViewById(R.id.qtyET)).setText("1");
		((EditText) again.findViewById(R.id.emailET)).setText("test@shop.example");
		again.findViewById(R.id.submitBtn).performClick();
		press(dialog(null), DialogInterface.BUTTON_POSITIVE);
		back(wishlist);
		assertFalse(rows.getChildAt(0).findViewById(R.id.notifyMeBtn).isEnabled());
	}
}
