/*
 * Robolectric tests for merchant sign-up, the agreement page, password reset, the merchant-type
 * chooser and the reminder screen. The tests fill EditTexts directly, click views, and read each
 * reply from ShadowToast. clickForReply is the core step: it clears old toasts, clicks, and waits
 * for a reply that is not on the ignore list. askCode and login build on it. Results are checked
 * through started intents, dialog state and the backend's stored users and SMS codes.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.activity.account.AggrementActivity;
import com.melladex.hsygseller.activity.account.FindPWDActivity;
import com.melladex.hsygseller.activity.account.HintActivity;
import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.activity.account.RegisterActivity;
import com.melladex.hsygseller.activity.account.RegisterGoodsSellerActivity;
import com.melladex.hsygseller.activity.account.RegisterGroupBuyActivity;
import com.melladex.hsygseller.activity.account.RegisterPWDActivity;
import com.melladex.hsygseller.activity.account.RegisterTakeoutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import backend.Backend;

public class SignUpTest extends AppTestBase {
	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	/** Clicks and runs the looper until a toast other than the one shown by the click itself appears. */
	private static String clickForReply(Activity a, int id, String... ignored) throws InterruptedException {
		// Clearing the toasts first stops a toast from an earlier step from satisfying the wait at
		// once.
		ShadowToast.reset();
		a.findViewById(id).performClick();
		// The ignore list skips interim toasts shown by the click itself. For example, askCode
		// ignores the sending notice so the wait goes on until the backend's answer arrives.
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null && !Arrays.asList(ignored).contains(ShadowToast.getTextOfLatestToast()));
		return ShadowToast.getTextOfLatestToast();
	}

	private static String startedClass(Activity a) {
		// getNextStartedActivity removes the intent it returns, so repeated calls walk through the
		// started activities in order.
		return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
	}

	private static boolean dialogUp() {
		// The latest dialog may be an earlier one that was already dismissed, so it only counts
		// while it is showing.
		return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
	}

	/** Fills the shared code/password form and asks for a code. */
	private static String askCode(Activity a, String phone) throws InterruptedException {
		type(a, R.id.et_phone, phone);
		return clickForReply(a, R.id.btn_get_random, "正在发送...");
	}

	private static LoginActivity login(String phone, String pwd) throws InterruptedException {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, phone);
		type(login, R.id.et_pwd, pwd);
		clickForReply(login, R.id.btn_login);
		// Settling after the reply lets queued work, such as starting the next screen, run before
		// the caller checks it.
		settle();
		return login;
	}

	@Test
	public void a8_registeredPhoneLogsInAndIsSentToChooseAMerchantType() throws Exception {
		RegisterPWDActivity reg = Robolectric.buildActivity(RegisterPWDActivity.class).setup().get();
		// This phone has no user record before this test, as the input-check test confirms.
		assertEquals("发送验证码成功", askCode(reg, "13900000009"));
		assertFalse(dialogUp());
		Button get = reg.findViewById(R.id.btn_get_random);
		// One 100 ms step is enough for the first countdown tick to replace the button text.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertTrue(get.getText().toString().endsWith("秒重发"));
		assertFalse(get.isEnabled());
		// After 61 s of looper time the countdown has run out, and the button text and enabled
		// state are restored.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		assertEquals("获取验证码", get.getText().toString());
		assertTrue(get.isEnabled());

		// The backend stores the issued code under a phone/number key, and the test reads it back
		// to type the correct code.
		type(reg, R.id.et_yanzhengma, backend.smsCodes.get("13900000009/4"));
		type(reg, R.id.et_new_pwd, "123456");
		type(reg, R.id.et_new_pwd_again, "123456");
		assertEquals("注册成功", clickForReply(reg, R.id.btn_confirm));
		assertTrue(reg.isFinishing());
		// A freshly registered account that logs in is sent to RegisterActivity to pick a merchant
		// type.
		assertEquals(RegisterActivity.class.getName(), startedClass(loginAs("13900000009")));
	}

	@Test
	public void a8_registrationChecksItsInputAndTheCode() throws Exception {
		RegisterPWDActivity reg = Robolectric.buildActivity(RegisterPWDActivity.class).setup().get();
		// The checks run in a fixed order, so the test fills one field at a time to reach each
		// message in turn.
		assertEquals("请输入手机号", clickForReply(reg, R.id.btn_get_random));
		assertEquals("请输入正确的手机号", askCode(reg, "12345"));
		assertEquals("该手机号已注册", askCode(reg, "13800000001"));
		assertFalse(dialogUp());
		type(reg, R.id.et_phone, "13900000009");
		assertEquals("请输入验证码", clickForReply(reg, R.id.btn_confirm));
		type(reg, R.id.et_yanzhengma, "000000");
		assertEquals("密码不能为空", clickForReply(reg, R.id.btn_confirm));
		type(reg, R.id.et_new_pwd, "123456");
		assertEquals("重复密码密码不能为空", clickForReply(reg, R.id.btn_confirm));
		type(reg, R.id.et_new_pwd_again, "1234567");
		assertEquals("两次密码不一致", clickForReply(reg, R.id.btn_confirm));
		type(reg, R.id.et_new_pwd_again, "123456");
		reg.findViewById(R.id.iv_is_agree).performClick();
		assertEquals("请同意示例商城服务协议", clickForReply(reg, R.id.btn_confirm));
		reg.findViewById(R.id.iv_is_agree).performClick();
		assertEquals("验证码错误", clickForReply(reg, R.id.btn_confirm));
		assertFalse(dialogUp());
		assertFalse(reg.isFinishing());
		assertEquals(null, backend.find("users", "phone", "13900000009"));
	}

	@Test
	public void a9_agreementShowsCommonParameter7() throws Exception {
		RegisterPWDActivity reg = Robolectric.buildActivity(RegisterPWDActivity.class).setup().get();
		reg.findViewById(R.id.tv_xieyi).performClick();
		assertEquals(AggrementActivity.class.getName(), startedClass(reg));
		// Robolectric does not follow started intents, so the agreement screen is built
		// separately.
		AggrementActivity agree = Robolectric.buildActivity(AggrementActivity.class).setup().get();
		WebView web = agree.findViewById(R.id.webview_xieyi);
		// The page content arrives asynchronously through loadDataWithBaseURL, so the test waits
		// until the shadow has recorded it.
		waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h3>商家入驻协议</h3>"));
	}

	@Test
	public void a10_resetPasswordThenOnlyTheNewOneLogsIn() throws Exception {
		FindPWDActivity find = Robolectric.buildActivity(FindPWDActivity.class).setup().get();
		assertEquals("发送验证码成功", askCode(find, "13800000001"));
		type(find, R.id.et_yanzhengma, backend.smsCodes.get("13800000001/5"));
		type(find, R.id.et_new_pwd, "654321");
		type(find, R.id.et_new_pwd_again, "654321");
		assertEquals("密码修改成功", clickForReply(find, R.id.btn_confirm));
		assertTrue(find.isFinishing());
		// A successful reset closes the screen without starting another activity.
		assertEquals(null, shadowOf(find).getNextStartedActivity());
		login("13800000001", "123456");
		// The rejection toast comes from login's own clickForReply and is still the latest toast.
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		assertEquals(TabsActivity.class.getName(), startedClass(login("13800000001", "654321")));
	}

	@Test
	public void a10_resetRefusesUnknownPhoneAndWrongCode() throws Exception {
		FindPWDActivity find = Robolectric.buildActivity(FindPWDActivity.class).setup().get();
		assertEquals("该手机号尚未注册", askCode(find, "13900000009"));
		assertFalse(dialogUp());
		assertEquals("发送验证码成功", askCode(find, "13800000002"));
		type(find, R.id.et_yanzhengma, "x" + backend.smsCodes.get("13800000002/5"));
		type(find, R.id.et_new_pwd, "654321");
		type(find, R.id.et_new_pwd_again, "654321");
		assertEquals("验证码错误", clickForReply(find, R.id.btn_confirm));
		assertFalse(dialogUp());
		assertFalse(find.isFinishing());
		assertEquals("123456", Backend.str(backend.find("users", "phone", "13800000002"), "password"));
	}

	@Test
	public void a11_chooseTypeOpensTheThreeFormsAndClosesWhenOneIsSubmitted() throws Exception {
		RegisterActivity choose = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// The chooser shows this toast during setup, before any click.
		assertEquals("您还没注册过任何商家类型，请注册！", ShadowToast.getTextOfLatestToast());
		choose.findViewById(R.id.btn_take_out).performClick();
		assertEquals(RegisterTakeoutActivity.class.getName(), startedClass(choose));
		choose.findViewById(R.id.btn_group_buy).performClick();
		assertEquals(RegisterGroupBuyActivity.class.getName(), startedClass(choose));
		choose.findViewById(R.id.btn_goods_sold).performClick();
		assertEquals(RegisterGoodsSellerActivity.class.getName(), startedClass(choose));
		// The static handler is the route a submitted form uses to close the chooser, and settle()
		// delivers the message.
		RegisterActivity.handler_.obtainMessage(RegisterActivity.REGISTER_FINISH).sendToTarget();
		settle();
		assertTrue(choose.isFinishing());
	}

	@Test
	public void a12_merchantUnderReviewSeesTheReminder() throws Exception {
		// Logging in with this seeded account leads to HintActivity instead of the tabs.
		assertEquals(HintActivity.class.getName(), startedClass(loginAs("13800000004")));
		HintActivity hint = Robolectric.buildActivity(HintActivity.class).setup().get();
		assertEquals("提醒", ((TextView) hint.findViewById(R.id.tv_title)).getText().toString());
		hint.findViewById(R.id.ib_title_left).performClick();
		assertTrue(hint.isFinishing());
	}
}
