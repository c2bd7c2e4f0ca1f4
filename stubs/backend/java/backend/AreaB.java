// Stand-in for the platform's server (see Backend.java): the endpoints of area B, computed from the seed store.
package backend;

import static backend.Backend.param;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.Map;

/** The backend stand-in's endpoints of merchant registration: regions, open cities, shop and goods categories, the application form. */
public class AreaB {
	static final String[] SHOP_KEYS = { "goodShop", "food_shop", "groupon_shop" };
	static final String[] SHOP_LISTS = { "good_shops", "food_shops", "groupon_shops" };

	public static void register(Backend b) {
		b.on("/phone/user/city_getArea.action", p -> {
			String level = p.getOrDefault("region_level", "");
			if (!level.matches("[123]")) {
				throw new Backend.Fail("地区级别不正确");
			}
			String parent = "1".equals(level) ? "0" : param(p, "region_id", "请先选择上一级地区");
			if (!"1".equals(level)) {
				b.need("regions", "id", parent, "地区不存在");
			}
			JsonArray out = new JsonArray();
			for (JsonObject r : b.where("regions", o -> level.equals(str(o, "level")) && parent.equals(str(o, "parent_id")))) {
				out.add(pick(r, "id", "name", "capital"));
			}
			return out;
		});
		b.on("/phone/user/city_open_list.action", p -> {
			JsonArray out = new JsonArray();
			for (JsonObject r : b.where("regions", o -> "2".equals(str(o, "level")) && "1".equals(str(o, "open")))) {
				out.add(pick(r, "id", "name", "capital"));
			}
			return out;
		});
		b.on("/phone/user/foodshopcategory_list.action", p -> {
			JsonObject resp = new JsonObject();
			resp.add("data", children(b, "food_shop_categories", p.get("father_id"), "id", "name", "father_id"));
			return resp;
		});
		b.on("/phone/groupon/grouponCategory_getCategory.action", p -> children(b, "groupon_shop_categories", p.get("father_id"), "id", "name", "father_id"));
		b.on("/phone/user/goodcategory_list.action", p -> {
			JsonObject resp = new JsonObject();
			resp.add("data", children(b, "goods_categories", p.get("parent_id"), "id", "name"));
			return resp;
		});
		b.on("/phone/merchant/merchant_save.action", p -> apply(b, p));
	}

	/** The categories under a father id (top level when none or "0"). */
	static JsonArray children(Backend b, String list, String father, String... fields) {
		String f = father == null || father.isEmpty() ? "0" : father;
		if (!"0".equals(f)) {
			b.need(list, "id", f, "分类不存在");
		}
		JsonArray out = new JsonArray();
		for (JsonObject c : b.where(list, o -> f.equals(str(o, "father_id")))) {
			out.add(pick(c, fields));
		}
		return out;
	}

