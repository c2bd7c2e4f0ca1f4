// Stand-in for the platform's server (see Backend.java): the endpoints of area F, computed from the seed store.
package backend;

import static backend.Backend.param;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.util.Comparator;
import java.util.List;

/** The backend stand-in's endpoints of the merchant's money: balance payments, balance details, banks, bound cards, withdrawals. */
public class AreaF {
	static final int PAGE = 10;

	public static void register(Backend b) {
		b.on("/phone/user/yue_getyue.action", p -> {
			String ordercode = param(p, "ordercode", "订单号不能为空");
			String tag = ordercode.substring(ordercode.length() - 1);
			if (!"4".equals(tag) && !"5".equals(tag)) {
				throw new Backend.Fail("订单号错误");
			}
			boolean deposit = "4".equals(tag);
			JsonObject user = b.need("users", "id", ordercode.substring(0, ordercode.length() - 1), "用户不存在");
			JsonObject shop = shopOf(b, user);
			String paidField = deposit ? "margin" : "service_charge";
			if ("1".equals(str(user, paidField))) {
				throw new Backend.Fail(deposit ? "您已经交过保证金了!" : "您已经交过服务费了!");
			}
			BigDecimal fee = new BigDecimal(str(b.need("common_params", "id", deposit ? "14" : "13", "参数不存在"), "content"));
			BigDecimal balance = money(shop, "balance");
			if (balance.compareTo(fee) < 0) {
				throw new Backend.Fail("账户余额不足，请选择其他支付方式");
			}
			shop.addProperty("balance", balance.subtract(fee).setScale(2).toPlainString());
			user.addProperty(paidField, "1");
			record(b, user, fee.negate(), deposit ? "缴纳保证金" : "缴纳服务费");
			return new Backend.Ok(null, "支付成功");
		});
		b.on("/phone/balanceDetail_list.action", p -> {
			JsonObject user = b.need("users", "id", p.get("sessionid"), "用户不存在");
			List<JsonObject> rows = b.where("balance_details", d -> String.valueOf(str(user, "id")).equals(str(d, "user_id")));
			rows.sort(Comparator.comparing((JsonObject d) -> str(d, "oprate_time")).reversed());
			return AreaE.pageOf(Backend.page(rows, p.get("page_no"), PAGE), rows.size());
		});
		b.on("/phone/bank_list.action", p -> {
			JsonObject resp = new JsonObject();
			resp.add("data", b.list("banks"));
			return resp;
		});
		b.on("/phone/bankcard_list.action", p -> {
			JsonObject user = b.need("users", "id", p.get("sessionid"), "用户不存在");
			List<JsonObject> rows = b.where("bank_cards", c -> String.valueOf(str(user, "id")).equals(str(c, "user_id")));
			return AreaE.pageOf(Backend.page(rows, p.get("page_no"), PAGE), rows.size());
		});
		b.on("/phone/bankcard_save.action", p -> {
			JsonObject user = b.need("users", "id", p.get("sessionid"), "用户不存在");
			String cardId = param(p, "card_id", "请输入银行卡号");
			if (!b.where("bank_cards", c -> cardId.equals(str(c, "card_id")) && str(user, "id").equals(str(c, "user_id"))).isEmpty()) {
				throw new Backend.Fail("该银行卡已绑定");
			}
			JsonObject card = new JsonObject();
			card.addProperty("user_id", user.get("id").getAsInt());
			card.addProperty("bank_name", param(p, "bank_name", "请选择银行"));
			card.addProperty("open_branch", param(p, "open_branch", "请输入开户行"));
			card.addProperty("name", param(p, "name", "请输入户主姓名"));
			card.addProperty("phone", param(p, "phone", "请输入户主手机号"));
			card.addProperty("card_id", cardId);
			b.insert("bank_cards", card);
			return new Backend.Ok(null, "银行卡绑定成功");
		});
		b.on("/phone/withdraw_save.action", p -> {
			JsonObject user = b.need("users", "id", p.get("sessionid"), "用户不存在");
			JsonObject shop = shopOf(b, user);
			JsonObject card = b.find("bank_cards", "id", p.get("bank_card_id"));
			if (card == null || !str(user, "id").equals(str(card, "user_id"))) {
				throw new Backend.Fail("请选择提现银行卡");
			}
			BigDecimal amount;
			try {
				amount = new BigDecimal(param(p, "money", "请输入提现金额")).setScale(2, RoundingMode.DOWN);
			} catch (NumberFormatException e) {
				throw new Backend.Fail("请输入正确的提现金额");
			}
			if (amount.signum() <= 0) {
				throw new Backend.Fail("请输入正确的提现金额");
			}
			BigDecimal balance = money(shop, "balance");
			if (amount.compareTo(balance) > 0) {
				throw new Backend.Fail("您的提现金额大于您的账户余额！");
			}
			shop.addProperty("balance", balance.subtract(amount).setScale(2).toPlainString());
			shop.addProperty("frozen_money", money(shop, "frozen_money").add(amount).setScale(2).toPlainString());
			JsonObject w = new JsonObject();
			w.addProperty("user_id", user.get("id").getAsInt());
			w.addProperty("bank_card_id", card.get("id").getAsInt());
			w.addProperty("card_id", str(card, "card_id"));
			w.addProperty("bank_name", str(card, "bank_name"));
			w.addProperty("money", amount.toPlainString());
			w.addProperty("status", "1");
			w.addProperty("oprate_time", now());
			b.insert("withdrawals", w);
			record(b, user, amount.negate(), "申请提现");
			return new Backend.Ok(null, "提现申请已提交，请等待审核");
		});
	}

	/** The approved merchant's shop row, which holds balance and frozen_money. */
	static JsonObject shopOf(Backend b, JsonObject user) {
		String type = str(user, "type");
		String list = "1".equals(type) ? "good_shops" : "2".equals(type) ? "food_shops" : "3".equals(type) ? "groupon_shops" : null;
		JsonObject shop = list == null ? null : b.find(list, "id", str(user, "shop_id"));
		if (shop == null || !"3".equals(str(user, "status"))) {
			throw new Backend.Fail("您还不是正式的商家");
		}
		return shop;
	}

	static BigDecimal money(JsonObject o, String field) {
		String v = str(o, field);
		return v == null || v.isEmpty() ? BigDecimal.ZERO : new BigDecimal(v);
	}

	static void record(Backend b, JsonObject user, BigDecimal amount, String remark) {
		JsonObject d = new JsonObject();
		d.addProperty("user_id", user.get("id").getAsInt());
		d.addProperty("money", amount.setScale(2).toPlainString());
		d.addProperty("remark", remark);
		d.addProperty("oprate_time", now());
		b.insert("balance_details", d);
	}

	static String now() {
		return LocalDateTime.now().format(AreaE.TIME);
	}
}
