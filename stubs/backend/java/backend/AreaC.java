// Stand-in for the platform's server (see Backend.java): the endpoints of area C, computed from the seed store.
package backend;

import static backend.Backend.param;
import static backend.Backend.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/** The backend stand-in's endpoints of the goods shop: goods, comments, goods orders, refunds, shop settings; and the parcel tracking server's query. */
public class AreaC {
	static final int GOODS_PAGE = 6;
	static final int ORDER_PAGE = 8;
	static final int COMMENT_PAGE = 5;
	static final int REFUND_PAGE = 4;

	public static void register(Backend b) {
		b.on("/phone/merchant/good_list.action", p -> {
			String flag = "1".equals(p.get("localOrGlobal")) ? "global" : "local";
			List<JsonObject> all = b.where("goods", g -> String.valueOf(p.get("shopId")).equals(str(g, "shop_id")) && "1".equals(str(g, flag))
					&& (p.get("on_shelf") == null || p.get("on_shelf").equals(str(g, "on_shelf"))));
			JsonArray data = new JsonArray();
			for (JsonObject g : Backend.page(all, p.get("page_no"), GOODS_PAGE)) {
				data.add(pick(g, "id", "logo", "name", "price", "old_price", "sell_number"));
			}
			return pageOf(data, all.size(), GOODS_PAGE);
		});
		b.on("/phone/user/good_get.action", p -> {
			JsonObject g = b.need("goods", "id", p.get("id"), "商品不存在或已删除");
			JsonObject v = pick(g, "id", "name", "logo", "images", "price", "old_price", "local_ship_fee", "global_ship_fee", "sell_number",
					"cut_money", "cut_type", "on_shelf", "template", "local", "global", "bar", "code", "category_fatherid", "category_sonid",
					"category_name", "merchant_id", "shop_id");
			if (g.has("specs")) {
				v.addProperty("standards", g.get("specs").toString());
			}
			JsonObject shop = b.find("good_shops", "id", str(g, "shop_id"));
			v.addProperty("shop_name", str(shop, "name"));
			v.addProperty("shop_address", str(shop, "address"));
			v.addProperty("local_fee_ship_limit", num(str(shop, "local_fee_ship_limit")));
			List<JsonObject> comments = comments(b, str(g, "id"), "0");
			v.addProperty("comment_number", comments.size());
			JsonArray latest = new JsonArray();
			for (JsonObject c : comments.subList(0, Math.min(3, comments.size()))) {
				latest.add(pick(c, "nickname", "create_time", "content", "images", "header"));
			}
			v.add("comments", latest);
			return v;
		});
		b.on("/phone/user/good_save.action", p -> {
			JsonObject g = b.need("goods", "id", p.get("id"), "商品不存在或已删除");
			if (!String.valueOf(p.get("merchantId")).equals(str(g, "merchant_id"))) {
				throw new Backend.Fail("无权修改该商品");
			}
			String name = param(p, "name", "请输入商品名称");
			if (!isMoney(p.get("price")) || !isMoney(p.get("oldPrice"))) {
				throw new Backend.Fail("请输入正确的商品价格");
			}
			if (!"1".equals(p.get("local")) && !"1".equals(p.get("global"))) {
				throw new Backend.Fail("商品至少要支持本地购或全网购");
			}
			String son = p.get("categorySonid");
			JsonObject cat = son == null || son.equals(str(g, "category_sonid")) ? null : b.need("goods_categories", "id", son, "商品分类不存在");
			if (cat != null && !str(cat, "father_id").equals(p.get("categoryFatherid"))) {
				throw new Backend.Fail("商品分类不正确");
			}
			g.addProperty("name", name);
			g.addProperty("price", Double.parseDouble(p.get("price")));
			g.addProperty("old_price", Double.parseDouble(p.get("oldPrice")));
			g.addProperty("bar", p.getOrDefault("code", ""));
			g.addProperty("local", "1".equals(p.get("local")) ? 1 : 0);
			g.addProperty("global", "1".equals(p.get("global")) ? 1 : 0);
			if (cat != null) {
				g.addProperty("category_fatherid", Integer.parseInt(str(cat, "father_id")));
				g.addProperty("category_sonid", Integer.parseInt(son));
				g.addProperty("category_name", str(cat, "name"));
			}
			return new Backend.Ok(null, "修改商品信息成功");
		});
		b.on("/phone/user/good_delete.action", p -> {
			b.list("goods").remove(b.need("goods", "id", p.get("id"), "商品不存在或已删除"));
			return new Backend.Ok(null, "删除商品成功");
		});
		b.on("/phone/user/good_change.action", p -> {
			JsonObject g = b.need("goods", "id", p.get("id"), "商品不存在或已删除");
			String type = String.valueOf(p.get("type"));
			if (!type.equals("1") && !type.equals("2")) {
				throw new Backend.Fail("操作类型错误");
			}
			int shelf = type.equals("1") ? 1 : 0;
			if (String.valueOf(shelf).equals(str(g, "on_shelf"))) {
				throw new Backend.Fail(shelf == 1 ? "该商品已在架上" : "该商品已下架");
			}
			g.addProperty("on_shelf", shelf);
			return new Backend.Ok(null, shelf == 1 ? "商品已上架" : "商品已下架");
		});
		b.on("/phone/user/goodcomment_list.action", p -> {
			List<JsonObject> all = comments(b, p.get("good_id"), p.getOrDefault("type", "0"));
			JsonArray data = new JsonArray();
			for (JsonObject c : Backend.page(all, p.get("page_no"), COMMENT_PAGE)) {
				data.add(pick(c, "nickname", "create_time", "content", "images", "header"));
			}
			return pageOf(data, all.size(), COMMENT_PAGE);
		});
		b.on("/phone/user/goodorder_list.action", p -> {
			String status = p.getOrDefault("status", "0");
			List<JsonObject> all = b.where("good_orders", o -> String.valueOf(p.get("sessionid")).equals(str(o, "shop_id"))
					&& String.valueOf(p.get("local_or_global")).equals(str(o, "local_or_global"))
					&& ("0".equals(status) || status.equals(str(o, "status")) || "2".equals(status) && "3".equals(str(o, "status"))));
			all.sort(Comparator.comparing((JsonObject o) -> str(o, "time1")).reversed());
			JsonArray data = new JsonArray();
			for (JsonObject o : Backend.page(all, p.get("page_no"), ORDER_PAGE)) {
				JsonObject v = pick(o, "id", "area_id", "send_phone", "send_name", "sender_name", "sender_phone", "goods");
				JsonObject d = orderView(b, o);
				v.addProperty("shop_name", str(d, "shop_name"));
				v.addProperty("total_number", str(d, "total_number"));
				v.addProperty("sum", str(d, "sum"));
				v.addProperty("status", Integer.parseInt(str(o, "status")));
				data.add(v);
			}
			return pageOf(data, all.size(), ORDER_PAGE);
		});
		b.on("/phone/user/goodorder_get.action", p -> orderView(b, order(b, p.get("sessionid"), p.get("id"))));
		b.on("/phone/merchant/goodOrder_confirmOrder.action", p -> {
			JsonObject o = order(b, p.get("sessionid"), p.get("id"));
			needStatus(o, "2", "该订单当前状态不能派送抢单");
			o.addProperty("status", "3");
			return new Backend.Ok(null, "已发布派送抢单，等待快递员抢单");
		});
		b.on("/phone/merchant/goodOrder_setSender.action", p -> {
			JsonObject o = b.need("good_orders", "id", p.get("id"), "订单不存在");
			needStatus(o, "2", "该订单当前状态不能指派快递员");
			JsonObject s = b.need("senders", "id", p.get("senderId"), "快递员不存在");
			if (!String.valueOf(str(o, "area_id")).equals(str(s, "area_id"))) {
				throw new Backend.Fail("该快递员不在订单所在区域");
			}
			o.addProperty("status", "4");
			o.addProperty("sender_id", str(s, "id"));
			o.addProperty("sender_name", str(s, "name"));
			o.addProperty("sender_phone", str(s, "phone"));
			track(o, "1", "商家已指派快递员" + str(s, "name") + "（" + str(s, "phone") + "）配送");
			return new Backend.Ok(null, "指派快递员成功");
		});
		b.on("/phone/merchant/goodOrder_sendGlobleOrder.action", p -> {
			JsonObject o = order(b, p.get("sessionid"), p.get("orderId"));
			if (!"1".equals(str(o, "local_or_global"))) {
				throw new Backend.Fail("本地购订单不能物流发货");
			}
			needStatus(o, "2", "该订单当前状态不能发货");
			String name = param(p, "wuliuName", "请输入快递公司名");
			String nu = param(p, "wuliuid", "请输入快递单号");
			if (!nu.matches("[A-Za-z0-9]{6,30}")) {
				throw new Backend.Fail("快递单号格式不正确");
			}
			List<JsonObject> com = b.where("express_companies", c -> str(c, "name").contains(name) || name.contains(str(c, "name").substring(0, 2)));
			if (com.isEmpty()) {
				throw new Backend.Fail("暂不支持该快递公司：" + name);
			}
			JsonObject shipment = new JsonObject();
			shipment.addProperty("com", str(com.get(0), "key"));
			shipment.addProperty("nu", nu);
			JsonArray traces = new JsonArray();
			JsonObject first = new JsonObject();
			first.addProperty("time", now());
			first.addProperty("context", "【" + str(com.get(0), "name") + "】快件已揽收");
			traces.add(first);
			shipment.add("traces", traces);
			b.list("shipments").add(shipment);
			o.addProperty("status", "4");
			o.addProperty("wuliuid", nu);
			JsonObject step = track(o, "3", "商家已发货（" + str(com.get(0), "name") + " " + nu + "）");
			step.addProperty("kuaidi_key", str(com.get(0), "key"));
			step.addProperty("kuaidi_code", nu);
			step.addProperty("kuaidi_name", str(com.get(0), "name"));
			return new Backend.Ok(null, "发货成功");
		});
		b.on("/phone/merchant/goodOrder_getOrderComment.action", p -> {
			JsonObject o = order(b, p.get("sessionid"), p.get("id"));
			JsonArray data = new JsonArray();
			for (JsonObject c : b.where("good_comments", c -> str(o, "id").equals(str(c, "order_id")))) {
				JsonObject v = pick(c, "header", "nickname", "create_time", "content", "images", "star");
				for (JsonElement g : o.getAsJsonArray("goods")) {
					if (str(c, "good_id").equals(str(g.getAsJsonObject(), "id"))) {
						v.add("good", g);
					}
				}
				data.add(v);
			}
			return data;
		});
		b.on("/phone/user/goodorder_returnlist.action", p -> {
			List<JsonObject> all = b.where("good_refunds", r -> {
				JsonObject o = b.find("good_orders", "id", str(r, "order_id"));
				return o != null && String.valueOf(p.get("sessionid")).equals(str(o, "shop_id"));
			});
			all.sort(Comparator.comparing((JsonObject r) -> str(r, "create_time")).reversed());
			JsonArray data = new JsonArray();
			for (JsonObject r : Backend.page(all, p.get("page_no"), REFUND_PAGE)) {
				data.add(refundView(b, r));
			}
			return pageOf(data, all.size(), REFUND_PAGE);
		});
		b.on("/phone/user/goodorder_returnget.action", p -> refundView(b, b.need("good_refunds", "id", p.get("id"), "退款单不存在")));
		b.on("/phone/merchant/returnGood_confirmReturn.action", p -> {
			JsonObject o = order(b, p.get("sessionid"), p.get("id"));
			JsonObject r = b.need("good_refunds", "order_id", str(o, "id"), "该订单没有退款申请");
			String type = String.valueOf(p.get("type"));
			if (!type.equals("1") && !type.equals("2")) {
				throw new Backend.Fail("操作类型错误");
			}
			if (!"1".equals(str(r, "status"))) {
				throw new Backend.Fail("该退款申请已处理");
			}
			String what = "2".equals(str(r, "type")) ? "退货" : "退款";
			r.addProperty("status", type.equals("1") ? 2 : 4);
			return new Backend.Ok(null, type.equals("1") ? "已同意" + what + "，等待平台确认" : "已拒绝" + what + "申请");
		});
		b.on("/phone/merchant/goodShop_modifiedInfo.action", p -> {
			JsonObject shop = b.need("good_shops", "id", p.get("sessionid"), "店铺不存在");
			for (String k : new String[] { "globalFee", "limit", "cut", "limit_ship_fee" }) {
				if (!isMoney(p.get(k))) {
					throw new Backend.Fail("请输入正确的金额");
				}
			}
			if (Double.parseDouble(p.get("cut")) > 0 && Double.parseDouble(p.get("cut")) >= Double.parseDouble(p.get("limit"))) {
				throw new Backend.Fail("减免金额须小于满减金额");
			}
			shop.addProperty("return_location", param(p, "return_location", "请输入退货地址"));
			shop.addProperty("fetch_location", param(p, "fetchLocation", "请输入取货地址"));
			shop.addProperty("global_fee", String.valueOf(Double.parseDouble(p.get("globalFee"))));
			shop.addProperty("limit", String.valueOf(Double.parseDouble(p.get("limit"))));
			shop.addProperty("cut", String.valueOf(Double.parseDouble(p.get("cut"))));
			shop.addProperty("local_fee_ship_limit", String.valueOf(Double.parseDouble(p.get("limit_ship_fee"))));
			return new Backend.Ok(null, "修改成功");
		});
		b.onRaw("/api", p -> {
			JsonObject reply = new JsonObject();
			JsonObject s = b.where("shipments", o -> String.valueOf(p.get("com")).equals(str(o, "com")) && String.valueOf(p.get("nu")).equals(str(o, "nu")))
					.stream().findFirst().orElse(null);
			if (p.get("id") == null || p.get("id").isEmpty()) {
				reply.addProperty("status", "2");
				reply.addProperty("message", "授权key不能为空");
			} else if (s == null) {
				reply.addProperty("status", "0");
				reply.addProperty("message", "查询无结果，请隔段时间再查");
			} else {
				reply.addProperty("status", "1");
				reply.addProperty("message", "ok");
				reply.add("data", s.get("traces"));
			}
			return reply;
		});
	}

