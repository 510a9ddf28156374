// State of the local replacement of the shop's server, for the tests and the start: accounts and
// sessions, addresses, wishlists, eGift cards, orders and the forms, kept in memory (seed: stubs/data).
package shopserver;

import static shopserver.ShopServer.*;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class Store {

	static final String SIGN_IN = "Your session has expired. Please sign in again.";
	static final SecureRandom RANDOM = new SecureRandom();

	/** A customer; the seed's users are read into it by name. */
	static final class User {
		String id, email, password, first = "", last = "", type;
		boolean approved, subscribed;
		double credit, creditApplied;
		String[] questions;
		long verifiedUntil;
		List<JsonObject> addresses = new ArrayList<>();
		List<String> wishlist = new ArrayList<>();
	}

	static final class Session {
		String userId, email;
		long expires;
	}

	/** An eGift card; redemptions are {order, amount, date}. */
	static final class Card {
		String id, num, to, from, buyer, message, date;
		double amount, balance;
		List<String[]> redemptions = new ArrayList<>();
	}

	static final class Order {
		String no, userId, email, date, status, ship, tracking, method, payment, paymentCode;
		JsonObject shipTo, billTo;
		final List<Cart.Line> lines = new ArrayList<>();
		final List<Cart.Gift> gifts = new ArrayList<>();
		Cart.Totals totals;
		double credit, gift;
	}

	static final Map<String, User> users = new LinkedHashMap<>();
	static final Map<String, Session> sessions = new HashMap<>();
	static final Map<String, Card> cards = new LinkedHashMap<>();
	static final List<Order> orders = new ArrayList<>();
	static final Map<String, List<String>> outbox = new HashMap<>();
	static final Set<String> votes = new HashSet<>();
	static final Map<String, Integer> couponUses = new HashMap<>();
	static final List<JsonObject> messages = new ArrayList<>();
	static int nextUser, nextOrder, nextAddress, nextCard;

	private Store() {
	}

	static void reset() {
		users.clear();
		sessions.clear();
		cards.clear();
		orders.clear();
		outbox.clear();
		votes.clear();
		couponUses.clear();
		messages.clear();
		Cart.carts.clear();
		Cart.nextCart = 500001;
		Cart.nextGift = 301;
		nextUser = 2001;
		nextOrder = 7000101;
		nextAddress = 1;
		nextCard = 101;
		JsonObject seed = Catalog.read("seed.json");
		Gson gson = new Gson();
		for (JsonElement e : seed.getAsJsonArray("users")) {
			User u = gson.fromJson(e, User.class);
			for (JsonObject a : u.addresses) {
				a.addProperty("UIdx", String.valueOf(nextAddress++));
				a.addProperty("UserId", u.id);
			}
			users.put(u.id, u);
		}
		for (JsonElement e : seed.getAsJsonArray("giftCards")) {
			Card c = gson.fromJson(e, Card.class);
			cards.put(c.num, c);
		}
		for (JsonElement e : seed.getAsJsonArray("orders")) {
			JsonObject s = e.getAsJsonObject();
			User u = users.get(str(s, "user"));
			Cart c = new Cart();
			for (JsonElement l : arr(s, "lines")) {
				c.lines.add(new Cart.Line(l.getAsJsonArray().get(0).getAsString(), l.getAsJsonArray().get(1).getAsInt()));
			}
			Order o = new Order();
			o.no = str(s, "no");
			o.userId = u.id;
			o.email = u.email;
			o.date = str(s, "date");
			o.status = str(s, "status");
			o.ship = str(s, "ship");
			o.tracking = str(s, "tracking");
			o.shipTo = defaultAddress(u, "shipping");
			o.billTo = defaultAddress(u, "billing") == null ? o.shipTo : defaultAddress(u, "billing");
			o.method = str(s, "method");
			o.totals = c.totals(null, "US", str(o.shipTo, "ZipCode"), str(o.shipTo, "State"), o.method);
			o.gift = s.has("giftCard") ? s.get("giftCard").getAsDouble() : 0;
			o.payment = o.gift > 0 ? "eGift Card and Credit Card" : "Credit Card";
			o.paymentCode = "CC";
			for (Cart.Line l : c.lines) {
				l.price = Catalog.price(Catalog.product(l.pid), l.qty);
				o.lines.add(l);
			}
			orders.add(o);
		}
	}

	static String now() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"));
	}

	static String token() {
		byte[] bytes = new byte[16];
		RANDOM.nextBytes(bytes);
		StringBuilder s = new StringBuilder();
		for (byte b : bytes) {
			s.append(String.format("%02x", b));
		}
		return s.toString();
	}

	static void mail(String to, String text) {
		outbox.computeIfAbsent(to.toLowerCase(Locale.US), k -> new ArrayList<>()).add(text);
	}

	static User byEmail(String email) {
		for (User u : users.values()) {
			if (email != null && u.email.equalsIgnoreCase(email.trim())) {
				return u;
			}
		}
		return null;
	}

	// ---- sessions: Authorization: ApiAuth, Auth-Token and (mostly) UserId

	static Session session(Req r) {
		String auth = r.h("Authorization");
		Session s = r.h("Auth-Token") == null ? null : sessions.get(r.h("Auth-Token"));
		if (auth == null || !auth.equalsIgnoreCase("ApiAuth") || s == null || s.expires < System.currentTimeMillis()) {
			return null;
		}
		String userId = r.h("UserId");
		return userId == null || userId.equals(s.userId) || s.userId.equals("0") ? s : null;
	}

	static User user(Req r) {
		Session s = session(r);
		return s == null ? null : users.get(s.userId);
	}

	interface UserHandler {
		Object handle(Req r, User u) throws Exception;
	}

	/** A call that needs a signed-in customer; a path or query userId must be the session's. */
	static Handler signedIn(UserHandler h) {
		return r -> {
			User u = user(r);
			String asked = r.q("userId");
			if (u == null) {
				return err(SIGN_IN);
			} else if (asked != null && !asked.equals(u.id)) {
				return err("You are not signed in as this customer.");
			}
			return h.handle(r, u);
		};
	}

	/** A new session, its token answered in the Auth-Token header (and the body's "token"). */
	static String open(Req r, String userId, String email) {
		Session s = new Session();
		s.userId = userId;
		s.email = email;
		s.expires = System.currentTimeMillis() + 8 * 3600 * 1000L;
		String t = token();
		sessions.put(t, s);
		r.out.put("Auth-Token", t);
		return t;
	}

	// ---- routes

	static void routes(Map<String, Handler> routes) {
		Cart.routes(routes);
		routes.put("authenticationapi/login", Store::login);
		routes.put("authenticationapi/guestlogin", r -> {
			String email = r.q("emailAddress");
			if (!isEmail(email)) {
				return err("Please enter a valid e-mail address.");
			}
			return o("UserId", "0", "FirstName", "Guest", "LastName", "", "IsUserGenericApproved", "false", "IsSubscriptionOpted", "false",
					"StoreCreditAvailable", "0.00", "token", open(r, "0", email));
		});
		routes.put("accountapi/securegister", Store::register);
		routes.put("accountapi/secuforgotpassword", Store::forgotPassword);
		routes.put("accountapi/secugetsecurityquestionsforchallenge", r -> {
			User u = r.q("userId") != null && users.containsKey(r.q("userId")) ? users.get(r.q("userId")) : byEmail(r.q("emailAddress"));
			if (u == null) {
				return err("We could not find an account for this e-mail address.");
			}
			return u.questions == null ? new JsonObject() : o("SecurityQuestions", questions(u, false));
		});
		routes.put("accountapi/secuchecksecurityanswers", r -> {
			JsonObject b = r.json();
			User u = str(b, "UserId") != null && users.containsKey(str(b, "UserId")) ? users.get(str(b, "UserId")) : byEmail(str(b, "EmailAddress"));
			if (u == null) {
				return err("We could not find an account for this e-mail address.");
			}
			if (u.questions == null) {
				return ok("There are no security questions to answer.");
			}
			String a1 = str(b, "Answer1");
			String a2 = str(b, "Answer2");
			if (a1 != null && a2 != null && a1.equalsIgnoreCase(u.questions[1]) && a2.equalsIgnoreCase(u.questions[3])) {
				u.verifiedUntil = System.currentTimeMillis() + 15 * 60 * 1000L;
				return ok("Thank you, your answers are correct.");
			}
			return o("ErrorMessage", "Your answers do not match our records. Please try again.", "SecurityQuestions", questions(u, false));
		});
		routes.put("accountapi/secucheckorderstatus", r -> {
			JsonObject b = r.json();
			Order o = order(str(b, "OrderNo", "OrderNumber"));
			String zip = str(b, "ShippingZipCode");
			String country = str(b, "ShippingCountryCode");
			if (o == null || !o.email.equalsIgnoreCase(String.valueOf(str(b, "EmailAddress"))) || zip == null
					|| !squash(zip).equals(squash(str(o.shipTo, "ZipCode"))) || country != null && !Cart.countryCode(country).equals(Cart.countryCode(str(o.shipTo, "Country")))) {
				return err("We could not find an order with this number, e-mail address and ZIP code.");
			}
			return o("OrderDetail", detail(o), "PaidByText", o.payment);
		});
		routes.put("accountapi/subscribeoption", signedIn((r, u) -> {
			u.subscribed = !"off".equalsIgnoreCase(r.q("IsEmailSubscribe")) && !"false".equalsIgnoreCase(r.q("IsEmailSubscribe"));
			return ok(u.subscribed ? "You are subscribed to our e-mails at " + u.email + "." : "You are unsubscribed from our e-mails.");
		}));
		routes.put("accountapi/changepassword", signedIn((r, u) -> {
			JsonObject b = r.json();
			List<String> errors = new ArrayList<>();
			String next = str(b, "NewPassword");
			if (!u.password.equals(str(b, "OldPassword"))) {
				errors.add("The current password is incorrect.");
			}
			if (next == null || next.length() < 6) {
				errors.add("The new password must have at least 6 characters.");
			} else if (!next.equals(str(b, "ConfirmPassword"))) {
				errors.add("The new password and its confirmation do not match.");
			} else if (next.equals(u.password)) {
				errors.add("The new password must differ from the current one.");
			}
			if (!errors.isEmpty()) {
				return o("ErrorMessages", errors);
			}
			u.password = next;
			return ok("Your password has been changed.");
		}));
		routes.put("accountapi/getsecurityquestions", signedIn((r, u) -> u.questions == null ? new JsonObject() : o("SecurityQuestions", questions(u, true))));
		routes.put("accountapi/setsecurityquestions", signedIn((r, u) -> {
			JsonObject b = r.json();
			String q1 = str(b, "QuestionOne", "Question1");
			String q2 = str(b, "QuestionTwo", "Question2");
			String a1 = str(b, "AnswerOne", "Answer1");
			String a2 = str(b, "AnswerTwo", "Answer2");
			if (Catalog.pairValue("securityQuestions", q1) == null || Catalog.pairValue("securityQuestions", q2) == null) {
				return err("Please choose two security questions.");
			} else if (q1.equals(q2)) {
				return err("Please choose two different questions.");
			} else if (a1 == null || a2 == null) {
				return err("Please answer both questions.");
			}
			u.questions = new String[] {q1, a1, q2, a2};
			return ok("Your security questions have been saved.");
		}));
		routes.put("accountapi/storecredit", signedIn((r, u) -> o("StoredCredit", money(u.credit), "SuccessMessage", "$" + money(u.credit))));
		routes.put("accountapi/applystorecredit", signedIn((r, u) -> {
			double total = num(r.q("cartTotalPrice"));
			double wanted = num(r.q("StoreCreditAppliedByUser"));
			if (Double.isNaN(wanted) || wanted <= 0) {
				return o("ErrorMessage", "Please enter the amount of store credit to apply.", "ActualStoreCreditApplied", money(u.creditApplied));
			} else if (u.credit <= 0) {
				return o("ErrorMessage", "You have no store credit.", "ActualStoreCreditApplied", money(u.creditApplied));
			}
			double applied = round(Math.min(wanted, Math.min(u.credit, Double.isNaN(total) ? u.credit : Math.max(0, total))));
			u.creditApplied = applied;
			return o("SuccessMessage", "$" + money(applied) + " of your $" + money(u.credit) + " store credit has been applied.",
					"ActualStoreCreditApplied", money(applied));
		}));
		addressRoutes(routes);
		wishlistRoutes(routes);
		orderRoutes(routes);
		giftCardRoutes(routes);
		formRoutes(routes);
	}

	static Object login(Req r) {
		String auth = r.h("Authorization");
		String email = null;
		String password = null;
		if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
			try {
				String pair = text(Base64.getDecoder().decode(auth.substring(6).trim()));
				int colon = pair.indexOf(':');
				email = colon < 0 ? pair : pair.substring(0, colon);
				password = colon < 0 ? "" : pair.substring(colon + 1);
			} catch (IllegalArgumentException e) {
				// not base64: no credentials
			}
		}
		User u = byEmail(email);
		if (u == null || !u.password.equals(password) || r.q("emailAddress") != null && !r.q("emailAddress").equalsIgnoreCase(email.trim())) {
			return err("The e-mail address or password is incorrect. Please check and try again.");
		}
		return o("UserId", u.id, "FirstName", u.first, "LastName", u.last, "IsUserGenericApproved", String.valueOf(u.approved),
				"IsSubscriptionOpted", String.valueOf(u.subscribed), "StoreCreditAvailable", money(u.credit), "token", open(r, u.id, u.email));
	}

	static Object register(Req r) {
		JsonObject b = r.json();
		JsonObject p = obj(b, "PersonnelInfo", "PersonalInfo");
		String email = str(p, "EmailAddress");
		String password = str(p, "Password");
		String error = newAccountError(email, str(p, "ConfirmEmailAddress"), password, str(p, "ConfirmPassword"));
		if (error != null) {
			return err(error);
		}
		User u = newUser(email, password);
		u.type = str(b, "CustomerTypeId") == null ? "0" : str(b, "CustomerTypeId");
		return ok("Your account has been created.");
	}

	static String newAccountError(String email, String confirmEmail, String password, String confirmPassword) {
		if (!isEmail(email)) {
			return "Please enter a valid e-mail address.";
		} else if (confirmEmail != null && !email.equalsIgnoreCase(confirmEmail)) {
			return "The e-mail addresses do not match.";
		} else if (password == null || password.length() < 6) {
			return "The password must have at least 6 characters.";
		} else if (confirmPassword != null && !password.equals(confirmPassword)) {
			return "The passwords do not match.";
		} else if (byEmail(email) != null) {
			return "An account already exists for " + email + ". Please sign in or reset your password.";
		}
		return null;
	}

	static User newUser(String email, String password) {
		User u = new User();
		u.id = String.valueOf(nextUser++);
		u.email = email.trim();
		u.password = password;
		users.put(u.id, u);
		return u;
	}

	static Object forgotPassword(Req r) {
		JsonObject b = r.json();
		User u = byEmail(str(b, "EmailAddress"));
		if (u == null) {
			return err("We could not find an account for this e-mail address.");
		}
		String last = str(b, "LastName");
		String zip = str(b, "ZipCode");
		if (last != null && !u.last.isEmpty() && !last.equalsIgnoreCase(u.last)) {
			return err("The last name does not match our records.");
		}
		if (zip != null && !u.addresses.isEmpty() && u.addresses.stream().noneMatch(a -> squash(zip).equals(squash(str(a, "ZipCode"))))) {
			return err("The ZIP code does not match our records.");
		}
		if ("true".equalsIgnoreCase(str(Catalog.settings, "IsSecurityQuestionsEnabled")) && u.questions != null
				&& u.verifiedUntil < System.currentTimeMillis()) {
			return err("Please answer your security questions first.");
		}
		u.verifiedUntil = 0;
		StringBuilder temporary = new StringBuilder();
		for (int i = 0; i < 8; i++) {
			temporary.append("abcdefghjkmnpqrstuvwxyz23456789".charAt(RANDOM.nextInt(31)));
		}
		u.password = temporary.toString();
		mail(u.email, "Your temporary password is " + u.password + ". Please sign in and change it.");
		return ok("A temporary password has been sent to " + u.email + ".");
	}

	static JsonObject questions(User u, boolean answers) {
		return o("Question1", u.questions[0], "Question1Text", Catalog.pairValue("securityQuestions", u.questions[0]),
				"Question2", u.questions[2], "Question2Text", Catalog.pairValue("securityQuestions", u.questions[2]),
				"Answer1", answers ? u.questions[1] : null, "Answer2", answers ? u.questions[3] : null);
	}

	static String squash(String s) {
		return s == null ? "" : s.replaceAll("[\\s-]", "").toUpperCase(Locale.US);
	}

	// ---- addresses

	static JsonObject defaultAddress(User u, String type) {
		JsonObject first = null;
		for (JsonObject a : u.addresses) {
			if (type.equalsIgnoreCase(str(a, "type"))) {
				if ("true".equals(str(a, "IsDefaultAddress"))) {
					return a;
				}
				first = first == null ? a : first;
			}
		}
		return first;
	}

	/** An address as CartShippingAddress has it. */
	static JsonObject addressView(JsonObject a) {
		if (a == null) {
			return null;
		}
		JsonObject v = a.deepCopy();
		v.remove("type");
		String code = Cart.countryCode(str(a, "Country"));
		v.addProperty("Country", code);
		v.addProperty("CountryNameDisplay", Catalog.pairValue("countries", code) == null ? code : Catalog.pairValue("countries", code));
		v.addProperty("FullName", ((str(a, "FirstName") == null ? "" : str(a, "FirstName")) + " " + (str(a, "LastName") == null ? "" : str(a, "LastName"))).trim());
		v.addProperty("PhoneNumber", str(a, "Phone"));
		return v;
	}

	/** An address from a request body (AddAddress, EditAddress or CartShippingAddress names); null when fine, else the error. */
	static String readAddress(JsonObject b, JsonObject into) {
		String[][] names = {{"FirstName"}, {"LastName"}, {"CompanyName"}, {"Address", "AddressOne", "Address1"}, {"Address2", "AddressTwo"},
				{"City"}, {"State", "Province", "StateTextBox"}, {"ZipCode", "Zip"}, {"Country"}, {"Phone", "PhoneNumber"}};
		for (String[] n : names) {
			into.addProperty(n[0], str(b, n) == null ? "" : str(b, n));
		}
		String country = Cart.countryCode(str(into, "Country") == null ? "US" : str(into, "Country"));
		into.addProperty("Country", country);
		for (String required : new String[] {"FirstName", "LastName", "Address", "City", "Country"}) {
			if (str(into, required) == null) {
				return "Please enter the " + required.replaceAll("([a-z])([A-Z])", "$1 $2").toLowerCase(Locale.US) + ".";
			}
		}
		if (country.equals("US") || country.equals("CA")) {
			String state = Cart.stateCode(country, str(into, "State"));
			if (state == null) {
				return "Please choose a " + (country.equals("US") ? "state." : "province.");
			}
			into.addProperty("State", state);
			String zipState = Cart.zipState(country, str(into, "ZipCode"));
			if (zipState == null) {
				return country.equals("US") ? "Please enter a valid ZIP code." : "Please enter a valid postal code.";
			}
		}
		return null;
	}

	static void addressRoutes(Map<String, Handler> routes) {
		routes.put("accountapi/getusersalladdresses", signedIn((r, u) -> {
			List<JsonObject> out = new ArrayList<>();
			for (JsonObject a : u.addresses) {
				if (r.q("type") == null || r.q("type").equalsIgnoreCase(str(a, "type"))) {
					out.add(addressView(a));
				}
			}
			return o("GetUsersAllAddresses", out);
		}));
		routes.put("accountapi/newaddress", signedIn((r, u) -> saveAddress(r, u, null)));
		routes.put("accountapi/updateaddress", signedIn((r, u) -> {
			String uidx = str(r.json(), "Uidx", "UIdx");
			for (JsonObject a : u.addresses) {
				if (str(a, "UIdx").equals(uidx)) {
					return saveAddress(r, u, a);
				}
			}
			return addressError("This address no longer exists.");
		}));
		routes.put("accountapi/removeaddress", signedIn((r, u) -> {
			boolean removed = u.addresses.removeIf(a -> str(a, "UIdx").equals(r.q("uidx")));
			return removed ? ok("The address has been removed.") : addressError("This address no longer exists.");
		}));
		routes.put("accountapi/verifyaddress", r -> {
			if (session(r) == null) {
				return err(SIGN_IN);
			}
			return o("QASModel", Cart.verify(r.json()));
		});
	}

	/** The address screens show only SuccessMessage (RemoveAddress has no ErrorMessage), so an error goes in both. */
	static JsonObject addressError(String message) {
		return o("ErrorMessage", message, "SuccessMessage", message);
	}

	static Object saveAddress(Req r, User u, JsonObject existing) {
		JsonObject b = r.json();
		JsonObject a = new JsonObject();
		String error = readAddress(b, a);
		if (error != null) {
			return addressError(error);
		}
		String type = r.q("type") == null ? existing == null ? "shipping" : str(existing, "type") : r.q("type").toLowerCase(Locale.US);
		String flag = str(b, "DefaultAddress", "IsDefaultAddress");
		boolean makeDefault = "true".equalsIgnoreCase(flag) || defaultAddress(u, type) == null || existing != null && "true".equals(str(existing, "IsDefaultAddress"));
		if (makeDefault) {
			for (JsonObject other : u.addresses) {
				if (type.equals(str(other, "type"))) {
					other.addProperty("IsDefaultAddress", "false");
				}
			}
		}
		a.addProperty("IsDefaultAddress", String.valueOf(makeDefault));
		a.addProperty("type", type);
		a.addProperty("UserId", u.id);
		if (existing == null) {
			a.addProperty("UIdx", String.valueOf(nextAddress++));
			u.addresses.add(a);
			return ok("The " + type + " address has been added.");
		}
		a.addProperty("UIdx", str(existing, "UIdx"));
		u.addresses.set(u.addresses.indexOf(existing), a);
		return ok("The " + type + " address has been updated.");
	}

	// ---- wishlist

	static void wishlistRoutes(Map<String, Handler> routes) {
		routes.put("accountapi/wishlist", signedIn((r, u) -> {
			List<JsonObject> list = new ArrayList<>();
			for (String id : u.wishlist) {
				if (Catalog.product(id) != null) {
					list.add(Catalog.product(id));
				}
			}
			if (list.isEmpty()) {
				return err("Your wishlist is empty.");
			}
			Catalog.sort(list, r.q("orderby"));
			JsonObject page = Catalog.page("WishListItems", list, Catalog.pageIndex(r), null);
			JsonArray items = new JsonArray();
			for (JsonElement e : page.getAsJsonArray("WishListItems")) {
				JsonObject product = e.getAsJsonObject();
				product.addProperty("UniqueCartIdx", u.wishlist.indexOf(str(product, "ProductId")) + 1);
				items.add(o("Product", product));
			}
			page.add("WishListItems", items);
			return page;
		}));
		routes.put("accountapi/addtowishlist", signedIn((r, u) -> {
			JsonObject p = Catalog.product(r.q("productId"));
			if (p == null) {
				return err("This product is no longer available.");
			}
			if (u.wishlist.contains(str(p, "id"))) {
				return ok(str(p, "name") + " is already in your wishlist.");
			}
			u.wishlist.add(str(p, "id"));
			return ok(str(p, "name") + " has been added to your wishlist.");
		}));
		routes.put("accountapi/removeproductfromwishlist", signedIn((r, u) -> u.wishlist.remove(String.valueOf(r.q("productId")))
				? ok("The product has been removed from your wishlist.") : err("This product is not in your wishlist.")));
	}

	// ---- orders

	static Order order(String no) {
		for (Order o : orders) {
			if (no != null && o.no.equalsIgnoreCase(no.trim())) {
				return o;
			}
		}
		return null;
	}

	static List<Order> ordersOf(User u) {
		List<Order> out = new ArrayList<>();
		for (Order o : orders) {
			if (u.id.equals(o.userId)) {
				out.add(0, o);
			}
		}
		out.sort((a, b) -> b.date.compareTo(a.date));
		return out;
	}

	static JsonObject addressOut(JsonObject a) {
		JsonObject v = addressView(a);
		return v == null ? null : o("FullName", v.get("FullName"), "CompanyName", v.get("CompanyName"), "Address", v.get("Address"),
				"Address2", v.get("Address2"), "City", v.get("City"), "State", v.get("State"), "ZipCode", v.get("ZipCode"),
				"Country", v.get("Country"), "CountryNameDisplay", v.get("CountryNameDisplay"), "Phone", v.get("Phone"));
	}

	static List<JsonObject> orderLines(Order o) {
		List<JsonObject> out = new ArrayList<>();
		for (Cart.Line l : o.lines) {
			out.add(o("ProductId", l.pid, "ProductName", str(Catalog.product(l.pid), "name"), "ProductQuantity", String.valueOf(l.qty),
					"ProductPrice", money(l.price), "ProductTotal", money(l.price * l.qty)));
		}
		for (Cart.Gift g : o.gifts) {
			out.add(o("ProductId", g.pid, "ProductName", "eGift Card for " + g.to, "ProductQuantity", "1", "ProductPrice", g.amount, "ProductTotal", g.amount));
		}
		return out;
	}

	static JsonObject detail(Order o) {
		Cart.Totals t = o.totals;
		User u = users.get(o.userId);
		return o("OrderNumber", o.no, "DatePlaced", o.date, "OrderStatus", o.status, "ShippingOrderStatus", o.ship,
				"ShippingTrackingStatus", o.tracking == null ? "No tracking yet" : "Tracking number " + o.tracking, "TrackingNumber", o.tracking,
				"CustomerID", o.userId, "CustomerEmail", o.email, "CustomerName", u == null ? str(o.shipTo, "FirstName") + " " + str(o.shipTo, "LastName") : (u.first + " " + u.last).trim(),
				"OrderSubTotal", money(t.sub), "AmountDiscount", money(t.discount), "DiscountTotal", money(t.discount + t.shipDiscount),
				"ShippingCost", money(t.shipping), "ShippingDiscount", money(t.shipDiscount), "SalesTax", money(t.tax), "OrderTotal", money(t.total),
				"StoreCreditApplied", money(o.credit), "PaymentMethod", o.payment, "PaymentMethodCode", o.paymentCode,
				"AddressModel", o("ShippingAddress", addressOut(o.shipTo), "BillingAddress", addressOut(o.billTo)), "OrderProductList", orderLines(o));
	}

	static void orderRoutes(Map<String, Handler> routes) {
		routes.put("accountapi/orders", signedIn((r, u) -> {
			if (r.arg(0) != null && !r.arg(0).equals(u.id)) {
				return err("You are not signed in as this customer.");
			}
			List<Order> list = ordersOf(u);
			int page = Catalog.pageIndex(r);
			List<JsonObject> out = new ArrayList<>();
			for (int i = (page - 1) * Catalog.pageSize; i < list.size() && i < page * Catalog.pageSize; i++) {
				Order o = list.get(i);
				List<String> names = new ArrayList<>();
				for (JsonObject l : orderLines(o)) {
					names.add(esc(str(l, "ProductName")) + " (x" + str(l, "ProductQuantity") + ")");
				}
				out.add(o("OrderNumber", o.no, "DatePlaced", o.date, "OrderStatus", o.status, "ShippingOrderStatus", o.ship,
						"shippingTrackingStatus", o.tracking == null ? "No tracking yet" : "Tracking number " + o.tracking,
						"ProductName", String.join("<br/>", names), "OrderProductList", orderLines(o)));
			}
			return o("Orders", out);
		}));
		routes.put("accountapi/order", signedIn((r, u) -> {
			Order o = order(r.arg(0));
			if (o == null || !o.userId.equals(u.id)) {
				return err("We could not find order " + r.arg(0) + " in your account.");
			}
			return o("OrderDetail", detail(o), "PaidByText", o.payment, "PaymentByGiftCards", o.gift > 0 ? money(o.gift) : null);
		}));
		routes.put("accountapi/quickreorderordersearch", signedIn((r, u) -> {
			JsonObject b = r.json();
			List<Order> found = new ArrayList<>();
			String option = str(b, "SelectedSearchOption") == null ? "" : str(b, "SelectedSearchOption").toLowerCase(Locale.US);
			if (option.startsWith("order")) {
				Order o = order(str(b, "OrderNumber"));
				if (o == null || !o.userId.equals(u.id)) {
					return err("We could not find order " + str(b, "OrderNumber") + " in your account.");
				}
				found.add(o);
			} else {
				LocalDate from = date(str(b, "FromDate"));
				LocalDate to = date(str(b, "ToDate"));
				if (from == null || to == null || to.isBefore(from)) {
					return err("Please enter a valid date range (MM/DD/YYYY).");
				}
				for (Order o : ordersOf(u)) {
					LocalDate placed = LocalDate.parse(o.date.substring(0, 10));
					if (!placed.isBefore(from) && !placed.isAfter(to)) {
						found.add(o);
					}
				}
				if (found.isEmpty()) {
					return err("You placed no orders between " + str(b, "FromDate") + " and " + str(b, "ToDate") + ".");
				}
			}
			Map<String, JsonObject> products = new LinkedHashMap<>();
			for (Order o : found) {
				for (Cart.Line l : o.lines) {
					JsonObject v = Catalog.view(Catalog.product(l.pid));
					products.putIfAbsent(l.pid, o("ProductId", l.pid, "ProductName", v.get("ProductName"), "ProductQuantity", String.valueOf(l.qty),
							"ProductPrice", v.get("ProductPrice"), "AvailabilityCode", v.get("AvailabilityCode"), "IsPreOrderItem", v.get("IsPreOrderItem"),
							"SubCategoryId", v.get("SubCategoryId"), "SubCategoryName", v.get("SubCategoryName")));
				}
			}
			return o("QuickReorderProducts", new ArrayList<>(products.values()));
		}));
	}

	static LocalDate date(String mmddyyyy) {
		try {
			return LocalDate.parse(mmddyyyy.trim(), DateTimeFormatter.ofPattern("M/d/yyyy"));
		} catch (Exception e) {
			return null;
		}
	}

	// ---- eGift cards

	static Card card(String num) {
		return num == null ? null : cards.get(num.replaceAll("\\s", ""));
	}

	static boolean owns(User u, Card c) {
		return u.email.equalsIgnoreCase(c.to) || u.email.equalsIgnoreCase(c.buyer);
	}

	static JsonObject cardView(Card c) {
		return o("GC_Id", c.id, "GC_Num", c.num, "GCAmount", money(c.amount), "CardBalance", money(c.balance));
	}

	static void giftCardRoutes(Map<String, Handler> routes) {
		routes.put("accountapi/getusersgiftcards", signedIn((r, u) -> {
			List<JsonObject> out = new ArrayList<>();
			for (Card c : cards.values()) {
				if (owns(u, c)) {
					out.add(cardView(c));
				}
			}
			return out.isEmpty() ? err("You have no eGift cards.") : o("UserGiftCards", out);
		}));
		routes.put("accountapi/giftcarddetails", signedIn((r, u) -> {
			for (Card c : cards.values()) {
				if (c.id.equals(r.q("gcid")) && owns(u, c)) {
					List<JsonObject> redemptions = new ArrayList<>();
					for (String[] d : c.redemptions) {
						redemptions.add(o("OrderNo", d[0], "RedeemAmount", d[1], "RedeemDateTime", d[2]));
					}
					return o("UserGiftCardDetail", o("GC_Num", c.num, "GCAmount", money(c.amount), "CardBalance", money(c.balance),
							"GCPurchaseDate", c.date, "SenderName", c.from, "BuyerEmail", c.buyer, "CardMessage", c.message,
							"GCStatusDisplayText", c.balance > 0 ? "Active" : "Fully redeemed", "RedeemptionList", redemptions));
				}
			}
			return err("We could not find this eGift card in your account.");
		}));
		routes.put("accountapi/applyremovegiftcard", r -> {
			if (session(r) == null) {
				return err(SIGN_IN);
			}
			Cart c = Cart.cart(r.q("cartId"));
			if (c == null) {
				return err("Your cart could not be found.");
			}
			// The app's adjustGrandTotal leaves out the eGift amount it already shows, so the cards go against the cart's own total.
			double due = Math.max(0, c.totals(c.email, c.country, c.zip, null, c.method).total
					- (Double.isNaN(num(r.q("actualStoreCreditApplied"))) ? 0 : num(r.q("actualStoreCreditApplied"))));
			String action = r.q("action") == null ? "showgiftcards" : r.q("action").toLowerCase(Locale.US);
			String message = "Your eGift cards";
			String num = r.q("gcNum") == null ? "" : r.q("gcNum").replaceAll("\\s", "");
			if (action.equals("applygift")) {
				Card card = card(num);
				if (card == null) {
					return o("TotalRedeemedAmt", redeemed(c, due), "ErrorMessage", "The eGift card number " + num + " is not valid.");
				} else if (card.balance <= 0) {
					return o("TotalRedeemedAmt", redeemed(c, due), "ErrorMessage", "The eGift card " + num + " has no balance left.");
				} else if (c.cards.containsKey(card.num)) {
					return o("TotalRedeemedAmt", redeemed(c, due), "ErrorMessage", "The eGift card " + num + " is already applied.");
				} else if (due - num(redeemed(c, due)) <= 0.005) {
					return o("TotalRedeemedAmt", redeemed(c, due), "ErrorMessage", "Your order is already paid in full.");
				}
				c.cards.put(card.num, 0.0);
				message = "The eGift card has been applied.";
			} else if (action.equals("removegift")) {
				if (c.cards.remove(num) == null) {
					return o("TotalRedeemedAmt", redeemed(c, due), "ErrorMessage", "The eGift card " + num + " is not applied to this order.");
				}
				message = "The eGift card has been removed.";
			}
			Map<String, Double> redeemed = c.redeem(due);
			List<JsonObject> applied = new ArrayList<>();
			double total = 0;
			for (Map.Entry<String, Double> e : redeemed.entrySet()) {
				Card card = cards.get(e.getKey());
				applied.add(o("AvailableAmt", money(card.balance), "RedeemAmt", money(e.getValue()), "UsersGiftCard", cardView(card)));
				total += e.getValue();
			}
			return o("SuccessMessage", message, "TotalRedeemedAmt", money(total), "AppliedGiftCard", applied);
		});
	}

	static String redeemed(Cart c, double due) {
		return money(c.redeem(due).values().stream().mapToDouble(Double::doubleValue).sum());
	}

	// ---- forms and votes

	static boolean voted(String userId, String feedbackId) {
		return userId != null && votes.contains(userId + "/" + feedbackId);
	}

	static void formRoutes(Map<String, Handler> routes) {
		routes.put("productapi/secuputreviewhelpful", r -> {
			String user = r.q("userId");
			String id = r.q("feedbackId");
			if (user == null || !users.containsKey(user)) {
				return err("Please sign in to rate reviews.");
			} else if (!Catalog.reviewIds().contains(id)) {
				return err("This review no longer exists.");
			} else if (!votes.add(user + "/" + id)) {
				return err("You have already rated this review.");
			}
			messages.add(o("kind", "review vote", "userId", user, "feedbackId", id, "helpful", r.q("isReviewHelpful")));
			return o("result", "successful");
		});
		routes.put("productapi/secunotifyme", r -> {
			JsonObject b = r.json();
			JsonObject p = Catalog.product(str(b, "ProductId"));
			String email = str(b, "EmailAddress");
			boolean sms = "true".equalsIgnoreCase(str(b, "SMSFlag")) || str(b, "MobileNumber") != null;
			if (p == null) {
				return err("This product is no longer available.");
			} else if (!isEmail(email) && !sms) {
				return err("Please enter a valid e-mail address.");
			} else if (sms && (str(b, "MobileNumber") == null || !str(b, "MobileNumber").replaceAll("\\D", "").matches("\\d{10}")
					|| Catalog.pairValue("carriers", str(b, "CarrierCode")) == null) && !isEmail(email)) {
				return err("Please enter a 10-digit mobile number and choose its carrier.");
			} else if (Catalog.orderable(p)) {
				return err(str(p, "name") + " is in stock now. You can order it today.");
			}
			b.addProperty("kind", "notify me");
			messages.add(b);
			return ok("We will let you know at " + (isEmail(email) ? email : str(b, "MobileNumber")) + " when " + str(p, "name") + " is back in stock.");
		});
		routes.put("homeapi/secucontactus", r -> {
			JsonObject b = r.json();
			String email = str(b, "EmailAddress");
			String category = str(b, "CategoryCode");
			if (str(b, "ContactName") == null) {
				return err("Please enter your name.");
			} else if (!isEmail(email) || str(b, "ConfirmEmailAddress") != null && !email.equalsIgnoreCase(str(b, "ConfirmEmailAddress"))) {
				return err("Please enter and confirm a valid e-mail address.");
			} else if (category == null || "0".equals(category) || Catalog.pairValue("contactCategories", category) == null) {
				return err("Please choose a category.");
			} else if (!issueOf(category, str(b, "IssueCode"))) {
				return err("Please choose an issue.");
			} else if (str(b, "Message") == null) {
				return err("Please tell us how we can help.");
			}
			b.addProperty("kind", "contact");
			messages.add(b);
			return ok("Thank you, " + str(b, "ContactName") + ". Your request number is C" + (1000 + messages.size()) + "; we answer within one business day.");
		});
		routes.put("homeapi/secunologo", r -> {
			JsonObject b = r.json();
			if (str(b, "Name") == null) {
				return err("Please enter your name.");
			} else if (!isEmail(str(b, "EmailAddress"))) {
				return err("Please enter a valid e-mail address.");
			} else if (str(b, "Subject") == null || str(b, "Message") == null) {
				return err("Please enter a subject and a message.");
			}
			b.addProperty("kind", "no logo");
			messages.add(b);
			return ok("Thank you, " + str(b, "Name") + ". A no-logo specialist will contact you at " + str(b, "EmailAddress") + ".");
		});
	}

	static boolean issueOf(String category, String issue) {
		for (JsonElement e : Catalog.look.getAsJsonArray("contactIssues")) {
			if (e.getAsJsonArray().get(0).getAsString().equals(category) && e.getAsJsonArray().get(1).getAsString().equals(issue)) {
				return true;
			}
		}
		return false;
	}
}
