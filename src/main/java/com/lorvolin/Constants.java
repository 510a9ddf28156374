/*
 * Codes for address screens, used as activity request and result codes.
 */
package com.lorvolin;

public final class Constants {

	public static final String LOG_TAG = "com.lorvolin.Lorvolin:";
	public static final int SHIPPING_ADDRESS_CODE = 1027;
	public static final int BILLING_ADDRESS_CODE = 1028;
}