	/** The order of the shop, or "订单不存在". */
	static JsonObject order(Backend b, String shopId, String id) {
		JsonObject o = b.need("good_orders", "id", id, "订单不存在");
		if (!String.valueOf(shopId).equals(str(o, "shop_id"))) {
			throw new Backend.Fail("订单不存在");
		}
		return o;
	}

	static void needStatus(JsonObject o, String status, String failText) {
		if (!status.equals(str(o, "status"))) {
			throw new Backend.Fail(failText);
		}
	}

	/** Adds a delivery step before the older ones and returns it. */
	static JsonObject track(JsonObject o, String wuliuStatus, String descr) {
		JsonObject step = new JsonObject();
		step.addProperty("wuliu_status", wuliuStatus);
		step.addProperty("descr", descr);
		step.addProperty("create_time", now());
		JsonArray steps = new JsonArray();
		steps.add(step);
		steps.addAll(o.getAsJsonArray("wuliu_status_beans"));
		o.add("wuliu_status_beans", steps);
		return step;
	}

	/** The order as GoodOrderDetailBean reads it, with its totals computed from its goods rows. */
	static JsonObject orderView(Backend b, JsonObject o) {
		JsonObject v = pick(o, "id", "area_id", "status", "type", "cut", "card_price", "local_free_ship_limit", "ship_fee", "code", "name",
				"phone", "address", "sender_name", "sender_phone", "send_name", "send_phone", "time1", "time2", "time5", "time7", "localcode",
				"wuliuid", "local_or_global", "wuliu_status_beans");
		double goods = 0;
		int number = 0;
		for (JsonElement g : o.getAsJsonArray("goods")) {
			goods += g.getAsJsonObject().get("price").getAsDouble() * g.getAsJsonObject().get("number").getAsInt();
			number += g.getAsJsonObject().get("number").getAsInt();
		}
		double limit = o.get("local_free_ship_limit").getAsDouble();
		double sum = goods + (limit > 0 && goods >= limit ? 0 : o.get("ship_fee").getAsDouble());
		v.addProperty("shop_name", str(b.find("good_shops", "id", str(o, "shop_id")), "name"));
		v.addProperty("total_number", String.valueOf(number));
		v.addProperty("sum", String.format("%.2f", sum));
		v.addProperty("pay_money", String.format("%.2f", Math.max(0, sum - o.get("cut").getAsDouble() - o.get("card_price").getAsDouble())));
		v.add("gogs", o.get("goods"));
		return v;
	}

