/*
 * Robolectric tests that drive the catalogue screens by taps: the drawer and category lists, the
 * paged product list, adding to the cart, notify me, refine filters and sorts, and the refine URLs
 * of a search. Static helpers walk from Home screen by screen, each taking the screen the last one
 * started, and wait on views or preference values because lists and counts arrive asynchronously.
 * Results are checked through row texts, started intents and their extras, dialogs, toasts, and
 * the cart and refine preferences.
 */
package com.lorvolin;

import static com.lorvolin.HomeJobsTest.home;
import static com.lorvolin.HomeJobsTest.idle;
import static com.lorvolin.HomeJobsTest.opened;
import static com.lorvolin.HomeJobsTest.startedFrom;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvolin.activity.CartActivity;
import com.lorvolin.activity.CategoryActivity;
import com.lorvolin.activity.HomeActivity;
import com.lorvolin.activity.NotifyMeActivity;
import com.lorvolin.activity.ProductDetailActivity;
import com.lorvolin.activity.ProductListActivity;
import com.lorvolin.activity.RefineActivity;
import com.lorvolin.activity.SignInActivity;
import com.lorvolin.activity.SubCategoryActivity;
import com.lorvolin.util.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 8 to 10 of JOBS.md: categories, the product list, refine and sort; then the rules they rest on. */
public class CatalogueJobsTest extends AppTest {

