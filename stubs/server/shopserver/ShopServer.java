// A local replacement of the shop's server, for the tests and the start: HTTPS on port 443 of the
// address the hosts file gives the shop, routing every URL the app calls to Catalog and Store.
package shopserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.Provider;
import java.security.Security;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ShopServer {

	/** One lock for all state: the requests of a test come one by one anyway. */
	static final Object LOCK = new Object();
	private static final Map<String, Handler> ROUTES = new HashMap<>();
	private static HttpsServer https;
	private static ExecutorService pool;
	private static boolean started;
	/** The card payment stand-in declines unless a test's own call approves. */
	private static volatile boolean cardPaymentsApproved;

	interface Handler {
		Object handle(Req r) throws Exception;
	}

	/** A non-JSON answer: HTML page or PNG image. */
	static final class Resp {
		final int status;
		final String type;
		final byte[] bytes;

		Resp(int status, String type, byte[] bytes) {
			this.status = status;
			this.type = type;
			this.bytes = bytes;
		}
	}

	private ShopServer() {
	}

	/** Starts the server once per JVM; a second call does nothing. */
	public static synchronized void start() {
		if (started) {
			return;
		}
		started = true;
		synchronized (LOCK) {
			Catalog.load();
			Store.reset();
		}
		try {
			char[] password = "changeit".toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			try (InputStream in = new FileInputStream(System.getProperty("shop.keystore", "target/shop-keystore.p12"))) {
				keyStore.load(in, password);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keyStore, password);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			// Robolectric puts Conscrypt first among the security providers, and the JDK's TLS server
			// can't set up its named groups under it: they are set up once, without it.
			Provider[] providers = Security.getProviders();
			for (Provider provider : providers) {
				if (provider.getClass().getName().startsWith("org.conscrypt")) {
					Security.removeProvider(provider.getName());
				}
			}
			ssl.createSSLEngine();
			for (int i = 0; i < providers.length; i++) {
				Security.insertProviderAt(providers[i], i + 1);
			}
			pool = Executors.newFixedThreadPool(8, runnable -> {
				Thread thread = new Thread(runnable, "shop-server");
				thread.setDaemon(true);
				return thread;
			});
			// The shop's hosts resolve through the hosts file that -Djdk.net.hosts.file names.
			InetAddress address = InetAddress.getByName("www.shop.example");
			try {
				https = HttpsServer.create(new InetSocketAddress(address, 443), 0);
			} catch (BindException e) {
				log(address + ":443 is taken (another class loader of this JVM serves already?): " + e.getMessage());
				return;
			}
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", ShopServer::exchange);
			https.setExecutor(pool);
			https.start();
			log("serving on https://" + address.getHostAddress() + ":443");
		} catch (Exception e) {
			started = false;
			throw new IllegalStateException("shop server failed to start", e);
		}
	}

	public static synchronized void stop() {
		if (https != null) {
			https.stop(0);
		}
		if (pool != null) {
			pool.shutdownNow();
		}
		https = null;
		pool = null;
		started = false;
	}

	/** Back to the data as it is in stubs/data: accounts, carts and orders made since are dropped; card payments are declined again. */
	public static void reset() {
		synchronized (LOCK) {
			Catalog.load();
			Store.reset();
		}
		cardPaymentsApproved = false;
	}

	/** Test only: the card payment stand-in approves (true) or declines (false, the default) payments. */
	public static void setCardPaymentsApproved(boolean approved) {
		cardPaymentsApproved = approved;
	}

	static boolean cardPaymentsApproved() {
		return cardPaymentsApproved;
	}

	/** Test only: overrides one key of the server settings (e.g. IsSecurityQuestionsEnabled). */
	public static void setSetting(String key, Object value) {
		synchronized (LOCK) {
			Catalog.settings.add(key, value(value));
		}
	}

	/** Test only: the e-mails the shop "sent" to this address (password resets, order confirmations). */
	public static List<String> mailsTo(String email) {
		synchronized (LOCK) {
			return new ArrayList<>(Store.outbox.getOrDefault(email.toLowerCase(Locale.US), new ArrayList<>()));
		}
	}

	/** Test only: what the shop recorded from its forms (review votes, contact requests), as JSON. */
	public static String recorded() {
		synchronized (LOCK) {
			return Store.messages.toString();
		}
	}

	static void log(String text) {
		System.out.println("[shop-server] " + text);
	}

	// ---- routing

	static {
		Catalog.routes(ROUTES);
		Store.routes(ROUTES);
	}

	private static void exchange(HttpExchange ex) {
		try {
			Req r = new Req(ex);
			Object out;
			synchronized (LOCK) {
				out = route(r);
			}
			Resp resp = out instanceof Resp ? (Resp) out
					: new Resp(200, "application/json; charset=UTF-8", new GsonBuilder().disableHtmlEscaping().create().toJson((JsonElement) out).getBytes(StandardCharsets.UTF_8));
			for (Map.Entry<String, String> header : r.out.entrySet()) {
				ex.getResponseHeaders().add(header.getKey(), header.getValue());
			}
			ex.getResponseHeaders().set("Content-Type", resp.type);
			ex.sendResponseHeaders(resp.status, resp.bytes.length == 0 ? -1 : resp.bytes.length);
			try (OutputStream os = ex.getResponseBody()) {
				os.write(resp.bytes);
			}
		} catch (Throwable t) {
			log("failed " + ex.getRequestURI() + ": " + t);
			t.printStackTrace();
			try {
				byte[] bytes = "{\"ErrorMessage\":\"The request could not be processed.\"}".getBytes(StandardCharsets.UTF_8);
				ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				ex.sendResponseHeaders(500, bytes.length);
				ex.getResponseBody().write(bytes);
			} catch (Exception ignored) {
				// the answer was already under way
			}
		} finally {
			ex.close();
		}
	}

	private static Object route(Req r) throws Exception {
		List<String> s = r.segs;
		String key = null;
		int from = 0;
		if (s.size() >= 4 && s.get(0).equals("mobile") && s.get(1).matches("api|tapi|sapi")) {
			key = s.get(2) + "/" + s.get(3);
			from = 4;
		} else if (s.size() >= 3 && s.get(0).equals("mobile") && s.get(1).equals("120")) {
			key = "image/120";
			from = 2;
		} else if (s.size() >= 2 && s.get(0).equals("productlargeimages")) {
			key = "image/large";
			from = 1;
		} else if (s.size() >= 3 && s.get(0).equals("rotational")) {
			key = "image/banner";
			from = 2;
		} else if (s.size() >= 3 && s.get(0).equals("mobile")) {
			key = s.get(1) + "/" + s.get(2);
			from = 3;
		}
		r.args = r.rawSegs.subList(Math.min(from, r.rawSegs.size()), r.rawSegs.size());
		Handler handler = key == null ? null : ROUTES.get(key);
		if (handler == null) {
			return new Resp(404, "application/json; charset=UTF-8",
					("{\"ErrorMessage\":\"No such service: " + r.path.replace("\"", "") + "\"}").getBytes(StandardCharsets.UTF_8));
		}
		return handler.handle(r);
	}

	/** One request: lower-case path segments, the query by name (repeats kept), headers and body. */
	static final class Req {
		final String method;
		final String path;
		final List<String> segs = new ArrayList<>();
		final List<String> rawSegs = new ArrayList<>();
		final Map<String, List<String>> query = new HashMap<>();
		final Headers headers;
		final String body;
		final Map<String, String> out = new LinkedHashMap<>();
		List<String> args;
		private JsonObject json;

		Req(HttpExchange ex) throws Exception {
			method = ex.getRequestMethod().toUpperCase(Locale.US);
			headers = ex.getRequestHeaders();
			String raw = ex.getRequestURI().getRawPath();
			path = raw;
			for (String seg : raw.split("/")) {
				if (!seg.isEmpty()) {
					rawSegs.add(decode(seg));
					segs.add(decode(seg).toLowerCase(Locale.US));
				}
			}
			String q = ex.getRequestURI().getRawQuery();
			if (q != null) {
				parseQuery(q, query);
			}
			byte[] bytes;
			try (InputStream in = ex.getRequestBody()) {
				bytes = in.readAllBytes();
			}
			body = text(bytes);
		}

		/** The first value of a query key (any letter case), trimmed; absent, empty or "null" give null. */
		String q(String name) {
			List<String> values = query.get(name.toLowerCase(Locale.US));
			if (values == null || values.isEmpty()) {
				return null;
			}
			String value = values.get(0).trim();
			return value.isEmpty() || value.equalsIgnoreCase("null") ? null : value;
		}

		List<String> qs(String name) {
			return query.getOrDefault(name.toLowerCase(Locale.US), new ArrayList<>());
		}

		String arg(int i) {
			return args.size() > i ? args.get(i).trim() : null;
		}

		String h(String name) {
			String value = headers.getFirst(name);
			return value == null || value.trim().isEmpty() || value.trim().equalsIgnoreCase("null") ? null : value.trim();
		}

		/** The JSON body; "jsonRequest=" or form-encoded wrapping is tolerated. */
		JsonObject json() {
			if (json == null) {
				String text = body.trim();
				if (!text.startsWith("{") && text.contains("=")) {
					text = text.substring(text.indexOf('=') + 1).trim();
					if (text.startsWith("%7B") || text.startsWith("%7b")) {
						text = decode(text);
					}
				}
				try {
					JsonElement element = JsonParser.parseString(text);
					json = element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
				} catch (Exception e) {
					json = new JsonObject();
				}
			}
			return json;
		}
	}

	static void parseQuery(String q, Map<String, List<String>> into) {
		for (String pair : q.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String name = decode(eq < 0 ? pair : pair.substring(0, eq)).trim().toLowerCase(Locale.US);
			String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
			into.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
		}
	}

	/** UTF-8 when the bytes are valid UTF-8, else ISO-8859-1 (the app's request bodies). */
	static String text(byte[] bytes) {
		try {
			return StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes)).toString();
		} catch (CharacterCodingException e) {
			return new String(bytes, StandardCharsets.ISO_8859_1);
		}
	}

	/** Percent-decoding, '+' as a space, as a query string is decoded. */
	static String decode(String s) {
		try {
			return URLDecoder.decode(s, StandardCharsets.UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	// ---- JSON helpers

	/** A JSON object from name, value pairs; null values are left out. */
	static JsonObject o(Object... kv) {
		JsonObject obj = new JsonObject();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			if (kv[i + 1] != null) {
				obj.add((String) kv[i], value(kv[i + 1]));
			}
		}
		return obj;
	}

	static JsonElement value(Object v) {
		if (v == null) {
			return JsonNull.INSTANCE;
		} else if (v instanceof JsonElement) {
			return (JsonElement) v;
		} else if (v instanceof Number) {
			return new JsonPrimitive((Number) v);
		} else if (v instanceof Boolean) {
			return new JsonPrimitive((Boolean) v);
		} else if (v instanceof Collection) {
			JsonArray array = new JsonArray();
			for (Object item : (Collection<?>) v) {
				array.add(value(item));
			}
			return array;
		}
		return new JsonPrimitive(String.valueOf(v));
	}

	static JsonObject err(String message) {
		return o("ErrorMessage", message);
	}

	static JsonObject ok(String message) {
		return o("SuccessMessage", message);
	}

	/** A member of a request body by any of the names, any letter case; blank and "null" give null. */
	static String str(JsonObject obj, String... names) {
		JsonElement e = member(obj, names);
		if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
			return null;
		}
		String s = e.getAsString().trim();
		return s.isEmpty() || s.equalsIgnoreCase("null") ? null : s;
	}

	static JsonObject obj(JsonObject obj, String... names) {
		JsonElement e = member(obj, names);
		return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
	}

	static JsonArray arr(JsonObject obj, String... names) {
		JsonElement e = member(obj, names);
		return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
	}

	private static JsonElement member(JsonObject obj, String... names) {
		if (obj == null) {
			return null;
		}
		for (String name : names) {
			for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
				if (entry.getKey().equalsIgnoreCase(name)) {
					return entry.getValue();
				}
			}
		}
		return null;
	}

	static String money(double amount) {
		return String.format(Locale.US, "%.2f", round(amount));
	}

	static double round(double amount) {
		return Math.round(amount * 100.0) / 100.0;
	}

	/** A number from text such as "$1,234.50"; NaN when there is none. */
	static double num(String s) {
		if (s == null) {
			return Double.NaN;
		}
		try {
			return Double.parseDouble(s.replace("$", "").replace(",", "").trim());
		} catch (NumberFormatException e) {
			return Double.NaN;
		}
	}

	static boolean isEmail(String s) {
		return s != null && s.matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}");
	}

	static String html(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + title + "</title><style>body{font-family:sans-serif;margin:12px;color:#222}"
				+ "h1{font-size:20px;color:#8a1c1c}table{border-collapse:collapse}td,th{border:1px solid #ccc;padding:4px;text-align:left}</style>"
				+ "</head><body><h1>" + title + "</h1>" + body + "</body></html>";
	}

	static Resp webPage(int status, String title, String body) {
		return new Resp(status, "text/html; charset=UTF-8", html(title, body).getBytes(StandardCharsets.UTF_8));
	}

	static String esc(String s) {
		return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
