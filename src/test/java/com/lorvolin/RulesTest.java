/*
 * Pins the input helpers to fixed inputs and outputs, then drives CategoryService through a
 * listener that records each callback, so any change in routing shows up as a different string.
 * The second test depends on its order: each request waits for its mark before the next starts,
 * and the network is removed only after the first two requests have answered.
 */
package com.lorvolin;

import static com.lorvolin.util.InputValidator.encodeUrl;
import static com.lorvolin.util.InputValidator.formatPrice;
import static com.lorvolin.util.InputValidator.isValidEmail;
import static com.lorvolin.util.InputValidator.isValidName;
import static com.lorvolin.util.InputValidator.isValidZipCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.lorvolin.listener.ResponseListener;
import com.lorvolin.net.CategoryService;
import com.lorvolin.util.OperationalResult;

import java.util.LinkedList;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules the jobs rest on: the input checks, and how BaseService routes a request's outcome. */
public class RulesTest extends AppTest {

	@Test
	public void inputChecksOfEmailsNamesZipCodesPricesAndUrls() {
		assertTrue(isValidEmail("mary.jo@shop.example"));
		assertFalse(isValidEmail("mary.jo.shop.example"));
		assertFalse(isValidEmail(null));
		assertTrue(isValidName("Mary-Jo O'Neil Jr."));
		assertFalse(isValidName("R2-D2"));
		// The country is given both spelled out and as a code, in upper and mixed case; 1000 fails
		// on its length of four digits, not on its country.
		assertTrue(isValidZipCode("10001-1234", "UNITED STATES"));
		assertFalse(isValidZipCode("1000", "US"));
		assertTrue(isValidZipCode("k1a 0b1", "Canada"));
		assertFalse(isValidZipCode("10001", "CA"));
		assertTrue(isValidZipCode("75008", "FR"));
		// Rounds half up, so 12.345 gives 12.35, and pads 30.0 to two places; text that is not a
		// number comes back unchanged.
		assertEquals("12.35", formatPrice("12.345"));
		assertEquals("30.00", formatPrice("30.0"));
		assertEquals("n/a", formatPrice("n/a"));
		// The outer spaces are trimmed, the space becomes %20, é becomes its two UTF-8 bytes, and
		// the %2F that is already encoded is kept rather than encoded again.
		assertEquals("https://www.shop.example/s?keyword=red%20pen%C3%A9&x=a%2Fb",
				encodeUrl(" https://www.shop.example/s?keyword=red pen\u00e9&x=a%2Fb "));
	}

	/** Codes 2 (no usable answer) and 4 (offline) reach onError; a normal answer onSuccess; 503 nothing. */
	@Test
	public void baseServiceRoutesEachOutcome() {
		// Each callback appends one word, so the final string records which callbacks ran and in
		// what order.
		StringBuilder calls = new StringBuilder();
		ResponseListener listener = new ResponseListener() {
			public void onSuccess(OperationalResult result) {
				calls.append("success ");
			}

			public void onError(OperationalResult result) {
				calls.append("error" + result.getOperationalCode() + " ");
			}

			public void onStartProgress() {
			}

			public void onFinish() {
				calls.append("finish ");
			}
		};
		CategoryService service = new CategoryService(listener);
		service.getCategoryData("https://www.shop.example/mobile/api/catalogapi/SecuMainCategories", new LinkedList<>());
		waitFor("categories", () -> calls.toString().contains("success"));
		// An image address answers with bytes that are not JSON, which the test expects to surface
		// as code 2.
		service.getCategoryData("https://images2.store.example/mobile/120/10011.jpg", new LinkedList<>());
		waitFor("a picture for JSON", () -> calls.toString().contains("error2"));
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the service is expected to see the device as offline; this lasts
		// to the end of the test.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		service.getCategoryData("https://www.shop.example/mobile/api/catalogapi/SecuMainCategories", new LinkedList<>());
		waitFor("offline", () -> calls.toString().contains("error4"));
		OperationalResult unavailable = new OperationalResult();
		unavailable.setServiceUnavailable();
		// The expected string ends in finish alone, so a 503 result reaches onFinish but not the
		// listener's onError.
		service.onError(unavailable);
		// Every outcome is expected to call onFinish before its success or error callback.
		assertEquals("finish success finish error2 finish error4 finish ", calls.toString());
	}
}
