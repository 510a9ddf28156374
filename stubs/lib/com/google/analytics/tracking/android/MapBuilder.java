/*
 * Plain stand-in for Google Analytics v3's MapBuilder (an analytics service, not served by any
 * registry): it collects the hit's fields for EasyTracker.send, which sends nothing.
 */
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {

	private final Map<String, String> fields = new HashMap<String, String>();

	private MapBuilder set(String... keysAndValues) {
		for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
			fields.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return this;
	}

	public static MapBuilder createTransaction(String transactionId, String affiliation, Double revenue,
			Double tax, Double shipping, String currencyCode) {
		return new MapBuilder().set("&t", "transaction", "&ti", transactionId, "&ta", affiliation,
				"&tr", String.valueOf(revenue), "&tt", String.valueOf(tax), "&ts", String.valueOf(shipping), "&cu", currencyCode);
	}

	public static MapBuilder createItem(String transactionId, String name, String sku, Double price,
			Long quantity, String currencyCode) {
		return new MapBuilder().set("&t", "item", "&ti", transactionId, "&in", name, "&ic", sku,
				"&ip", String.valueOf(price), "&iq", String.valueOf(quantity), "&cu", currencyCode);
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(fields);
	}
}
