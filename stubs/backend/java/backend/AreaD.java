// Stand-in for the platform's server (see Backend.java): the endpoints of area D, computed from the seed store.
package backend;

import static backend.Backend.param;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend stand-in's endpoints of the takeout shop (menu, orders, couriers, shop settings, scene photos) and of
 * the pay-at-shop orders and waiters of every merchant type.
 * Takeout order status: 1 unpaid, 2 new, 3 waiting for a courier to grab it, 4 delivering, 5 delivered, 6 done, 7 cancelled.
 */
public class AreaD {
	static final int PAGE = 10;
	static final String UPLOAD = "http://shop.example/hsyg/upload/";
	/** The order statuses of each list the app asks for: 0 new orders, 1 已确定, 2 已完成, 3 已失效. */
	static final Map<String, List<String>> LISTS = new HashMap<String, List<String>>();
	static {
		LISTS.put("0", Arrays.asList("2"));
		LISTS.put("1", Arrays.asList("3", "4"));
		LISTS.put("2", Arrays.asList("5", "6"));
		LISTS.put("3", Arrays.asList("7"));
	}

	public static void register(Backend b) {
		for (JsonObject shop : b.where("food_shops", s -> true)) {
			syncScenery(b, shop);
		}
		b.on("/phone/user/foodshopfood_list.action", p -> {
			String shopId = str(b.need("food_shops", "id", p.get("shop_id"), "店铺不存在"), "id");
			JsonArray categories = new JsonArray();
			for (JsonObject c : b.where("takeout_food_categories", c -> shopId.equals(str(c, "shop_id")))) {
				JsonObject category = new JsonObject();
				category.addProperty("name", str(c, "name"));
				category.add("foods", Backend.GSON.toJsonTree(b.where("takeout_foods", f -> str(c, "id").equals(str(f, "category_id")))));
				categories.add(category);
			}
			JsonObject resp = new JsonObject();
			resp.add("foodcategory_bean", categories);
			return resp;
		});
		b.on("/phone/merchant/foodOrder_list.action", p -> {
			String shopId = str(b.need("food_shops", "id", p.get("sessionid"), "店铺不存在"), "id");
			List<String> states = LISTS.get(p.getOrDefault("status", ""));
			if (states == null) {
				throw new Backend.Fail("订单状态错误");
			}
			List<JsonObject> rows = b.where("takeout_orders", o -> shopId.equals(str(o, "shop_id")) && states.contains(str(o, "status")));
			rows.sort(Comparator.comparing((JsonObject o) -> str(o, "time1")).reversed());
			List<JsonObject> data = new ArrayList<JsonObject>();
			for (JsonObject o : Backend.page(rows, p.get("page_no"), PAGE)) {
				JsonObject v = new JsonObject();
				for (String k : new String[] { "id", "area_id", "send_time", "address", "name", "phone", "time1", "pay_type", "status" }) {
					v.addProperty(k, str(o, k));
				}
				v.addProperty("sum", String.format(Locale.ROOT, "%.2f", sum(o)));
				addSender(b, o, v);
				data.add(v);
			}
			return pageOf(data, rows.size());
		});
		b.on("/phone/user/foodorder_get.action", p -> {
			List<JsonObject> found = b.where("takeout_orders", o -> String.valueOf(p.get("order_id")).equals(str(o, "id"))
					&& String.valueOf(p.get("sessionid")).equals(str(o, "shop_id")));
			if (found.isEmpty()) {
				throw new Backend.Fail("该订单不存在");
			}
			JsonObject o = found.get(0);
			JsonObject v = o.deepCopy();
			v.remove("shop_id");
			v.remove("sender_id");
			v.addProperty("shop_name", str(b.find("food_shops", "id", str(o, "shop_id")), "name"));
			v.addProperty("sum", sum(o));
			addSender(b, o, v);
			JsonArray foods = new JsonArray();
			for (JsonElement e : o.getAsJsonArray("foods")) {
				JsonObject line = e.getAsJsonObject();
				JsonObject food = b.find("takeout_foods", "id", str(line, "food_id"));
				JsonObject f = new JsonObject();
				f.addProperty("id", str(line, "food_id"));
				f.addProperty("name", str(food, "name"));
				f.addProperty("icon", str(food, "icon"));
				f.add("price", line.get("price"));
				f.add("number", line.get("number"));
				foods.add(f);
			}
			v.add("foods", foods);
			return v;
		});
		b.on("/phone/merchant/foodOrder_acceptOrderOrNot.action", p -> {
			JsonObject o = b.need("takeout_orders", "id", p.get("id"), "该订单不存在");
			String status = str(o, "status");
			if ("1".equals(p.get("type"))) {
				if (!"2".equals(status)) {
					throw new Backend.Fail("该订单不是新订单，不能接单");
				}
				o.addProperty("status", "3");
				return new Backend.Ok(null, "接单成功，等待快递员抢单");
			}
			if ("0".equals(p.get("type"))) {
				if (!"2".equals(status) && !"3".equals(status)) {
					throw new Backend.Fail("该订单已配送或已结束，不能取消");
				}
				o.addProperty("status", "7");
				return new Backend.Ok(null, "订单已取消");
			}
			throw new Backend.Fail("操作类型错误");
		});
		b.on("/phone/merchant/send_list.action", p -> {
			String areaId = param(p, "areaId", "未传入区域");
			List<JsonObject> rows = b.where("senders", s -> areaId.equals(str(s, "area_id")));
			return pageOf(Backend.page(rows, p.get("pageNo"), PAGE), rows.size());
		});
		b.on("/phone/merchant/foodOrder_setSender.action", p -> {
			JsonObject o = b.need("takeout_orders", "id", p.get("id"), "该订单不存在");
			JsonObject sender = b.need("senders", "id", p.get("senderId"), "该快递员不存在");
			if (!"2".equals(str(o, "status")) && !"3".equals(str(o, "status"))) {
				throw new Backend.Fail("该订单不能指派快递员");
			}
			if (!str(sender, "area_id").equals(str(o, "area_id"))) {
				throw new Backend.Fail("该快递员不在订单配送区域");
			}
			o.addProperty("sender_id", str(sender, "id"));
			o.addProperty("status", "4");
			return new Backend.Ok(null, "指派快递员成功");
		});
		b.on("/phone/merchant/merchant_updateScenery.action", p -> {
			JsonObject user = b.need("users", "id", p.get("sessionid"), "用户不存在");
			JsonObject shop = "2".equals(str(user, "type")) ? b.find("food_shops", "id", str(user, "shop_id")) : null;
			if (shop == null) {
				throw new Backend.Fail("您还没有外卖店铺");
			}
			checkImage(p.get("sceneryImage"), "请选择照片");
			JsonObject photo = new JsonObject();
			photo.addProperty("shop_id", str(shop, "id"));
			b.insert("scene_photos", photo);
			photo.addProperty("image", UPLOAD + "scene" + str(photo, "id") + ".png");
			syncScenery(b, shop);
			return new Backend.Ok(null, "实景图片上传成功");
		});
		b.on("/phone/user/foodshop_update.action", p -> {
			JsonObject shop = b.need("food_shops", "id", p.get("sessionid"), "店铺不存在");
			double limit = number(p, "limit", "请输入您限定的金额");
			double cut = number(p, "cut", "请输入您要减得金额");
			if (limit < cut) {
				throw new Backend.Fail("请确认限满金额是否大于满减金额");
			}
			number(p, "average_duration", "请输入您的平均送货时间");
			number(p, "box_fee", "请输入您的餐盒费");
			number(p, "startShipLimit", "请输入起送价");
			shop.addProperty("limit", limit);
			shop.addProperty("cut", cut);
			shop.addProperty("average_duration", p.get("average_duration"));
			shop.addProperty("box_fee", p.get("box_fee"));
			shop.addProperty("start_ship_limit", p.get("startShipLimit"));
			shop.addProperty("fetch_location", param(p, "fetch_location", "请输入您的取货地址"));
			shop.addProperty("is_fu", "1".equals(p.get("is_fu")) ? "1" : "0");
			shop.addProperty("is_piao", "1".equals(p.get("is_piao")) ? "1" : "0");
			return new Backend.Ok(null, "店铺设置修改成功");
		});
		b.on("/phone/user/nearbyOrder_list.action", p -> {
			String from = day(p.get("startTime"));
			String to = day(p.get("endTime"));
			List<JsonObject> rows = b.where("nearby_orders", o -> String.valueOf(p.get("shopId")).equals(str(o, "shop_id"))
					&& String.valueOf(p.get("type")).equals(str(o, "shop_type"))
					&& str(o, "create_time").substring(0, 10).compareTo(from) >= 0 && str(o, "create_time").substring(0, 10).compareTo(to) <= 0);
			rows.sort(Comparator.comparing((JsonObject o) -> str(o, "create_time")).reversed());
			double total = 0;
			for (JsonObject o : rows) {
				if ("2".equals(str(o, "status"))) {
					total += o.get("money").getAsDouble() * 0.994;
				}
			}
			return new Backend.Ok(pageOf(Backend.page(rows, p.get("page_no"), PAGE), rows.size()), String.format(Locale.ROOT, "%.2f", total));
		});
		b.on("/phone/server_list.action", p -> {
			List<JsonObject> data = new ArrayList<JsonObject>();
			for (JsonObject w : b.where("waiters", w -> String.valueOf(p.get("shopId")).equals(str(w, "shop_id"))
					&& String.valueOf(p.get("type")).equals(str(w, "type")))) {
				JsonObject v = w.deepCopy();
				double stars = 0;
				List<JsonObject> comments = comments(b, str(w, "id"));
				for (JsonObject c : comments) {
					stars += Double.parseDouble(str(c, "star"));
				}
				v.addProperty("star", comments.isEmpty() ? 0 : Math.round(stars / comments.size() * 10) / 10.0);
				data.add(v);
			}
			return data;
		});
		b.on("/phone/server_comments.action", p -> {
			List<JsonObject> rows = comments(b, str(b.need("waiters", "id", p.get("server_id"), "营业员不存在"), "id"));
			rows.sort(Comparator.comparing((JsonObject o) -> str(o, "pay_time")).reversed());
			return pageOf(Backend.page(rows, p.get("page_no"), PAGE), rows.size());
		});
		b.on("/phone/server_save.action", p -> {
			String type = p.getOrDefault("type", "");
			String shops = "1".equals(type) ? "good_shops" : "2".equals(type) ? "food_shops" : "3".equals(type) ? "groupon_shops" : null;
			JsonObject shop = shops == null ? null : b.find(shops, "id", p.get("shop_id"));
			if (shop == null) {
				throw new Backend.Fail("店铺不存在");
			}
			checkImage(p.get("header"), "请上传头像");
			JsonObject waiter = new JsonObject();
			waiter.addProperty("shop_id", str(shop, "id"));
			waiter.addProperty("type", type);
			waiter.addProperty("name", param(p, "name", "请填写营业员名称"));
			b.insert("waiters", waiter);
			waiter.addProperty("header", UPLOAD + "waiter" + str(waiter, "id") + ".png");
			return new Backend.Ok(null, "营业员添加成功");
		});
	}

