// Stand-in for the platform's server (see Backend.java): the endpoints of area E, computed from the seed store.
package backend;

import static backend.Backend.param;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** The backend stand-in's endpoints of the group-buy shop: goods, on/off line, appointments, orders, code verification, comments. */
public class AreaE {
	static final int PAGE = 10;
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	public static void register(Backend b) {
		b.on("/phone/groupon/grouponGood_list.action", p -> {
			String status = p.getOrDefault("status", "0");
			List<JsonObject> rows = b.where("groupon_goods", g -> String.valueOf(p.get("shop_id")).equals(str(g, "shop_id"))
					&& ("1".equals(status) ? "1".equals(str(g, "on_shelf")) : !"2".equals(status) || !"1".equals(str(g, "on_shelf"))));
			rows.sort(Comparator.comparing((JsonObject g) -> str(g, "create_time")).reversed());
			List<JsonObject> data = new ArrayList<JsonObject>();
			for (JsonObject g : Backend.page(rows, p.get("page_no"), PAGE)) {
				data.add(goodsView(b, g));
			}
			return pageOf(data, rows.size());
		});
		b.on("/phone/groupon/grouponGood_get.action", p -> {
			JsonObject g = goodsView(b, b.need("groupon_goods", "id", p.get("id"), "该商品不存在"));
			g.add("shop", b.find("groupon_shops", "id", str(g, "shop_id")));
			return g;
		});
		b.on("/phone/groupon/grouponGood_on_shelf.action", p -> {
			JsonObject g = b.need("groupon_goods", "id", p.get("id"), "该商品不存在");
			String type = p.get("type");
			if (type == null) {
				if (!"1".equals(str(g, "on_shelf"))) {
					throw new Backend.Fail("该商品已下线");
				}
				g.addProperty("on_shelf", "0");
				return new Backend.Ok(null, "商品下线成功");
			}
			String date = param(p, "expiry_date", "请选择有效日期");
			if (LocalDateTime.parse(date, TIME).isBefore(LocalDateTime.now())) {
				throw new Backend.Fail("有效日期不能小于当前日期");
			}
			if ("1".equals(type) && !"1".equals(str(g, "on_shelf"))) {
				throw new Backend.Fail("该商品已下线，不能修改有效日期");
			}
			g.addProperty("on_shelf", "1");
			g.addProperty("expiry_date", date);
			return new Backend.Ok(null, "1".equals(type) ? "有效日期修改成功" : "商品上线成功");
		});
		b.on("/phone/groupon/grouponGood_appointment.action", p -> {
			JsonObject g = b.need("groupon_goods", "id", p.get("id"), "该商品不存在");
			if ("1".equals(p.get("is_appointment"))) {
				g.addProperty("appointmen_start_time", param(p, "appointmen_start_time", "请选择预约时间"));
				g.addProperty("appointmen_end_time", param(p, "appointmen_end_time", "请选择预约时间"));
				g.addProperty("is_appointment", "1");
				return new Backend.Ok(null, "预约时间设置成功");
			}
			g.addProperty("is_appointment", "0");
			g.remove("appointmen_start_time");
			g.remove("appointmen_end_time");
			return new Backend.Ok(null, "已设置为不可预约");
		});
		b.on("/phone/groupon/grouponComment_list.action", p -> {
			List<JsonObject> all = b.where("groupon_comments", c -> (p.get("goodId") == null || p.get("goodId").equals(str(c, "good_id")))
					&& (p.get("shopId") == null || p.get("shopId").equals(str(c, "shop_id"))));
			all.sort(Comparator.comparing((JsonObject c) -> str(c, "create_time")).reversed());
			List<JsonObject> withImages = new ArrayList<JsonObject>();
			for (JsonObject c : all) {
				if (str(c, "images") != null && !str(c, "images").isEmpty()) {
					withImages.add(c);
				}
			}
			List<JsonObject> rows = "1".equals(p.get("have_image")) ? withImages : all;
			JsonObject resp = new JsonObject();
			resp.addProperty("comment_num", all.size());
			resp.addProperty("comment_star", Math.round(star(all)));
			resp.addProperty("images_number", withImages.size());
			resp.add("comment", pageOf(Backend.page(rows, p.get("page_no"), PAGE), rows.size()));
			return resp;
		});
		b.on("/phone/groupon/grouponOrder_list.action", p -> {
			String status = p.getOrDefault("status", "0");
			List<String> states = "1".equals(status) ? Arrays.asList("1") : "2".equals(status) ? Arrays.asList("2", "3")
					: "3".equals(status) ? Arrays.asList("4", "5") : null;
			List<JsonObject> rows = b.where("groupon_orders", o -> String.valueOf(p.get("shop_id")).equals(str(o, "shop_id"))
					&& (states == null || states.contains(str(o, "status"))));
			rows.sort(Comparator.comparing((JsonObject o) -> str(o, "time1")).reversed());
			List<JsonObject> data = new ArrayList<JsonObject>();
			for (JsonObject o : Backend.page(rows, p.get("page_no"), PAGE)) {
				data.add(orderView(b, o));
			}
			return pageOf(data, rows.size());
		});
		b.on("/phone/groupon/grouponOrder_get.action", p -> orderView(b, b.need("groupon_orders", "id", p.get("id"), "该订单不存在")));
		b.on("/phone/groupon/grouponOrder_ConfirmOrReiect.action", p -> {
			JsonObject o = b.need("groupon_orders", "id", p.get("id"), "该订单不存在");
			if (!"1".equals(str(o, "status"))) {
				throw new Backend.Fail("该订单不是待确认订单");
			}
			boolean accept = "1".equals(p.get("type"));
			o.addProperty("status", accept ? "2" : "7");
			return new Backend.Ok(null, accept ? "确认接单成功" : "已取消接单");
		});
		b.on("/phone/groupon/grouponOrder_verifyDetail.action", p -> {
			JsonObject o = verifiable(b, p);
			JsonObject g = b.find("groupon_goods", "id", str(o, "good_id"));
			JsonObject r = new JsonObject();
			r.addProperty("logo", str(g, "logo"));
			r.addProperty("title", str(g, "title"));
			r.addProperty("abstr", str(g, "abstr"));
			r.addProperty("now_price", str(g, "now_price"));
			r.addProperty("total_money", str(o, "sum"));
			return r;
		});
		b.on("/phone/groupon/grouponOrder_verify.action", p -> {
			JsonObject o = verifiable(b, p);
			String code = p.get("uncheck_code");
			List<String> unchecked = codes(o, "uncheck_code");
			unchecked.remove(code + ";");
			o.addProperty("uncheck_code", String.join("", unchecked));
			o.addProperty("check_code", str(o, "check_code") == null ? code + ";" : str(o, "check_code") + code + ";");
			if (unchecked.isEmpty()) {
				o.addProperty("status", "4");
			}
			return new Backend.Ok(null, "验证成功");
		});
	}