	/** The texts of a list's rows, one row a line (the endless list's pending row left out). */
	static List<String> rows(ListView list) {
		// The loop stops at the first null item as well as at the count, so a pending row at the
		// list's end is never read. Each row view is built fresh and its text flattened to one
		// line, so "Pens (6)" compares as a single string.
		List<String> out = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount() && adapter.getItem(i) != null; i++) {
			out.add(texts(adapter.getView(i, null, list)).trim().replace('\n', ' '));
		}
		return out;
	}

	/** The row view the list shows for a position, scrolled into view. */
	static View row(ListView list, int position) {
		// Selecting the position and idling lets the list lay it out. getChildAt counts only
		// visible children, so the first visible position is taken off: position 5 with row 3
		// first visible gives child 2.
		list.setSelection(position);
		idle(50);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	/** Scrolls a list to its end as a finger would. */
	static void scrollToEnd(ListView list) {
		// At most 20 half-screen scrolls, stopping once the last adapter item is visible. The cap
		// stops the loop if the list never reaches its end. Because getCount includes any pending
		// row, reaching the end brings that row into view.
		for (int i = 0; i < 20 && list.getLastVisiblePosition() < list.getAdapter().getCount() - 1; i++) {
			list.scrollListBy(list.getHeight() / 2);
			idle(20);
		}
	}

	/**
	 * Waits until the list has an adapter, which is how its data's arrival is seen; the screen's
	 * class name labels the wait.
	 */
	static ListView loaded(Activity screen, int listId) {
		ListView list = (ListView) screen.findViewById(listId);
		waitFor("list of " + screen.getClass().getSimpleName(), () -> list.getAdapter() != null);
		return list;
	}

	/** From Home through the drawer to a main category's screen. */
	static CategoryActivity category(int position) {
		// The drawer opens from the menu icon in the action bar's custom view, and its row is
		// clicked by position.
		HomeActivity home = home();
		home.getActionBar().getCustomView().findViewById(R.id.iconMenuIV).performClick();
		ListView drawer = loaded(home, R.id.mainCategoryLV);
		drawer.performItemClick(null, position, position);
		return startedFrom(home, CategoryActivity.class);
	}

	/** From Home to the product list of Office Supplies / Writing Instruments / Pens. */
	static ProductListActivity pens() {
		// Position 0 at each of the three levels gives the pens.
		CategoryActivity category = category(0);
		loaded(category, R.id.categoryLV).performItemClick(null, 0, 0);
		SubCategoryActivity subs = startedFrom(category, SubCategoryActivity.class);
		loaded(subs, R.id.subCategoryLV).performItemClick(null, 0, 0);
		return startedFrom(subs, ProductListActivity.class);
	}

	/**
	 * Waits for the count text to be non-empty, so callers also use it just to wait for the list
	 * to load.
	 */
	static String resultLine(ProductListActivity screen) {
		TextView count = (TextView) screen.findViewById(R.id.productResultTV);
		waitFor("results", () -> count.length() > 0);
		return count.getText().toString();
	}

	/** Job 8: a category at or above the settings' threshold opens its sub-categories, one below it the product list. */
	@Test
	public void categoryOpensSubCategoriesOrTheListByThreshold() {
		// The two rows land on different screens, so the threshold lies above 3 and at or below 10
		// here.
		CategoryActivity category = category(0);
		ListView list = loaded(category, R.id.categoryLV);
		assertEquals(List.of("Writing Instruments (10)", "Paper & Notebooks (3)"), rows(list));
		// Both clicks are made on the same category screen; each start is read from it in turn.
		list.performItemClick(null, 1, 1);
		ProductListActivity papers = startedFrom(category, ProductListActivity.class);
		assertEquals("3 results found in Paper & Notebooks", resultLine(papers));
		list.performItemClick(null, 0, 0);
		SubCategoryActivity subs = startedFrom(category, SubCategoryActivity.class);
		ListView subList = loaded(subs, R.id.subCategoryLV);
		assertEquals(List.of("Pens (6)", "Pencils (2)", "Markers (2)"), rows(subList));
		subList.performItemClick(null, 2, 2);
		ProductListActivity markers = startedFrom(subs, ProductListActivity.class);
		assertEquals("2 results found in Markers", resultLine(markers));
	}

	/** Job 9: the list shows its count, pages on at its end, adds a row to the cart, and sends notify me for a row out of stock. */
	@Test
	public void productListPagesAddsToCartAndNotifies() {
		// Six results come as a first page of 5 rows and a second of 1. A third scroll fetches an
		// empty page and the count settles at 6, so no pending row is left.
		ProductListActivity list = pens();
		assertEquals("6 results found in Pens", resultLine(list));
		ListView rows = (ListView) list.findViewById(R.id.productLV);
		assertEquals(5, rows(rows).size());
		scrollToEnd(rows);
		waitFor("page 2", () -> rows(rows).size() == 6);
		scrollToEnd(rows);
		waitFor("the empty page 3", () -> rows.getAdapter().getCount() == 6);
		assertTrue(rows(rows).get(5), rows(rows).get(5).startsWith("Limited Edition Brass Pen"));

		// Row 0 is the blue gel pen; the cart count in the cart preferences goes from nothing to
		// 1, and the dialog names the product.
		row(rows, 0).findViewById(R.id.addToCartBtn).performClick();
		waitFor("added", () -> PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount") == 1);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Gel Rollerball Pen, Blue Ink"));

		// In this seeded data row 2 is product 1003 and row 3 is product 1004.
		View outOfStock = row(rows, 2);
		assertEquals(View.VISIBLE, outOfStock.findViewById(R.id.notifyMeBtn).getVisibility());
		outOfStock.findViewById(R.id.notifyMeBtn).performClick();
		assertEquals("1003", opened(list, NotifyMeActivity.class).getStringExtra("productId"));
		rows.performItemClick(row(rows, 3), 3, 3);
		assertEquals("1004", opened(list, ProductDetailActivity.class).getStringExtra("productId"));
	}

	/** Job 10: refine shows the filter rows; a price row, a sort and clear filters reopen the list with the refine URL. */
	@Test
	public void refineFiltersSortsAndClears() {
		// The refine button is tapped only after the results line shows, that is, once the list
		// has loaded.
		ProductListActivity list = pens();
		resultLine(list);
		list.findViewById(R.id.refineBtn).performClick();
		RefineActivity refine = startedFrom(list, RefineActivity.class);
		ListView filters = loaded(refine, R.id.filterLV);
		List<String> shown = rows(filters);
		// The bands' counts, 3 + 2 + 1, add up to the 6 pens. Position 1 is the first band, hence
		// 3 results.
		assertEquals(List.of("Price", "$0.00 - $9.99 (3)", "$10.00 - $24.99 (2)", "$25.00 - $49.99 (1)"), shown.subList(0, 4));
		assertTrue(shown.toString(), shown.contains("Color") && shown.contains("Black (2)"));
		filters.performItemClick(null, 1, 1);
		ProductListActivity cheap = startedFrom(refine, ProductListActivity.class);
		assertEquals("3 results found in Pens", resultLine(cheap));

		// A sort keeps the price band: still 3 rows, now ordered by name.
		cheap.findViewById(R.id.refineBtn).performClick();
		RefineActivity again = startedFrom(cheap, RefineActivity.class);
		again.findViewById(R.id.nameBtn).performClick();
		ProductListActivity byName = startedFrom(again, ProductListActivity.class);
		resultLine(byName);
		List<String> names = rows((ListView) byName.findViewById(R.id.productLV));
		assertEquals(3, names.size());
		assertTrue(names.toString(), names.get(0).startsWith("Gel Rollerball Pen, Black") && names.get(2).startsWith("Retractable"));

		// Clear filters brings back all 6 and removes the stored price filter.
		byName.findViewById(R.id.refineBtn).performClick();
		RefineActivity third = startedFrom(byName, RefineActivity.class);
		third.findViewById(R.id.clearFilterBtn).performClick();
		ProductListActivity all = startedFrom(third, ProductListActivity.class);
		assertEquals("6 results found in Pens", resultLine(all));
		assertNull(PreferenceStore.getString(PreferenceStore.getRefinePreferences(), "priceFilter"));
	}

	/** The list a search from Home's field opens. */
	static ProductListActivity searchList(String words) {
		// The search starts from the keyboard's done action, and the wait covers its asynchronous
		// start.
		HomeActivity home = home();
		EditText field = (EditText) home.findViewById(R.id.searchET);
		field.setText(words);
		field.onEditorAction(EditorInfo.IME_ACTION_DONE);
		waitFor("search", () -> shadowOf(home).peekNextStartedActivity() != null);
		return startedFrom(home, ProductListActivity.class);
	}

	/**
	 * Waits for the list's results and then for the filter list, so rows can be picked at once.
	 */
	static RefineActivity refine(ProductListActivity list) {
		resultLine(list);
		list.findViewById(R.id.refineBtn).performClick();
		RefineActivity refine = startedFrom(list, RefineActivity.class);
		loaded(refine, R.id.filterLV);
		return refine;
	}

	/**
	 * Rows are found by their exact flattened text. A missing row fails with the rows that were
	 * shown.
	 */
	static void pickFilter(RefineActivity refine, String row) {
		ListView filters = (ListView) refine.findViewById(R.id.filterLV);
		int position = rows(filters).indexOf(row);
		assertTrue(rows(filters) + " has no " + row, position >= 0);
		filters.performItemClick(null, position, position);
	}

	/** Job 10, refine URL of a search: a price picked first stays with a later category, an attribute drops the price, a sort keeps the filters; the stored row again does nothing; a refined single page stops paging; a new keyword refines without them. */
	@Test
	public void refineUrlKeepsTheFiltersOfASearch() {
		// Of 8 results for "pen", the cheapest band holds 5, which fit one page, so scrolling
		// leaves the count at 5.
		ProductListActivity pen = searchList("pen");
		assertEquals("8 results found in pen", resultLine(pen));
		RefineActivity refine = refine(pen);
		pickFilter(refine, "$0.00 - $9.99 (5)");
		Intent cheap = opened(refine, ProductListActivity.class);
		assertTrue(cheap.getStringExtra("refineUrl"), cheap.getStringExtra("refineUrl").contains("keyword=pen&searchType=Global&orderby=Relevance&refineFilters=Price&refineFilterValues=0.00:9.99&isUserGenericApproved=false&pageIndex="));
		ProductListActivity cheapList = start(cheap);
		assertEquals("5 results found in pen", resultLine(cheapList));
		ListView rows = (ListView) cheapList.findViewById(R.id.productLV);
		scrollToEnd(rows);
		waitFor("the empty page 2", () -> rows.getAdapter().getCount() == 5);

		// The category picked second comes first in the URL, ahead of the kept price. Picking the
		// stored price row again starts nothing.
		RefineActivity second = refine(cheapList);
		pickFilter(second, "Writing Instruments (5)");
		Intent writing = opened(second, ProductListActivity.class);
		assertTrue(writing.getStringExtra("refineUrl"), writing.getStringExtra("refineUrl")
				.contains("&refineFilters=category&refineFilterValues=11&refineFilters=Price&refineFilterValues=0.00:9.99&"));
		pickFilter(second, "$0.00 - $9.99 (5)");
		assertNull(shadowOf(second).getNextStartedActivity());

		// An attribute drops the price. The rating sort keeps both filters, with category listed
		// before attribute.
		RefineActivity third = refine(start(writing));
		pickFilter(third, "Black (1)");
		String blackUrl = opened(third, ProductListActivity.class).getStringExtra("refineUrl");
		assertTrue(blackUrl, blackUrl.contains("&refineFilters=attribute&refineFilterValues=Color:Black&refineFilters=category&refineFilterValues=11&") && !blackUrl.contains("Price"));
		third.findViewById(R.id.ratingBtn).performClick();
		String ratedUrl = opened(third, ProductListActivity.class).getStringExtra("refineUrl");
		assertTrue(ratedUrl, ratedUrl.contains("orderby=Rating&refineFilters=category&refineFilterValues=11&refineFilters=attribute&refineFilterValues=Color:Black&"));
		// pickFilter's own assertion is the check here: a new keyword's filter list shows its own
		// band counts.
		pickFilter(refine(searchList("cable")), "$10.00 - $24.99 (2)");
	}

	/** Job 10, clear filters with nothing picked only says so. */
	@Test
	public void clearFiltersWithNothingPickedSaysSo() {
		// With no filter picked, clear filters shows a toast and starts nothing.
		RefineActivity refine = refine(pens());
		refine.findViewById(R.id.clearFilterBtn).performClick();
		assertEquals(refine.getString(R.string.clear_filter_check), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(refine).getNextStartedActivity());
	}

	/** Job 9, a row's pre-order conflicts: Yes removes the pre-order item anonymously, or signs in first to add a pre-order item; then the cart opens. */
	@Test
	public void listRowPreorderConflictsOpenTheCart() {
		// The brass pen on page 2 is a pre-order item. Once added, the cart holds 1 and each later
		// add hits a conflict.
		ProductListActivity list = pens();
		resultLine(list);
		ListView rows = (ListView) list.findViewById(R.id.productLV);
		scrollToEnd(rows);
		waitFor("page 2", () -> rows(rows).size() == 6);
		View brass = row(rows, 5);
		assertEquals(list.getString(R.string.preorder_now), ((TextView) brass.findViewById(R.id.addToCartBtn)).getText().toString());
		brass.findViewById(R.id.addToCartBtn).performClick();
		waitFor("added", () -> PreferenceStore.getInt(PreferenceStore.getCartPreferences(), "cartCount") == 1);

		row(rows, 0).findViewById(R.id.addToCartBtn).performClick();
		waitFor("conflict", () -> "Pre-Order Item in Your Cart".equals(title()));
		// Yes on the conflict removes the pre-order item, and the cart opens.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("cart", () -> shadowOf(list).peekNextStartedActivity() != null);
		opened(list, CartActivity.class);

		// Adding the pre-order item to a cart that has a regular item asks for sign-in first.
		row(rows, 5).findViewById(R.id.addToCartBtn).performClick();
		waitFor("conflict", () -> "Pre-Order Item".equals(title()));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling lets the click start the sign-in screen before it is read.
		idle(10);
		ShadowActivity.IntentForResult signIn = shadowOf(list).getNextStartedActivityForResult();
		assertEquals("preorder", signIn.intent.getStringExtra("intentType"));
		SignInActivity screen = start(signIn.intent);
		((EditText) screen.findViewById(R.id.emailET)).setText("test@shop.example");
		((EditText) screen.findViewById(R.id.passwordET)).setText("Passw0rd!");
		screen.findViewById(R.id.signInBtn).performClick();
		waitFor("signed in", () -> screen.isFinishing());
		// Drops the sign-in start still left in the plain started list, so the next peek sees only
		// what follows the result.
		shadowOf(list).getNextStartedActivity();
		// Hands the sign-in screen's result code and intent back to the list, which then opens the
		// cart.
		shadowOf(list).receiveResult(signIn.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
		waitFor("cart", () -> shadowOf(list).peekNextStartedActivity() != null);
		opened(list, CartActivity.class);
	}

	/**
	 * Gives null while no dialog has been shown yet, so a wait can poll before one appears.
	 */
	static String title() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog == null ? null : String.valueOf(shadowOf(dialog).getTitle());
	}
}
