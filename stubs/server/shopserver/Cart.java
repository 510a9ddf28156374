// Carts of the local replacement of the shop's server, for the tests and the start: lines and eGift
// lines, the pre-order rule, coupons, shipping, sales tax, address check, checkout and the card page.
package shopserver;

import static shopserver.ShopServer.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Cart {

	static final Map<String, Cart> carts = new LinkedHashMap<>();
	static int nextCart, nextGift;

	static final class Line {
		final String pid;
		int qty;
		double price;

		Line(String pid, int qty) {
			this.pid = pid;
			this.qty = qty;
		}
	}

	static final class Gift {
		int idx;
		String pid, amount, to, from, message;
	}

	static final class Totals {
		double merch, gifts, sub, discount, rate, shipping, shipDiscount, tax, total, weight;
		String state, coupon, couponNote, method, methodName;
		boolean freeShipping;
	}

	String id, coupon, userId, email, country = "US", zip, method;
	final List<Line> lines = new ArrayList<>();
	final List<Gift> gifts = new ArrayList<>();
	/** Applied eGift card numbers (in the order applied). */
	final Map<String, Double> cards = new LinkedHashMap<>();

	static Cart cart(String id) {
		return id == null ? null : carts.get(id.trim());
	}

	/** The cart of this id, made anew (with that id, e.g. one the app kept from an earlier run) when unknown. */
	static Cart create(String id) {
		Cart c = cart(id);
		if (c == null) {
			c = new Cart();
			while (carts.containsKey(String.valueOf(nextCart))) {
				nextCart++;
			}
			c.id = id == null || id.trim().isEmpty() || id.trim().equalsIgnoreCase("null") ? String.valueOf(nextCart++) : id.trim();
			carts.put(c.id, c);
		}
		return c;
	}

	Line line(String pid) {
		for (Line l : lines) {
			if (l.pid.equals(pid)) {
				return l;
			}
		}
		return null;
	}

	boolean hasPre() {
		return lines.stream().anyMatch(l -> Catalog.preorder(Catalog.product(l.pid)));
	}

	boolean hasRegular() {
		return !gifts.isEmpty() || lines.stream().anyMatch(l -> !Catalog.preorder(Catalog.product(l.pid)));
	}

	/** Adds to a line; null when done, else why not. */
	String put(JsonObject p, int qty) {
		Line l = line(str(p, "id"));
		int total = qty + (l == null ? 0 : l.qty);
		return set(p, total);
	}

	String set(JsonObject p, int qty) {
		if (qty < 1 || qty > 999) {
			return "Please enter a quantity from 1 to 999.";
		} else if (!Catalog.orderable(p)) {
			return str(p, "name") + " is out of stock. Tap Notify Me to hear when it is back.";
		} else if (!Catalog.preorder(p) && qty > Catalog.stock(p)) {
			return "Only " + Catalog.stock(p) + " of " + str(p, "name") + " are in stock.";
		}
		Line l = line(str(p, "id"));
		if (l == null) {
			lines.add(new Line(str(p, "id"), qty));
		} else {
			l.qty = qty;
		}
		return null;
	}

	/** The pre-order rule: a pre-order item ships alone. Null when the product may join the cart. */
	static JsonObject conflict(Cart c, JsonObject p, String name) {
		if (c == null) {
			return null;
		}
		boolean pre = p != null && Catalog.preorder(p);
		String id = p == null ? null : str(p, "id");
		if (!pre && c.hasPre()) {
			return o("HeaderMessage", "Pre-Order Item in Your Cart", "TextMessage", "Your cart holds a pre-order item, which ships on its own. "
					+ "Remove the pre-order item and add " + name + "?", "RedirectUrl", "RemovePreorder", "CurrentProductId", id,
					"IsCurrentItemPreOrdered", "false", "PreOrderItemStatus", "InCart", "AddMessage", "Yes", "CancelMessage", "No");
		} else if (pre && c.hasRegular()) {
			return o("HeaderMessage", "Pre-Order Item", "TextMessage", name + " is a pre-order item and ships on its own from "
					+ str(p, "preorder") + ". Sign in to move the items in your cart to your wishlist and add it?", "RedirectUrl", "AddPreorder",
					"CurrentProductId", id, "IsCurrentItemPreOrdered", "true", "PreOrderItemStatus", "New", "AddMessage", "Yes", "CancelMessage", "No");
		}
		return null;
	}

	/** Drops the lines that conflict with a new item (to the wishlist when a customer is signed in). */
	void clearFor(boolean pre, Store.User u) {
		List<Line> moved = new ArrayList<>();
		lines.removeIf(l -> Catalog.preorder(Catalog.product(l.pid)) != pre && moved.add(l));
		if (pre) {
			gifts.clear();
		}
		for (Line l : moved) {
			if (u != null && !u.wishlist.contains(l.pid)) {
				u.wishlist.add(l.pid);
			}
		}
	}

	// ---- money

	static JsonObject couponData(String code) {
		for (JsonElement e : Catalog.look.getAsJsonArray("coupons")) {
			if (code != null && str(e.getAsJsonObject(), "code").equalsIgnoreCase(code.trim())) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	static String couponProblem(JsonObject c, double merch, String email) {
		String today = LocalDate.now().toString();
		if (today.compareTo(str(c, "start")) < 0 || today.compareTo(str(c, "end")) > 0) {
			return "The promotion code " + str(c, "code") + " expired on " + str(c, "end") + ".";
		} else if (merch < c.get("min").getAsDouble()) {
			return "The promotion code " + str(c, "code") + " needs an order of at least $" + money(c.get("min").getAsDouble()) + ".";
		} else if (c.has("perCustomer") && email != null
				&& Store.couponUses.getOrDefault(email.toLowerCase(Locale.US) + "/" + str(c, "code"), 0) >= c.get("perCustomer").getAsInt()) {
			return "You have already used the promotion code " + str(c, "code") + ".";
		}
		return null;
	}

	Totals totals(String mail, String countryOrName, String zipCode, String stateName, String methodId) {
		Totals t = new Totals();
		for (Line l : lines) {
			JsonObject p = Catalog.product(l.pid);
			t.merch += round(Catalog.price(p, l.qty) * l.qty);
			t.weight += Catalog.weight(p) * l.qty;
		}
		for (Gift g : gifts) {
			t.gifts += num(g.amount);
		}
		t.merch = round(t.merch);
		t.sub = round(t.merch + t.gifts);
		JsonObject c = couponData(coupon);
		if (c != null) {
			t.couponNote = couponProblem(c, t.merch, mail);
			if (t.couponNote == null) {
				t.coupon = str(c, "code");
				t.discount = c.has("percent") ? round(t.merch * c.get("percent").getAsDouble() / 100) : c.has("amount") ? Math.min(t.merch, c.get("amount").getAsDouble()) : 0;
				t.freeShipping = c.has("freeShipping");
			}
		}
		String cc = countryCode(countryOrName == null ? "US" : countryOrName);
		t.state = stateName != null && stateCode(cc, stateName) != null ? stateCode(cc, stateName) : zipState(cc, zipCode);
		JsonArray m = lines.isEmpty() ? null : method(cc, methodId);
		if (m != null) {
			t.method = m.get(0).getAsString();
			t.methodName = m.get(1).getAsString();
			t.shipping = round(m.get(2).getAsDouble() + m.get(3).getAsDouble() * Math.ceil(t.weight));
			boolean free = m.get(4).getAsDouble() > 0 && t.merch - t.discount >= m.get(4).getAsDouble()
					|| t.freeShipping && cc.equals("US") && t.method.equals(methods("US").get(0).getAsJsonArray().get(0).getAsString());
			t.shipDiscount = free ? t.shipping : 0;
		}
		if (cc.equals("US") && t.state != null && Catalog.look.getAsJsonObject("taxRates").has(t.state)) {
			t.rate = Catalog.look.getAsJsonObject("taxRates").get(t.state).getAsDouble();
			t.tax = round((t.merch - t.discount) * t.rate / 100);
		}
		t.total = round(t.sub - t.discount + t.shipping - t.shipDiscount + t.tax);
		return t;
	}

	/** How much each applied eGift card pays of the amount due, in the order applied. */
	Map<String, Double> redeem(double due) {
		Map<String, Double> out = new LinkedHashMap<>();
		double left = due;
		for (String num : cards.keySet()) {
			Store.Card card = Store.cards.get(num);
			double amount = round(Math.max(0, Math.min(card.balance, left)));
			out.put(num, amount);
			left -= amount;
		}
		return out;
	}

	static JsonObject taxModel(Totals t) {
		return o("SalesTax", money(t.tax), "TaxRate", String.valueOf(t.rate), "SalesTaxMessage", t.tax > 0
				? "Sales tax for " + t.state + " at " + t.rate + "%" : "No sales tax applies to this order.",
				"SalesTaxMessageColor", "#333333", "SalesTaxMessageStyle", "normal");
	}

	// ---- places

	static String countryCode(String s) {
		if (s == null) {
			return "US";
		}
		for (JsonObject c : Catalog.pairs("countries")) {
			if (str(c, "Key").equalsIgnoreCase(s.trim()) || str(c, "Value").equalsIgnoreCase(s.trim())) {
				return str(c, "Key");
			}
		}
		return s.trim().toUpperCase(Locale.US);
	}

	static String stateCode(String country, String s) {
		if (s != null) {
			for (JsonObject c : Catalog.pairs(country.equals("CA") ? "caProvinces" : "usStates")) {
				if (str(c, "Key").equalsIgnoreCase(s.trim()) || str(c, "Value").equalsIgnoreCase(s.trim())) {
					return str(c, "Key");
				}
			}
		}
		return null;
	}

	/** The state or province of a ZIP / postal code; null when it is not a valid one. */
	static String zipState(String country, String zip) {
		String z = zip == null ? "" : zip.trim().toUpperCase(Locale.US);
		if (country.equals("US") && z.matches("\\d{5}(-?\\d{4})?")) {
			int zip3 = Integer.parseInt(z.substring(0, 3));
			for (JsonElement e : Catalog.look.getAsJsonArray("usZip3")) {
				JsonArray a = e.getAsJsonArray();
				if (zip3 >= a.get(1).getAsInt() && zip3 <= a.get(2).getAsInt()) {
					return a.get(0).getAsString();
				}
			}
		} else if (country.equals("CA") && z.matches("[A-Z]\\d[A-Z] ?\\d[A-Z]\\d")) {
			return str(Catalog.look.getAsJsonObject("caPostalLetters"), z.substring(0, 1));
		}
		return null;
	}

	static JsonArray methods(String country) {
		JsonObject shipping = Catalog.look.getAsJsonObject("shipping");
		return shipping.getAsJsonArray(shipping.has(country) ? country : "*");
	}

	static JsonArray method(String country, String id) {
		for (JsonElement e : methods(country)) {
			if (e.getAsJsonArray().get(0).getAsString().equals(id)) {
				return e.getAsJsonArray();
			}
		}
		return null;
	}

	static boolean noZip(String country) {
		return Catalog.look.getAsJsonArray("noZipCountries").contains(value(country));
	}

	/** The address check (QAS): "0" fine, "1" a standardized form is suggested, "2" ZIP and state differ, "3" undeliverable. */
	static JsonObject verify(JsonObject b) {
		JsonObject a = new JsonObject();
		String error = Store.readAddress(b, a);
		String line = str(a, "Address") == null ? "" : str(a, "Address");
		if (error == null && !line.matches(".*\\d.*")) {
			error = "The street address needs a house or building number.";
		}
		if (error != null) {
			return o("QASErrorType", "3", "IsAddressError", "true", "QASErrorMessage", "<p>" + esc(error) + "</p>", "QASErrorDesc", error, "QASAddresses", new ArrayList<>());
		}
		String country = str(a, "Country");
		String state = str(a, "State");
		String zipState = zipState(country, str(a, "ZipCode"));
		String type = "0";
		String message = null;
		if ((country.equals("US") || country.equals("CA")) && !zipState.equals(state)) {
			type = "2";
			message = (country.equals("US") ? "The ZIP code " : "The postal code ") + str(a, "ZipCode") + " is in " + zipState + ", not " + state + ".";
			state = zipState;
		}
		String one = standard(line);
		String two = standard(str(a, "Address2") == null ? "" : str(a, "Address2"));
		String city = str(a, "City").toUpperCase(Locale.US);
		if (type.equals("0") && (!one.equals(line) || !two.equals(str(a, "Address2") == null ? "" : str(a, "Address2")) || !city.equals(str(a, "City")))) {
			type = "1";
			message = "We found the standard form of this address.";
		}
		if (type.equals("0")) {
			return o("QASErrorType", "0", "IsAddressError", "false", "QASAddresses", new ArrayList<>());
		}
		String zip = str(a, "ZipCode").toUpperCase(Locale.US);
		JsonObject suggestion = o("Address", one, "Address2", two, "City", city, "State", state, "ZipCode", zip,
				"FormattedAddress", one, "FormattedAddress2", two, "FormattedCity", city, "FormattedState", state, "FormattedZipCode", zip);
		List<JsonObject> suggestions = new ArrayList<>();
		suggestions.add(suggestion);
		return o("QASErrorType", type, "IsAddressError", "false", "QASErrorMessage", "<p>" + esc(message) + "</p>", "QASErrorDesc", message, "QASAddresses", suggestions);
	}

	static String standard(String line) {
		String s = " " + line.toUpperCase(Locale.US).replace(".", "").replace(",", "").replaceAll("\\s+", " ") + " ";
		String[][] words = {{"STREET", "ST"}, {"AVENUE", "AVE"}, {"ROAD", "RD"}, {"DRIVE", "DR"}, {"BOULEVARD", "BLVD"}, {"LANE", "LN"},
				{"COURT", "CT"}, {"PLACE", "PL"}, {"APARTMENT", "APT"}, {"SUITE", "STE"}, {"NORTH", "N"}, {"SOUTH", "S"}, {"EAST", "E"}, {"WEST", "W"}};
		for (String[] w : words) {
			s = s.replace(" " + w[0] + " ", " " + w[1] + " ");
		}
		return s.trim();
	}

	// ---- the cart as the app's Cart model has it

	static List<JsonObject> countryNames(String selected) {
		List<JsonObject> out = new ArrayList<>();
		for (JsonObject c : Catalog.pairs("countries")) {
			out.add(o("Text", c.get("Value"), "Value", c.get("Key"), "Selected", String.valueOf(str(c, "Key").equals(selected))));
		}
		return out;
	}

	JsonObject view(Store.User u, List<String> alerts) {
		Totals t = totals(email, country, zip, null, method);
		List<JsonObject> products = new ArrayList<>();
		List<JsonObject> errors = new ArrayList<>();
		for (Line l : lines) {
			JsonObject p = Catalog.product(l.pid);
			JsonObject v = Catalog.view(p);
			double unit = Catalog.price(p, l.qty);
			products.add(o("ProductId", l.pid, "ProductName", v.get("ProductName"), "MRP", money(unit), "ProductQuantity", String.valueOf(l.qty),
					"UniqueCartIdx", (lines.indexOf(l) + 1) + ".0", "CaGcIdx", "0", "IsKeyAccount", "0", "KeyAccountPrice", money(unit), "MPLogo", v.get("MPLogo")));
			if (!Catalog.preorder(p) && l.qty > Catalog.stock(p)) {
				List<JsonObject> value = new ArrayList<>();
				value.add(o("ProductId", l.pid, "ProductQty", String.valueOf(l.qty), "ProductPrice", money(unit),
						"ProductErrorMessage", Catalog.stock(p) == 0 ? "Out of stock" : "Only " + Catalog.stock(p) + " in stock"));
				errors.add(o("Key", l.pid, "Value", value));
			}
		}
		List<JsonObject> giftLines = new ArrayList<>();
		for (Gift g : gifts) {
			giftLines.add(o("ProductId", g.pid, "ProductName", "eGift Card for " + g.to, "MRP", g.amount, "ProductQuantity", "1",
					"UniqueCartIdx", g.idx + ".0", "CaGcIdx", String.valueOf(g.idx), "IsKeyAccount", "0", "MPLogo", "Yes"));
		}
		if (t.couponNote != null) {
			alerts.add(t.couponNote);
		}
		if (lines.isEmpty() && gifts.isEmpty()) {
			alerts.add("Your cart is empty.");
		}
		JsonObject coupon = t.coupon == null ? null : couponView(couponData(t.coupon), t, true);
		JsonObject info = o("CartId", id, "Products", products, "EGiftCards", giftLines, "Coupon", coupon,
				"DiscountAmount", money(t.discount), "DiscountRate", coupon == null ? "0" : str(couponData(t.coupon), "percent") == null ? "0" : str(couponData(t.coupon), "percent"),
				"ShippingCost", money(t.shipping), "ShippingDiscount", money(t.shipDiscount), "ShippingMethodId", t.method, "ShippingMethodName", t.methodName,
				"RealShippingMethodId", t.method, "ShippingCountryCode", countryCode(country), "ShippingZipCode", zip, "ShippingStateCode", t.state,
				"SalesTaxModel", taxModel(t), "TotalCartPrice", money(t.sub), "TotalCartWeight", String.format(Locale.US, "%.2f", t.weight),
				"TotalProductQtyCount", String.valueOf(lines.stream().mapToInt(l -> l.qty).sum() + gifts.size()), "ProductCount", String.valueOf(lines.size() + gifts.size()),
				"IsCouponAvailable", "true", "IsGuestCheckout", String.valueOf(u == null), "IsShippingDisclaimerAgreed", "false",
				"EmailAddress", email, "UserId", u == null ? "0" : u.id, "CountryName", countryNames(countryCode(country)), "WareHouse", str(Catalog.look, "warehouse"));
		JsonObject billing = u == null ? null : Store.addressView(Store.defaultAddress(u, "billing"));
		billing = billing == null ? o("Country", countryCode(country)) : billing;
		billing.add("CountryName", value(countryNames(billing.has("Country") ? str(billing, "Country") : "US")));
		JsonObject model = o("CartBasicInfo", info, "AddressModel", o("ShippingAddress", u == null ? null : Store.addressView(Store.defaultAddress(u, "shipping")),
				"BillingAddress", billing), "CouponCode", t.coupon, "EmailAddress", email, "IsGuestCheckout", String.valueOf(u == null),
				"StoreCreditAvailable", money(u == null ? 0 : u.credit), "StoreCreditApplied", money(u == null ? 0 : Math.min(u.creditApplied, u.credit)),
				"CartSourceType", "Mobile", "SiteId", "1", "IsAutoNotify", "false", "IsBillingAddressSameAsShipping", "false");
		return o("CartModel", model, "DisplayCartWeight", String.format(Locale.US, "%.2f lbs", t.weight),
				"CartErrorMessageList", o("IsErrorInCart", String.valueOf(!errors.isEmpty()), "ProductErrors", errors),
				"CartAlertMessageList", alerts);
	}

	static JsonObject couponView(JsonObject c, Totals t, boolean valid) {
		return o("CouponName", str(c, "code"), "CouponDesc", str(c, "desc"), "CouponDiscountPercentage", str(c, "percent"),
				"CouponDiscountAmt", valid && t != null ? money(t.discount) : str(c, "amount"), "CouponMinOrderAmt", money(c.get("min").getAsDouble()),
				"CouponEndDate", str(c, "end"), "CouponFreeShipping", String.valueOf(c.has("freeShipping")), "IsCouponValid", String.valueOf(valid));
	}

	// ---- routes

	static int qty(String s) {
		double n = num(s);
		return s == null ? 1 : Double.isNaN(n) ? 0 : (int) n;
	}

	static void routes(Map<String, Handler> routes) {
		routes.put("cartapi/secuadd", r -> {
			JsonObject p = Catalog.product(r.arg(0));
			if (p == null) {
				return err("This product is no longer available.");
			}
			Cart c = cart(r.q("cartId"));
			JsonObject conflict = conflict(c, p, str(p, "name"));
			if (conflict != null) {
				return o("CartId", c.id, "PreOrderMessageModel", conflict);
			}
			c = create(r.q("cartId"));
			String error = c.put(p, qty(r.q("qty")));
			return error != null ? o("ErrorMessage", error, "CartId", c.id) : o("CartId", c.id, "SuccessMessage", str(p, "name") + " has been added to your cart.");
		});
		routes.put("cartapi/removepreorder", r -> resolve(r, null));
		routes.put("cartapi/addremovepreorder", Store.signedIn(Cart::resolve));
		routes.put("cartapi/removepreordergc", r -> resolveGift(r, null));
		routes.put("cartapi/addremovepreordergc", Store.signedIn(Cart::resolveGift));
		routes.put("cartapi/removepreorderforquickreorder", Store.signedIn((r, u) -> quickAdd(r, true)));
		routes.put("accountapi/addquickreorderproductstocart", Store.signedIn((r, u) -> quickAdd(r, false)));
		routes.put("cartapi/securemove", r -> {
			Cart c = cart(r.q("cartId"));
			if (c == null || !c.lines.removeIf(l -> l.pid.equals(r.arg(0)))) {
				return err("This product is not in your cart.");
			}
			return ok("The product has been removed from your cart.");
		});
		routes.put("cartapi/secuupdate", r -> {
			Cart c = cart(r.q("cartId"));
			JsonObject p = Catalog.product(r.arg(0));
			if (c == null || p == null || c.line(str(p, "id")) == null) {
				return err("This product is not in your cart.");
			}
			double n = num(r.q("qty"));
			if (n == 0) {
				c.lines.remove(c.line(str(p, "id")));
				return o("CartId", c.id, "SuccessMessage", "The product has been removed from your cart.");
			}
			String error = Double.isNaN(n) ? "Please enter a quantity from 1 to 999." : c.set(p, (int) n);
			return error != null ? o("ErrorMessage", error, "CartId", c.id) : o("CartId", c.id, "SuccessMessage", "The quantity has been updated.");
		});
		routes.put("cartapi/secuvalidatecoupon", r -> {
			JsonObject data = couponData(r.q("couponCode"));
			Cart c = cart(r.q("cartId"));
			if (data == null) {
				return err("The promotion code " + (r.q("couponCode") == null ? "" : r.q("couponCode")) + " is not valid.");
			} else if (c == null || c.lines.isEmpty() && c.gifts.isEmpty()) {
				return err("Your cart is empty.");
			}
			String was = c.coupon;
			c.coupon = str(data, "code");
			Totals t = c.totals(r.q("emailAddress"), c.country, c.zip, null, c.method);
			if (t.couponNote != null) {
				c.coupon = was;
				JsonObject coupon = couponView(data, null, false);
				coupon.addProperty("CouponDisplayMessage", t.couponNote);
				coupon.addProperty("InvalidCouponErrorMessage", t.couponNote);
				return o("CouponDetails", coupon);
			}
			JsonObject coupon = couponView(data, t, true);
			coupon.addProperty("CouponDisplayMessage", "The promotion code " + t.coupon + " has been applied: " + str(data, "desc")
					+ (t.discount > 0 ? ". You save $" + money(t.discount) + "." : "."));
			return o("CouponDetails", coupon);
		});
		routes.put("cartapi/secugetshippingoptions", Cart::shippingOptions);
		routes.put("cartapi/secugetsalestax", r -> {
			String[] p = (r.q("parameters") == null ? "" : r.q("parameters")).split(",", -1);
			int n = p.length;
			if (n < 8) {
				return err("The sales tax parameters are incomplete.");
			}
			Cart c = cart(p[n - 1]);
			if (c == null) {
				return err("Your cart could not be found.");
			}
			c.country = countryCode(p[n - 8]);
			c.zip = p[n - 7].trim();
			c.method = p[n - 6].trim();
			String state = n > 8 && stateCode(c.country, p[0]) != null ? p[0] : null;
			Totals t = c.totals(p[n - 2].trim().isEmpty() ? c.email : p[n - 2].trim(), c.country, c.zip, state, c.method);
			return o("SalesTaxModel", taxModel(t));
		});
		routes.put("cartapi/secugetcart", r -> {
			Cart c = cart(r.q("cartId"));
			Store.Session s = Store.session(r);
			Store.User u = s == null ? null : Store.users.get(s.userId);
			List<String> alerts = new ArrayList<>();
			if (c == null) {
				Cart empty = new Cart();
				empty.id = "";
				return empty.view(u, alerts);
			}
			if (u != null) {
				c.userId = u.id;
				c.email = u.email;
			} else if (s != null || isEmail(r.q("emailAddress"))) {
				c.email = s != null ? s.email : r.q("emailAddress");
			}
			if (!r.qs("couponCode").isEmpty()) {
				String code = r.q("couponCode");
				c.coupon = code == null || code.equalsIgnoreCase("none") ? null : code;
				if (c.coupon != null && couponData(c.coupon) == null) {
					alerts.add("The promotion code " + c.coupon + " is not valid.");
					c.coupon = null;
				}
			}
			c.country = r.q("shippingCountryCode") != null ? countryCode(r.q("shippingCountryCode")) : c.country;
			c.zip = r.q("shippingZipCode") != null ? r.q("shippingZipCode") : c.zip;
			c.method = r.q("shippingMethodId") != null ? r.q("shippingMethodId") : c.method;
			JsonObject out = c.view(u, alerts);
			if (c.coupon != null && out.getAsJsonObject("CartModel").get("CouponCode") == null) {
				c.coupon = null;
			}
			return out;
		});
		routes.put("cartapi/validateorder", r -> checkout(r.json(), Store.session(r), "validate"));
		routes.put("cartapi/paypalcheckout", r -> checkout(r.json(), Store.session(r), "paypal"));
		routes.put("cartapi/storecreditcheckout", r -> checkout(r.json(), Store.session(r), "storecredit"));
		routes.put("appcheckout/creditcardview", Cart::cardPage);
		routes.put("productapi/addgiftcard", r -> {
			JsonObject b = r.json();
			Gift g = new Gift();
			String error = readGift(b, g);
			if (error != null) {
				return err(error);
			}
			Cart c = cart(r.q("cartId") != null ? r.q("cartId") : str(b, "CartId"));
			JsonObject conflict = conflict(c, null, "this eGift card");
			if (conflict != null) {
				return o("CartId", c.id, "PreOrderMessageModel", conflict, "GiftCardPreOrderModel", o("ProductId", g.pid, "GCAmount", g.amount,
						"Qty", "1", "RecepientEmail", g.to, "SenderName", g.from, "CardMessage", g.message, "UniqueCartIdx", ""));
			}
			c = create(r.q("cartId") != null ? r.q("cartId") : str(b, "CartId"));
			g.idx = nextGift++;
			c.gifts.add(g);
			return o("CartId", c.id, "SuccessMessage", "The $" + g.amount + " eGift card for " + g.to + " has been added to your cart.");
		});
		routes.put("productapi/editgiftcard", r -> {
			for (Cart c : carts.values()) {
				for (Gift g : c.gifts) {
					if (String.valueOf(g.idx).equals(r.q("cagcidx"))) {
						return o("SuccessMessage", "Edit your eGift card.", "GiftCardModel", o("CaGcIdx", g.idx, "UniqueCartIdx", g.idx, "ProductId", g.pid,
								"GCAmount", g.amount, "RecepientEmail", g.to, "SenderName", g.from, "CardMessage", g.message));
					}
				}
			}
			return err("This eGift card is no longer in your cart.");
		});
		routes.put("productapi/updategiftcard", r -> {
			JsonObject b = r.json();
			Cart c = cart(r.q("cartId"));
			String idx = str(b, "CaGcIdx") != null ? str(b, "CaGcIdx") : str(b, "UniqueCartIdx");
			idx = idx == null ? "" : idx.replaceAll("\\..*", "");
			for (Gift g : c == null ? new ArrayList<Gift>() : c.gifts) {
				if (String.valueOf(g.idx).equals(idx)) {
					Gift edited = new Gift();
					String error = readGift(b, edited);
					if (error != null) {
						return err(error);
					}
					g.pid = edited.pid;
					g.amount = edited.amount;
					g.to = edited.to;
					g.from = edited.from;
					g.message = edited.message;
					return o("CartId", c.id, "SuccessMessage", "Your eGift card has been updated.");
				}
			}
			return err("This eGift card is no longer in your cart.");
		});
		routes.put("productapi/removegiftcardfromcart", r -> {
			Cart c = cart(r.q("cartId"));
			String key = r.q("giftCardKey") == null ? "" : r.q("giftCardKey").replaceAll("\\..*", "");
			if (c == null || !c.gifts.removeIf(g -> String.valueOf(g.idx).equals(key))) {
				return err("This eGift card is not in your cart.");
			}
			return ok("The eGift card has been removed from your cart.");
		});
	}

	static String readGift(JsonObject b, Gift g) {
		g.pid = str(b, "ProductId");
		g.amount = Catalog.pairValue("egift", g.pid);
		g.to = str(b, "RecepientEmail", "RecipientEmail");
		g.from = str(b, "SenderName") == null ? "" : str(b, "SenderName");
		g.message = str(b, "CardMessage") == null ? "" : str(b, "CardMessage");
		if (g.amount == null) {
			return "Please choose an eGift card amount.";
		} else if (!isEmail(g.to)) {
			return "Please enter the recipient's e-mail address.";
		} else if (g.message.length() > 500) {
			return "The message can have at most 500 characters.";
		}
		return null;
	}

	static Object resolve(Req r, Store.User u) {
		Cart c = cart(r.q("cartId"));
		JsonObject p = Catalog.product(r.q("id"));
		if (c == null) {
			return err("Your cart could not be found.");
		} else if (p == null) {
			return err("This product is no longer available.");
		}
		c.clearFor(Catalog.preorder(p), u);
		String error = c.put(p, qty(r.q("qty")));
		return error != null ? err(error) : ok(str(p, "name") + " has been added to your cart" + (u != null ? "; the other items are in your wishlist." : "."));
	}

	static Object resolveGift(Req r, Store.User u) {
		Cart c = cart(r.q("cartId"));
		Gift g = new Gift();
		String error = readGift(r.json(), g);
		if (c == null) {
			return err("Your cart could not be found.");
		} else if (error != null) {
			return err(error);
		}
		c.clearFor(false, u);
		g.idx = nextGift++;
		c.gifts.add(g);
		return ok("The eGift card has been added to your cart.");
	}

	static Object quickAdd(Req r, boolean dropPre) {
		JsonObject b = r.json();
		Cart c = cart(str(b, "CartId"));
		List<JsonObject> wanted = new ArrayList<>();
		List<Integer> counts = new ArrayList<>();
		for (JsonElement e : arr(b, "Products", "ProductList")) {
			JsonObject item = e.getAsJsonObject();
			JsonObject p = Catalog.product(str(item, "ProductId"));
			double n = num(str(item, "ProductQuantity"));
			if (p != null && !"false".equalsIgnoreCase(str(item, "IsProductSelected")) && n >= 1 && !(dropPre && Catalog.preorder(p))) {
				wanted.add(p);
				counts.add((int) n);
			}
		}
		if (wanted.isEmpty()) {
			List<String> errors = new ArrayList<>();
			errors.add("Please enter a quantity for the products to add.");
			return o("ErrorMessages", errors, "CartId", c == null ? null : c.id);
		}
		if (dropPre && c != null) {
			c.clearFor(false, null);
		}
		boolean pre = wanted.stream().anyMatch(Catalog::preorder) || c != null && c.hasPre();
		boolean regular = wanted.stream().anyMatch(p -> !Catalog.preorder(p)) || c != null && c.hasRegular();
		if (pre && regular) {
			return o("CartId", c == null ? null : c.id, "PreOrderMessageModel", o("HeaderMessage", "Pre-Order Items", "TextMessage",
					"Pre-order items ship on their own. Leave out the pre-order items and add the rest to your cart?", "RedirectUrl", "RemovePreorder",
					"AddMessage", "Yes", "CancelMessage", "No"));
		}
		c = create(str(b, "CartId"));
		List<String> errors = new ArrayList<>();
		for (int i = 0; i < wanted.size(); i++) {
			String error = c.put(wanted.get(i), counts.get(i));
			if (error != null) {
				errors.add(error);
			}
		}
		int added = wanted.size() - errors.size();
		return o("CartId", c.id, "SuccessMessage", added == 0 ? null : added + (added == 1 ? " product has" : " products have") + " been added to your cart.",
				"ErrorMessages", errors.isEmpty() ? null : errors);
	}

	static Object shippingOptions(Req r) {
		String[] p = (r.q("parameters") == null ? "" : r.q("parameters")).split(",", -1);
		Cart c = cart(p[0]);
		if (c == null || c.lines.isEmpty() && c.gifts.isEmpty()) {
			return o("ShippingErrorMessage", "Your cart is empty.");
		}
		String country = countryCode(p.length > 1 && !p[1].trim().isEmpty() ? p[1] : "US");
		String zip = p.length > 2 ? p[2].trim() : "";
		if (Catalog.pairValue("countries", country) == null) {
			return o("ShippingErrorMessage", "We do not ship to " + country + ".");
		} else if ((country.equals("US") || country.equals("CA")) && zipState(country, zip) == null) {
			return o("ShippingErrorMessage", country.equals("US") ? "Please enter a valid ZIP code." : "Please enter a valid postal code.");
		} else if (zip.isEmpty() && !noZip(country)) {
			return o("ShippingErrorMessage", "Please enter the postal code.");
		}
		if (p.length > 3 && couponData(p[3]) != null) {
			c.coupon = str(couponData(p[3]), "code");
		}
		c.country = country;
		c.zip = zip;
		List<JsonObject> options = new ArrayList<>();
		double firstDiscount = 0;
		if (c.lines.isEmpty()) {
			options.add(o("Text", "E-mail delivery - FREE", "Value", "0;0.00,0.00", "Selected", "true"));
		}
		for (JsonElement e : c.lines.isEmpty() ? new JsonArray() : methods(country)) {
			String id = e.getAsJsonArray().get(0).getAsString();
			Totals t = c.totals(c.email, country, zip, null, id);
			firstDiscount = options.isEmpty() ? t.shipDiscount : firstDiscount;
			options.add(o("Text", t.methodName + " - " + (t.shipDiscount >= t.shipping ? "FREE" : "$" + money(t.shipping)),
					"Value", id + ";" + money(t.shipping) + "," + money(t.shipDiscount), "Selected", String.valueOf(id.equals(c.method))));
		}
		return o("ShippingOptions", options, "ShippingDiscount", money(firstDiscount), "WareHouse", str(Catalog.look, "warehouse"));
	}

	// ---- checkout: validate, PayPal, store credit / eGift card, credit card

	/** Checks (and, unless kind is "validate", places) the order a checkout body describes. */
	static JsonObject checkout(JsonObject b, Store.Session s, String kind) {
		if (s == null) {
			return err(Store.SIGN_IN);
		}
		List<String> errors = new ArrayList<>();
		JsonObject info = obj(b, "CartBasicInfo");
		Cart c = cart(str(info, "CartId") != null ? str(info, "CartId") : str(b, "CartId"));
		if (c == null || c.lines.isEmpty() && c.gifts.isEmpty()) {
			return err("Your cart is empty.");
		}
		Store.User u = Store.users.get(s.userId);
		String email = u != null ? u.email : str(b, "EmailAddress") != null ? str(b, "EmailAddress") : str(info, "EmailAddress") != null ? str(info, "EmailAddress") : s.email;
		if (!isEmail(email)) {
			errors.add("Please enter a valid e-mail address.");
		}
		JsonObject addresses = obj(b, "AddressModel");
		JsonObject shipTo = new JsonObject();
		JsonObject given = obj(addresses, "ShippingAddress");
		String error = given == null ? "Please enter the shipping address." : Store.readAddress(given, shipTo);
		if (error != null && !c.lines.isEmpty()) {
			errors.add(error);
		}
		JsonObject billTo = new JsonObject();
		JsonObject bill = obj(addresses, "BillingAddress");
		if ("true".equalsIgnoreCase(str(b, "IsBillingAddressSameAsShipping")) || bill == null || Store.readAddress(bill, billTo) != null) {
			billTo = error == null ? shipTo : null;
		}
		if (c.lines.isEmpty() && billTo == null) {
			errors.add("Please enter the billing address.");
		}
		String methodId = str(info, "ShippingMethodId") != null ? str(info, "ShippingMethodId") : c.method;
		String country = c.lines.isEmpty() ? "US" : str(shipTo, "Country");
		if (!c.lines.isEmpty() && error == null && method(country, methodId) == null) {
			errors.add("Please choose a shipping method for " + country + ".");
		}
		String code = str(b, "CouponCode") != null && !str(b, "CouponCode").equalsIgnoreCase("none") ? str(b, "CouponCode") : c.coupon;
		if (code != null && couponData(code) == null) {
			errors.add("The promotion code " + code + " is not valid.");
			code = null;
		}
		c.coupon = code;
		Totals t = c.totals(email, country, str(shipTo, "ZipCode"), str(shipTo, "State"), methodId);
		if (t.couponNote != null) {
			errors.add(t.couponNote);
		}
		for (Line l : c.lines) {
			JsonObject p = Catalog.product(l.pid);
			if (!Catalog.preorder(p) && l.qty > Catalog.stock(p)) {
				errors.add(Catalog.stock(p) == 0 ? str(p, "name") + " is out of stock." : "Only " + Catalog.stock(p) + " of " + str(p, "name") + " are in stock.");
			}
			if (u != null && !u.approved && "No".equals(str(Catalog.view(p), "MPLogo"))) {
				errors.add(str(p, "name") + " (" + l.pid + ") is a no-logo item, which needs an approved account. Please contact us.");
			}
		}
		double credit = num(str(b, "StoreCreditApplied"));
		credit = Double.isNaN(credit) || credit < 0 ? 0 : round(Math.min(credit, t.total));
		if (credit > 0 && (u == null || credit > u.credit + 0.001)) {
			errors.add(u == null ? "Store credit needs a signed-in account." : "You have only $" + money(u.credit) + " of store credit.");
		}
		Map<String, Double> redeemed = c.redeem(t.total - credit);
		double gift = round(redeemed.values().stream().mapToDouble(Double::doubleValue).sum());
		double due = round(t.total - credit - gift);
		String password = str(b, "Password");
		if (u == null && password != null) {
			String problem = Store.newAccountError(email, null, password, str(b, "ConfirmPassword"));
			if (problem != null) {
				errors.add(problem);
			}
		}
		JsonObject payment = obj(b, "PaymentInfo");
		if (errors.isEmpty() && kind.equals("storecredit") && due > 0.005) {
			errors.add("Your store credit and eGift cards pay $" + money(credit + gift) + " of $" + money(t.total)
					+ ". Please choose another way to pay the remaining $" + money(due) + ".");
		} else if (errors.isEmpty() && kind.equals("paypal") && due > 0.005) {
			JsonObject proof = obj(payment, "PayPalResponse");
			JsonObject response = obj(proof, "response") != null ? obj(proof, "response") : proof;
			if (response == null || !"approved".equalsIgnoreCase(str(response, "state")) || str(response, "id") == null) {
				errors.add("PayPal has not approved this payment.");
			}
		} else if (errors.isEmpty() && kind.equals("card") && due > 0.005 && !cardPaymentsApproved()) {
			errors.add("The card payment was declined. Please check the card details or use another card.");
		}
		if (!errors.isEmpty()) {
			return o("ErrorMessage", errors.get(0), "ErrorMessages", errors);
		}
		if (kind.equals("validate")) {
			return o("IsOrderValid", "true", "CartId", c.id, "OrderTotal", money(t.total), "StoreCreditApplied", money(credit),
					"GiftCardApplied", money(gift), "AmountDue", money(due), "SalesTax", money(t.tax), "ShippingCost", money(t.shipping - t.shipDiscount));
		}
		if (u == null && password != null) {
			u = Store.newUser(email, password);
		}
		Store.Order o = new Store.Order();
		o.no = String.valueOf(Store.nextOrder++);
		o.userId = u == null ? "0" : u.id;
		o.email = email;
		o.date = Store.now();
		o.status = c.hasPre() ? "Pre-Order" : "Processing";
		o.ship = c.lines.isEmpty() ? "E-mailed" : "Not Shipped";
		o.method = t.method;
		o.shipTo = c.lines.isEmpty() ? billTo : shipTo;
		o.billTo = billTo == null ? shipTo : billTo;
		o.totals = t;
		o.credit = credit;
		o.gift = gift;
		List<String> paid = new ArrayList<>();
		if (due > 0.005) {
			paid.add(kind.equals("paypal") ? "PayPal" : "Credit Card");
		}
		if (credit > 0) {
			paid.add("Store Credit");
		}
		if (gift > 0) {
			paid.add("eGift Card");
		}
		o.payment = String.join(", ", paid);
		o.paymentCode = str(payment, "PaymentMethodCode") != null ? str(payment, "PaymentMethodCode") : kind.equals("paypal") ? "PP" : kind.equals("card") ? "CC" : "SC";
		for (Line l : c.lines) {
			JsonObject p = Catalog.product(l.pid);
			l.price = Catalog.price(p, l.qty);
			o.lines.add(l);
			if (!Catalog.preorder(p)) {
				p.addProperty("stock", Catalog.stock(p) - l.qty);
			}
		}
		for (Gift g : c.gifts) {
			o.gifts.add(g);
			Store.Card card = new Store.Card();
			card.id = String.valueOf(Store.nextCard++);
			card.num = String.format("6006%016d", Math.abs(Store.RANDOM.nextLong()) % 10_000_000_000_000_000L);
			card.amount = num(g.amount);
			card.balance = card.amount;
			card.to = g.to;
			card.from = g.from;
			card.buyer = email;
			card.message = g.message;
			card.date = o.date;
			Store.cards.put(card.num, card);
			Store.mail(g.to, g.from + " sent you a $" + g.amount + " eGift card: " + card.num + ". " + g.message);
		}
		if (u != null) {
			u.credit = round(u.credit - credit);
			u.creditApplied = 0;
		}
		for (Map.Entry<String, Double> e : redeemed.entrySet()) {
			Store.Card card = Store.cards.get(e.getKey());
			if (e.getValue() > 0) {
				card.balance = round(card.balance - e.getValue());
				card.redemptions.add(new String[] {o.no, money(e.getValue()), o.date});
			}
		}
		if (t.coupon != null) {
			Store.couponUses.merge(email.toLowerCase(Locale.US) + "/" + t.coupon, 1, Integer::sum);
		}
		Store.orders.add(o);
		carts.remove(c.id);
		Store.mail(email, "Thank you for your order " + o.no + " of $" + money(t.total) + ".");
		return o("OrderNumber", o.no);
	}

	/** The card payment service's page: unpaid (no order number) unless tests approve card payments. */
	static Object cardPage(Req r) {
		if (!r.method.equals("POST") || r.body.trim().isEmpty()) {
			return webPage(200, "Secure Payment", "<p id=\"paymentStatus\">Waiting for your order details.</p>");
		}
		JsonObject b = r.json();
		Store.Session s = str(b, "token") == null ? null : Store.sessions.get(str(b, "token"));
		JsonObject model = obj(b, "cartModel") != null ? obj(b, "cartModel") : b;
		JsonObject result = checkout(model, s, "card");
		String no = str(result, "OrderNumber");
		if (no == null) {
			return webPage(200, "Payment Not Completed", "<p id=\"paymentStatus\">" + esc(str(result, "ErrorMessage")) + "</p>");
		}
		return webPage(200, "Payment Approved", "<p id=\"paymentStatus\">Thank you. Your order number is "
				+ "<span id=\"paymentOrderNumber\">" + no + "</span>.</p>");
	}
}