	/** The order of the shop holding the code, when that code may be verified now; else a Fail telling why. */
	static JsonObject verifiable(Backend b, Map<String, String> p) {
		String code = param(p, "uncheck_code", "请输入验证码");
		for (JsonObject o : b.where("groupon_orders", o -> String.valueOf(p.get("shop_id")).equals(str(o, "shop_id")))) {
			if (codes(o, "check_code").contains(code + ";")) {
				throw new Backend.Fail("该验证码已验证过，不能重复验证");
			}
			if (codes(o, "uncheck_code").contains(code + ";")) {
				String status = str(o, "status");
				if ("1".equals(status)) {
					throw new Backend.Fail("该订单尚未确认接单，暂不能验证");
				}
				if ("6".equals(status) || "7".equals(status)) {
					throw new Backend.Fail("该订单已取消，验证码无效");
				}
				return o;
			}
		}
		throw new Backend.Fail("验证码不存在，请核对后重新输入");
	}

	/** The ";"-ended codes of the field, each keeping its ";". */
	static List<String> codes(JsonObject o, String field) {
		List<String> out = new ArrayList<String>();
		for (String c : String.valueOf(str(o, field)).split(";")) {
			if (!c.isEmpty() && !"null".equals(c)) {
				out.add(c + ";");
			}
		}
		return out;
	}

	/** The order as the app's GroupOrderBean reads it: the row with its goods' title, picture, price and texts. */
	static JsonObject orderView(Backend b, JsonObject order) {
		JsonObject o = order.deepCopy();
		JsonObject g = b.find("groupon_goods", "id", str(order, "good_id"));
		for (String f : new String[] { "logo", "title", "abstr", "now_price", "detail", "describe", "type" }) {
			o.addProperty(f, str(g, f));
		}
		return o;
	}

	/** The goods as GrouponGoodBean / GroupbuyGoodsBean read them: the row with its comment count and mean star. */
	static JsonObject goodsView(Backend b, JsonObject goods) {
		JsonObject g = goods.deepCopy();
		List<JsonObject> comments = b.where("groupon_comments", c -> String.valueOf(str(goods, "id")).equals(str(c, "good_id")));
		g.addProperty("comment_num", comments.size());
		g.addProperty("star", Math.round(star(comments) * 10) / 10.0);
		return g;
	}

	static double star(List<JsonObject> comments) {
		double sum = 0;
		for (JsonObject c : comments) {
			sum += c.get("star").getAsDouble();
		}
		return comments.isEmpty() ? 0 : sum / comments.size();
	}

	static JsonObject pageOf(List<JsonObject> data, int total) {
		JsonObject resp = new JsonObject();
		resp.add("data", Backend.GSON.toJsonTree(data));
		resp.addProperty("total_count", total);
		resp.addProperty("total_page_count", Backend.pageCount(total, PAGE));
		return resp;
	}
}
