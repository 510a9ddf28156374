package com.lorvolin;

import static com.lorvolin.CartJobsTest.alert;
import static com.lorvolin.CartJobsTest.estimatedCart;
import static com.lorvolin.CartJobsTest.ok;
import static com.lorvolin.CartJobsTest.result;
import static com.lorvolin.CartJobsTest.row;
import static com.lorvolin.CartJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.lorvolin.activity.ApplyEGiftCardActivity;
import com.lorvolin.activity.ApplyStoreCreditActivity;
import com.lorvolin.activity.CartActivity;

import org.junit.Test;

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
}
