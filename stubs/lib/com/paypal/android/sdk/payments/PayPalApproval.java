/*
 * Plain stand-in for PayPal's approval step (a billing service, not served by any registry): it
 * answers "not approved" unless a test's own call approves. Approved, it answers the proof of
 * payment as the JSON the real step gives: client, response (id, state, ...) and response_type.
 */
package com.paypal.android.sdk.payments;

public final class PayPalApproval {

	private static volatile boolean approved = false;
	private static int payments = 0;

	private PayPalApproval() {
	}

	/** Only tests call this. */
	public static void setApproved(boolean value) {
		approved = value;
	}

	/** The proof of payment for the amount, or null when the payment is not approved. */
	public static synchronized String approve(String amount) {
		if (!approved || amount == null) {
			return null;
		}
		payments++;
		java.text.SimpleDateFormat time = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", java.util.Locale.US);
		time.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
		return "{\"client\":{\"environment\":\"sandbox\",\"paypal_sdk_version\":\"stand-in\","
				+ "\"platform\":\"Android\",\"product_name\":\"PayPal-Android-SDK\"},"
				+ "\"response\":{\"create_time\":\"" + time.format(new java.util.Date())
				+ "\",\"id\":\"PAY-STANDIN-" + payments + "\",\"intent\":\"sale\",\"state\":\"approved\"},"
				+ "\"response_type\":\"payment\"}";
	}
}