	/** A merchant's application: stores the shop of its type, links it to the user and puts the user under review. */
	static Object apply(Backend b, Map<String, String> p) {
		String posted = param(p, "merchantBean", "请填写商家资料");
		JsonObject m;
		try {
			m = JsonParser.parseString(posted).getAsJsonObject();
		} catch (RuntimeException bad) {
			throw new Backend.Fail("商家资料格式不正确");
		}
		JsonObject user = b.need("users", "id", str(m, "id"), "用户不存在");
		String type = String.valueOf(str(m, "type"));
		if (!type.matches("[123]")) {
			throw new Backend.Fail("请选择商家类型");
		}
		int t = Integer.parseInt(type) - 1;
		if (!(m.get(SHOP_KEYS[t]) instanceof JsonObject)) {
			throw new Backend.Fail("请填写店铺资料");
		}
		if ("3".equals(str(user, "status")) && !type.equals(str(user, "type"))) {
			throw new Backend.Fail("您已入驻为其他类型的商家");
		}
		JsonObject in = m.getAsJsonObject(SHOP_KEYS[t]);
		require(in, "请上传店铺头像", "logo");
		require(in, "请输入店铺名称", "name");
		require(in, "请输入店铺联系电话", "telephone");
		require(in, "请定位店铺地址", "address", "latitude", t == 0 ? "longtitude" : "longitude");
		JsonObject area = b.find("regions", "id", str(in, "area_id"));
		JsonObject city = area == null ? null : b.find("regions", "id", str(area, "parent_id"));
		if (city == null || !"3".equals(str(area, "level")) || !str(city, "id").equals(str(in, "city_id"))
				|| !str(city, "parent_id").equals(str(in, "province_id"))) {
			throw new Backend.Fail("请选择省市县");
		}
		in.addProperty("province_name", str(b.find("regions", "id", str(city, "parent_id")), "name"));
		in.addProperty("city_name", str(city, "name"));
		in.addProperty("area_name", str(area, "name"));
		if (t == 1) {
			JsonObject son = b.find("food_shop_categories", "id", str(in, "shop_category_son_id"));
			if (son == null || "0".equals(str(son, "father_id")) || !str(son, "father_id").equals(str(in, "shop_category_father_id"))) {
				throw new Backend.Fail("请选择店铺的类型");
			}
			require(in, "请输入起送价", "start_ship_limit");
			require(in, "请输入平均送达时间", "average_duration");
			require(in, "请输入您的配送范围", "send_scope");
			require(in, "请选择是否支持在线支付", "is_fu");
			require(in, "请选择是否支持索要发票", "is_piao");
			in.addProperty("shop_category_id", str(son, "id"));
			in.addProperty("shop_category_son_id", str(son, "id"));
			in.add("category", pick(son, "id", "name", "father_id"));
		} else if (t == 2) {
			JsonObject son = b.find("groupon_shop_categories", "id", str(in, "category_son_id"));
			if (son == null || "0".equals(str(son, "father_id"))) {
				throw new Backend.Fail("请选择店铺的类型");
			}
			JsonObject father = b.find("groupon_shop_categories", "id", str(son, "father_id"));
			require(in, "请输入您的人均价", "per_price");
			if ("6".equals(str(father, "id"))) {
				require(in, "请输入周边游简介", "describe");
				require(in, "请选择营业时间", "open_time");
			}
			in.addProperty("category_father_id", str(father, "id"));
			in.addProperty("category_father_name", str(father, "name"));
			in.addProperty("category_son_id", str(son, "id"));
			in.addProperty("category_son_name", str(son, "name"));
		}
		in.addProperty("logo", images(b, str(in, "logo"), 1, "请上传店铺头像"));
		in.addProperty("lincenses", images(b, str(in, "lincenses"), 2, "请上传两张营业执照"));
		if (t > 0) {
			in.addProperty("scenery_image", images(b, str(in, "scenery_image"), 2, "请上传两张实景图"));
		}
		in.addProperty("phone", str(user, "phone"));
		JsonObject shop = type.equals(str(user, "type")) ? b.find(SHOP_LISTS[t], "id", str(user, "shop_id")) : null;
		if (shop == null) {
			shop = new JsonObject();
			shop.addProperty("create_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
			shop.addProperty("balance", "0");
			shop.addProperty("frozen_money", "0");
			b.insert(SHOP_LISTS[t], shop);
		}
		for (Map.Entry<String, JsonElement> e : in.entrySet()) {
			if (!"id".equals(e.getKey())) {
				shop.add(e.getKey(), e.getValue());
			}
		}
		user.addProperty("type", type);
		user.addProperty("shop_id", shop.get("id").getAsInt());
		user.addProperty("status", "2");
		return new Backend.Ok(null, "提交成功，请等待审核");
	}

	static void require(JsonObject o, String failText, String... fields) {
		for (String f : fields) {
			String v = str(o, f);
			if (v == null || v.trim().isEmpty() || "null".equals(v)) {
				throw new Backend.Fail(failText);
			}
		}
	}

	/**
	 * The posted images ("|"-joined; each an image URL or a "data:png;base64,..." text) as the stored
	 * ";"-joined URLs; each base64 image is kept as an upload with a URL on the image host.
	 */
	static String images(Backend b, String posted, int count, String failText) {
		String[] parts = posted == null ? new String[0] : posted.split("\\|");
		if (parts.length != count) {
			throw new Backend.Fail(failText);
		}
		StringBuilder urls = new StringBuilder();
		for (String part : parts) {
			String url = part.trim();
			if (url.startsWith("data:") && url.contains(",")) {
				JsonObject up = new JsonObject();
				try {
					up.addProperty("size", Base64.getMimeDecoder().decode(url.substring(url.indexOf(',') + 1)).length);
				} catch (IllegalArgumentException bad) {
					throw new Backend.Fail("图片格式不正确，请重新上传");
				}
				b.insert("uploads", up);
				url = "http://shop.example/hsyg/upload/up" + str(up, "id") + ".png";
				up.addProperty("url", url);
			} else if (!url.startsWith("http")) {
				throw new Backend.Fail(failText);
			}
			urls.append(urls.length() > 0 ? ";" : "").append(url);
		}
		return urls.toString();
	}

	static JsonObject pick(JsonObject o, String... fields) {
		JsonObject out = new JsonObject();
		for (String f : fields) {
			out.add(f, o.get(f));
		}
		return out;
	}
}