	static JsonObject pageOf(List<JsonObject> data, int total) {
		JsonObject resp = new JsonObject();
		resp.add("data", Backend.GSON.toJsonTree(data));
		resp.addProperty("total_count", total);
		resp.addProperty("total_page_count", Backend.pageCount(total, PAGE));
		return resp;
	}

	/** The amount the customer pays: the food lines plus box and delivery fees, less the new-user cut, the offer and the card. */
	static double sum(JsonObject o) {
		double sum = 0;
		for (JsonElement e : o.getAsJsonArray("foods")) {
			sum += e.getAsJsonObject().get("price").getAsDouble() * e.getAsJsonObject().get("number").getAsInt();
		}
		for (String k : new String[] { "box_fee", "ship_fee" }) {
			sum += o.get(k).getAsDouble();
		}
		for (String k : new String[] { "cut_fee", "cut", "card_price" }) {
			sum -= o.get(k).getAsDouble();
		}
		return Math.round(sum * 100) / 100.0;
	}

	static void addSender(Backend b, JsonObject order, JsonObject view) {
		JsonObject sender = b.find("senders", "id", str(order, "sender_id"));
		view.addProperty("sender_info", str(sender, "name"));
		view.addProperty("sender_phone", str(sender, "phone"));
	}

	/** The shop's scene photos as the app reads them: one URL, or URLs joined by ";". */
	static void syncScenery(Backend b, JsonObject shop) {
		List<String> images = new ArrayList<String>();
		for (JsonObject photo : b.where("scene_photos", ph -> str(shop, "id").equals(str(ph, "shop_id")))) {
			images.add(str(photo, "image"));
		}
		if (!images.isEmpty()) {
			shop.addProperty("scenery_image", String.join(";", images));
		}
	}

