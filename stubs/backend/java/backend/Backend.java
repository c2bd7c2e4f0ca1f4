// Stand-in for the shopping platform's server and its SMS gateway, which can't be had here (see the class comment).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

/**
 * Stand-in for the shopping platform's server, which can't be had here: a small working replacement on
 * 127.0.0.1 (a free port) that serves the form-POST endpoints the app calls under /hsyg/phone/, replying
 * {code, desc, data} computed from an in-memory store loaded from the seed files data/seed-*.json.
 * It also stands in for the SMS gateway (codes are printed to the log) and serves a placeholder PNG for
 * every image URL. The app reaches it through the JDK settings http.proxyHost/http.proxyPort.
 * Each area's endpoints live in a class Area* of this package with a static register(Backend).
 */
public class Backend {
	/** An endpoint: form parameters in, the reply's data out (or a Fail). */
	public interface Endpoint {
		Object handle(Map<String, String> p);
	}

	/** Thrown by an endpoint to reply code "0" with the given text. */
	public static class Fail extends RuntimeException {
		public Fail(String desc) {
			super(desc);
		}
	}

	/** A success reply whose desc is not the default. */
	public static class Ok {
		final Object data;
		final String desc;

		public Ok(Object data, String desc) {
			this.data = data;
			this.desc = desc;
		}
	}

	private static final String[] AREAS = { "backend.AreaA", "backend.AreaB", "backend.AreaC", "backend.AreaD",
			"backend.AreaE", "backend.AreaF" };
	public static final Gson GSON = new Gson();

	public final JsonObject db = new JsonObject();
	public final Map<String, String> smsCodes = new HashMap<String, String>();
	public final Random random = new Random();
	private final Map<String, Endpoint> endpoints = new LinkedHashMap<String, Endpoint>();
	private final Map<String, Endpoint> rawEndpoints = new LinkedHashMap<String, Endpoint>();
	private HttpServer server;
	private byte[] placeholderPng;

