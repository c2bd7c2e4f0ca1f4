// Stand-in for the platform's server (see Backend.java): the endpoints of area A, computed from the seed store.
package backend;

import static backend.Backend.param;
import static backend.Backend.str;

import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.List;

/** The backend stand-in's endpoints of the app frame: login, sign-up, password, merchant, messages, banners, parameters. */
public class AreaA {
	static final int MESSAGE_PAGE = 10;

	public static void register(Backend b) {
		b.on("/phone/user/user_login.action", p -> {
			JsonObject user = b.need("users", "phone", param(p, "username", "请输入手机号"), "该手机号尚未注册");
			if (!p.getOrDefault("password", "").equals(str(user, "password"))) {
				throw new Backend.Fail("密码错误，请重新输入");
			}
			return b.userView(user);
		});
		b.on("/phone/merchant/merchant_get.action", p -> b.userView(b.need("users", "id", p.get("sessionid"), "用户不存在")));
		b.on("/phone/user/sms_get.action", p -> {
			String phone = param(p, "phone", "请输入手机号");
			String type = p.getOrDefault("type", "");
			boolean known = b.find("users", "phone", phone) != null;
			if ("4".equals(type) && known) {
				throw new Backend.Fail("该手机号已注册");
			}
			if ("5".equals(type) && !known) {
				throw new Backend.Fail("该手机号尚未注册");
			}
			b.newSmsCode(phone, type);
			JsonObject sms = new JsonObject();
			sms.addProperty("content", "验证码已发送");
			return sms;
		});
		b.on("/phone/user/user_register.action", p -> {
			String phone = param(p, "phone", "请输入手机号");
			if (b.find("users", "phone", phone) != null) {
				throw new Backend.Fail("该手机号已注册");
			}
			if (!b.smsCodeMatches(phone, "4", p.get("captcha"))) {
				throw new Backend.Fail("验证码错误");
			}
			JsonObject user = new JsonObject();
			user.addProperty("phone", phone);
			user.addProperty("password", param(p, "password", "密码不能为空"));
			user.addProperty("status", "1");
			user.addProperty("type", "");
			b.insert("users", user);
			return new Backend.Ok(null, "注册成功");
		});
		b.on("/phone/user/user_findpassword.action", p -> {
			String phone = param(p, "username", "请输入手机号");
			JsonObject user = b.need("users", "phone", phone, "该手机号尚未注册");
			if (!b.smsCodeMatches(phone, "5", p.get("captcha"))) {
				throw new Backend.Fail("验证码错误");
			}
			user.addProperty("password", param(p, "password", "密码不能为空"));
			return new Backend.Ok(null, "密码修改成功");
		});
		b.on("/phone/user/console_get.action", p -> b.need("common_params", "id", p.get("id"), "参数不存在"));
		b.on("/phone/feedBack_save.action", p -> {
			JsonObject f = new JsonObject();
			f.addProperty("user_id", p.get("userId"));
			f.addProperty("content", param(p, "content", "请填写意见或建议"));
			f.addProperty("type", p.get("type"));
			b.insert("feedbacks", f);
			return new Backend.Ok(null, "提交成功，感谢您的反馈");
		});
		b.on("/phone/lunbopic_list.action", p -> {
			JsonObject resp = new JsonObject();
			resp.add("data", Backend.GSON.toJsonTree(b.where("banners", o -> p.getOrDefault("position", "").equals(str(o, "position"))
					&& (str(o, "city_id") == null || str(o, "city_id").equals(p.get("city_id"))))));
			return resp;
		});
		b.on("/phone/subscript_getMerchantCount.action", p -> {
			JsonObject count = new JsonObject();
			count.addProperty("push_count", messages(b, p).stream().filter(m -> !m.get("is_read").getAsBoolean()).count());
			return count;
		});
		b.on("/phone/user/message_list.action", p -> {
			List<JsonObject> all = messages(b, p);
			all.sort(Comparator.comparing((JsonObject m) -> str(m, "create_time")).reversed());
			JsonObject resp = new JsonObject();
			resp.add("data", Backend.GSON.toJsonTree(Backend.page(all, p.get("pageNo"), MESSAGE_PAGE)));
			resp.addProperty("total_count", all.size());
			resp.addProperty("total_page_count", Backend.pageCount(all.size(), MESSAGE_PAGE));
			return resp;
		});
		b.on("/phone/user/message_change.action", p -> {
			b.need("messages", "id", p.get("id"), "消息不存在").addProperty("is_read", true);
			return new Backend.Ok(null, "已读");
		});
	}

	/** The messages of a shop (userId) for the app's merchant type code (type). */
	static List<JsonObject> messages(Backend b, java.util.Map<String, String> p) {
		return b.where("messages", m -> String.valueOf(p.get("userId")).equals(str(m, "shop_id"))
				&& String.valueOf(p.get("type")).equals(str(m, "type")));
	}
}
