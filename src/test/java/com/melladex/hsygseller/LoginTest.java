package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.activity.account.LoginActivity;
import com.melladex.hsygseller.db.UserDBUtils;

import org.junit.Test;

public class LoginTest extends AppTestBase {
	@Test
	public void approvedMerchantIsStoredWithItsShopAndSentToTheTabs() throws Exception {
		LoginActivity login = loginAs("13800000001");
		new UserDBUtils(login);
		assertEquals("1", UserDBUtils.getDbUserData().getType());
		assertEquals("101", UserDBUtils.getGoodShopData().getId());
		assertEquals(TabsActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
	}
}