	/** A cropped photo as the app sends it: "data:png;base64," and the picture's bytes. */
	static void checkImage(String data, String failText) {
		int comma = data == null ? -1 : data.indexOf(',');
		if (comma < 0 || !data.startsWith("data:") || comma == data.length() - 1) {
			throw new Backend.Fail(failText);
		}
		try {
			// The decoded bytes are only checked and then dropped; nothing is stored. The scene
			// and waiter photo URLs built from UPLOAD are therefore answered with Backend's
			// placeholder PNG, not with the picture the app sent.
			Base64.getMimeDecoder().decode(data.substring(comma + 1));
		} catch (IllegalArgumentException e) {
			throw new Backend.Fail("图片格式错误");
		}
	}

	/** The customer comments on a waiter: the paid pay-at-shop orders they served that the customer rated. */
	static List<JsonObject> comments(Backend b, String waiterId) {
		return b.where("nearby_orders", o -> waiterId.equals(str(o, "server_id")) && "2".equals(str(o, "status")) && str(o, "star") != null);
	}

	static double number(Map<String, String> p, String name, String failText) {
		try {
			return Double.parseDouble(param(p, name, failText));
		} catch (NumberFormatException e) {
			throw new Backend.Fail(failText);
		}
	}

	static String day(String date) {
		if (date == null || !date.matches("\\d{4}-\\d{2}-\\d{2}")) {
			throw new Backend.Fail("请选择查询月份");
		}
		return date;
	}
}