	/** The refund as GoodsRefundOrderListBean reads it. */
	static JsonObject refundView(Backend b, JsonObject r) {
		JsonObject o = b.need("good_orders", "id", str(r, "order_id"), "订单不存在");
		JsonObject v = pick(r, "id", "order_id", "code", "type", "status");
		v.addProperty("shop_name", str(b.find("good_shops", "id", str(o, "shop_id")), "name"));
		v.add("goods", o.get("goods"));
		v.add("goodorder_bean", orderView(b, o));
		return v;
	}

	/** The comments of the goods, newest first; type 1 good (4-5 stars), 2 middle (3), 3 bad (1-2), else all. */
	static List<JsonObject> comments(Backend b, String goodId, String type) {
		List<JsonObject> all = b.where("good_comments", c -> String.valueOf(goodId).equals(str(c, "good_id")) && gradeMatches(c.get("star").getAsInt(), type));
		all.sort(Comparator.comparing((JsonObject c) -> str(c, "create_time")).reversed());
		return all;
	}

	static boolean gradeMatches(int star, String type) {
		switch (type) {
		case "1":
			return star >= 4;
		case "2":
			return star == 3;
		case "3":
			return star <= 2;
		default:
			return true;
		}
	}

	static JsonObject pick(JsonObject src, String... keys) {
		JsonObject v = new JsonObject();
		for (String k : keys) {
			if (src.has(k)) {
				v.add(k, src.get(k).deepCopy());
			}
		}
		return v;
	}

	static JsonObject pageOf(JsonArray data, int total, int pageSize) {
		JsonObject resp = new JsonObject();
		resp.add("data", data);
		resp.addProperty("total_count", total);
		resp.addProperty("total_page_count", Backend.pageCount(total, pageSize));
		return resp;
	}

	static boolean isMoney(String s) {
		return s != null && s.matches("\\d+(\\.\\d{1,2})?");
	}

	static double num(String s) {
		return s == null || !s.matches("-?\\d+(\\.\\d+)?") ? 0 : Double.parseDouble(s);
	}

	static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}
}
