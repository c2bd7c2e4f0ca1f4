/*
 * Robolectric tests of the login screen: an approved merchant is stored together with its shop and
 * sent to the tabs. Input is checked before any request, a server refusal is shown as a toast, and
 * merchants who are not approved are routed by their status while the login screen stays open.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.util.UserUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {
	@Test
	public void approvedMerchantIsStoredWithItsShopAndSentToTheTabs() throws Exception {
		LoginActivity login = loginAs("13800000001");
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		// Account 1 is a goods merchant (type 1) whose shop 101 is stored in the local database
		// next to the user.
		assertEquals("1", UserDBUtils.getDbUserData().getType());
		assertEquals("101", UserDBUtils.getGoodShopData().getId());
		assertEquals("TabsActivity", started());
		assertEquals(true, login.isFinishing());
	}

	@Test
	public void loginChecksItsInputAndShowsTheServersRefusal() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		EditText phone = (EditText) login.findViewById(R.id.et_phone);
		EditText pwd = (EditText) login.findViewById(R.id.et_pwd);
		// The cases run in the order the screen checks them: empty phone, a ten-digit phone, then
		// a valid phone with an empty password.
		String[][] cases = { { "", "", "请输入手机号" }, { "1380000000", "123456", "请输入正确的手机号" },
				{ "13800000001", "", "请输入密码" } };
		for (String[] c : cases) {
			phone.setText(c[0]);
			pwd.setText(c[1]);
			login.findViewById(R.id.btn_login).performClick();
			assertEquals(c[2], ShadowToast.getTextOfLatestToast());
		}
		// The phone left from the last case is valid, so a wrong password reaches the server and
		// its refusal comes back as the toast.
		pwd.setText("654321");
		login.findViewById(R.id.btn_login).performClick();
		waitFor(() -> "密码错误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("密码错误，请重新输入", ShadowToast.getTextOfLatestToast());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(UserUtil.isLogin(login));
	}

	@Test
	public void merchantsNotApprovedAreSentOnByTheirStatus() throws Exception {
		// Status routing: account 6 goes to the general registration screen, account 4 to the hint
		// screen, and account 5 to the takeout form.
		String[][] cases = { { "13800000006", "RegisterActivity" }, { "13800000004", "HintActivity" },
				{ "13800000005", "RegisterTakeoutActivity" } };
		for (String[] c : cases) {
			LoginActivity login = loginAs(c[0]);
			assertEquals(c[1], started());
			assertFalse(login.isFinishing());
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
		// Only the last toast is checked, so it comes from account 5, whose data was rejected.
		assertEquals("您的资料未审核通过，请重新填写！", ShadowToast.getTextOfLatestToast());
	}
}