	/** Starts a backend with fresh seed data and points this JVM's HTTP proxy setting at it. */
	public static Backend start() throws Exception {
		Backend b = new Backend();
		for (String area : AREAS) {
			InputStream in = Backend.class.getResourceAsStream("/seed-" + area.substring(area.length() - 1).toLowerCase() + ".json");
			if (in != null) {
				JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
				for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
					b.db.add(e.getKey(), e.getValue());
				}
			}
		}
		for (String area : AREAS) {
			try {
				Class.forName(area).getMethod("register", Backend.class).invoke(null, b);
			} catch (ClassNotFoundException notYet) {
				// that area serves no endpoint yet
			}
		}
		b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		b.server.createContext("/", b::serve);
		b.server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(b.port()));
		System.setProperty("http.nonProxyHosts", "");
		log("listening on 127.0.0.1:" + b.port());
		return b;
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Registers an endpoint under its path below /hsyg, e.g. "/phone/user/user_login.action". */
	public void on(String path, Endpoint e) {
		endpoints.put("/hsyg" + path, e);
	}

	/** Registers an endpoint of another server by its bare path (e.g. "/api"); its data is the whole reply, without {code, desc}. */
	public void onRaw(String path, Endpoint e) {
		rawEndpoints.put(path, e);
	}

	public static void log(String s) {
		System.out.println("[backend] " + s);
	}

	private void serve(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			byte[] body;
			String type = "application/json;charset=UTF-8";
			Endpoint e = endpoints.get(path);
			if (e == null && rawEndpoints.containsKey(path)) {
				Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				Object data;
				synchronized (this) {
					data = rawEndpoints.get(path).handle(p);
				}
				body = GSON.toJson(data).getBytes(StandardCharsets.UTF_8);
				log(path + " " + p.toString().replaceAll("([^,=]{60})[^,}]+", "$1...") + " -> " + new String(body, StandardCharsets.UTF_8));
			} else if (e != null) {
				Map<String, String> p = form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
				if (ex.getRequestURI().getRawQuery() != null) {
					p.putAll(form(ex.getRequestURI().getRawQuery()));
				}
				JsonObject reply = new JsonObject();
				try {
					Object data;
					synchronized (this) {
						data = e.handle(p);
					}
					String desc = "成功";
					if (data instanceof Ok) {
						desc = ((Ok) data).desc;
						data = ((Ok) data).data;
					}
					reply.addProperty("code", "1");
					reply.addProperty("desc", desc);
					reply.add("data", GSON.toJsonTree(data));
				} catch (Fail f) {
					reply.addProperty("code", "0");
					reply.addProperty("desc", f.getMessage());
				}
				log(path + " " + p.toString().replaceAll("([^,=]{60})[^,}]+", "$1...") + " -> " + reply.get("code").getAsString() + " " + reply.get("desc").getAsString());
				body = reply.toString().getBytes(StandardCharsets.UTF_8);
			} else if (path.matches("(?i).*\\.(png|jpe?g|gif)$")) {
				body = placeholder();
				type = "image/png";
			} else {
				log(path + " -> 404");
				ex.sendResponseHeaders(404, -1);
				ex.close();
				return;
			}
			ex.getResponseHeaders().set("Content-Type", type);
			ex.sendResponseHeaders(200, body.length);
			OutputStream os = ex.getResponseBody();
			os.write(body);
			os.close();
		} catch (Exception err) {
			err.printStackTrace();
			ex.close();
		}
	}

	private static Map<String, String> form(String s) throws Exception {
		Map<String, String> p = new LinkedHashMap<String, String>();
		for (String kv : s.split("&")) {
			if (kv.isEmpty()) {
				continue;
			}
			int i = kv.indexOf('=');
			String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
			p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
		}
		return p;
	}

	private synchronized byte[] placeholder() throws Exception {
		if (placeholderPng == null) {
			BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(new Color(0x90, 0xA4, 0xAE));
			g.fillRect(0, 0, 64, 64);
			g.dispose();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			ImageIO.write(img, "png", out);
			placeholderPng = out.toByteArray();
		}
		return placeholderPng;
	}

	// ---- store helpers -------------------------------------------------------------------------

	/** The named collection of the store (created empty when the seed has none). */
	public JsonArray list(String name) {
		if (!db.has(name)) {
			db.add(name, new JsonArray());
		}
		return db.getAsJsonArray(name);
	}

	public List<JsonObject> where(String name, Predicate<JsonObject> test) {
		List<JsonObject> out = new ArrayList<JsonObject>();
		for (JsonElement e : list(name)) {
			if (test.test(e.getAsJsonObject())) {
				out.add(e.getAsJsonObject());
			}
		}
		return out;
	}

	/** The first row of the collection whose field equals the value (compared as text), or null. */
	public JsonObject find(String name, String field, String value) {
		List<JsonObject> rows = where(name, o -> value != null && value.equals(str(o, field)));
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** Like find, but replies the given text when there is no such row. */
	public JsonObject need(String name, String field, String value, String failText) {
		JsonObject o = find(name, field, value);
		if (o == null) {
			throw new Fail(failText);
		}
		return o;
	}

	/** Adds a row with the next numeric id of the collection and returns it. */
	public JsonObject insert(String name, JsonObject row) {
		int max = 0;
		for (JsonElement e : list(name)) {
			String id = str(e.getAsJsonObject(), "id");
			if (id != null && id.matches("\\d+")) {
				max = Math.max(max, Integer.parseInt(id));
			}
		}
		row.addProperty("id", max + 1);
		list(name).add(row);
		return row;
	}

	/** A field as text, or null when absent or JSON null. */
	public static String str(JsonObject o, String field) {
		JsonElement e = o == null ? null : o.get(field);
		return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
	}

	/** The required form parameter, or a Fail with the given text. */
	public static String param(Map<String, String> p, String name, String failText) {
		String v = p.get(name);
		if (v == null || v.isEmpty()) {
			throw new Fail(failText);
		}
		return v;
	}

	/** Page pageNo (1-based) of rows, pageSize a page. */
	public static <T> List<T> page(List<T> rows, String pageNo, int pageSize) {
		int n = pageNo == null || !pageNo.matches("\\d+") ? 1 : Math.max(1, Integer.parseInt(pageNo));
		int from = Math.min(rows.size(), (n - 1) * pageSize);
		return new ArrayList<T>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
	}

	public static int pageCount(int total, int pageSize) {
		return (total + pageSize - 1) / pageSize;
	}

	/** Makes, keeps and logs a six-digit SMS code for the phone and purpose. */
	public String newSmsCode(String phone, String type) {
		String code = String.format("%06d", random.nextInt(1000000));
		smsCodes.put(phone + "/" + type, code);
		log("SMS code for " + phone + " (type " + type + "): " + code);
		return code;
	}

	public boolean smsCodeMatches(String phone, String type, String code) {
		return code != null && code.equals(smsCodes.get(phone + "/" + type));
	}

	/** The merchant as the app's UserBean reads it: the user row with its shop under the key of its type. */
	public JsonObject userView(JsonObject user) {
		JsonObject u = user.deepCopy();
		String shopId = str(user, "shop_id");
		u.add("good_shop", shopOf("good_shops", shopId, "1".equals(str(user, "type"))));
		u.add("food_shop", shopOf("food_shops", shopId, "2".equals(str(user, "type"))));
		u.add("groupon_shop", shopOf("groupon_shops", shopId, "3".equals(str(user, "type"))));
		return u;
	}

	private JsonElement shopOf(String list, String shopId, boolean ofType) {
		JsonObject shop = ofType ? find(list, "id", shopId) : null;
		return shop == null ? com.google.gson.JsonNull.INSTANCE : shop.deepCopy();
	}
}
