/*
 * Robolectric tests of the merchant home screen. Each test logs in with a seeded account through
 * the shared base class, builds HomeActivity, and checks one of four things: the shortcut grid,
 * the server-fed banner with its dot indicator, the stored merchant rewritten on resume, or the
 * unread-message badge. Server rows are edited on the shared backend object inside a block
 * synchronized on it, and only then is the activity paused and resumed. The change can therefore
 * only arrive through the resume path. A screen that a click opens is compared by its simple class
 * name against started().
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.adapter.HomeGridViewAdapter;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.FlowIndicator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

public class HomeTest extends AppTestBase {
	/**
	 * Rows are indexed by merchant type t, where the account whose phone ends in t+1 is logged in.
	 * Each row names the screens for grid positions 0 to 3, which differ by type.
	 */
	private static final String[][] SCREENS = {
			{ "GoodsOrderActivity", "GoodsRefundOrderListActivity", "GoodsSellerManageGoodsActivity", "GoodsSellerStoreManaActivity" },
			{ "TakeoutNewOrderActivity", "TakeoutOrderActivity", "TakeoutMyGoodsActivity", "TakeoutSellerManaActivity" },
			{ "GroupYanZhengActivity", "GroupMyOrderActivity", "GroupMyGoodsActivity", "GroupSellerManaActivity" } };
	/**
	 * Positions 4 to 9 open the same screens for every type and are looked up as SHARED[i - 4].
	 * Position 7 maps to null because that cell starts no screen; it shows the notice popup
	 * checked after the loop.
	 */
	private static final String[] SHARED = { "AccountWithdrawActivity", "AcountPayServiceActivity", "AcountPayDepositActivity",
			null, "ToShopPayOrderListActivity", "ShopWaiterListActivity" };
	/**
	 * Popup text for grid position 7, indexed by type as in SCREENS. The first two types get the
	 * same message and the group-buy type gets a different one.
	 */
	private static final String[] HINTS = { "请登录网页版后台录入商品", "请登录网页版后台录入商品", "请联系客服录入商品" };

	private static GridView grid(HomeActivity home) {
		return (GridView) home.findViewById(R.id.gv_shouye);
	}

	@Test
	public void gridOfEachMerchantTypeOpensItsScreens() throws Exception {
		for (int t = 0; t < 3; t++) {
			// t = 0, 1, 2 gives the phones ending in 1, 2 and 3, one account per merchant type.
			loginAs("1380000000" + (t + 1));
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			GridView grid = grid(home);
			assertEquals(10, grid.getAdapter().getCount());
			forgetStarted();
			for (int i = 0; i < 10; i++) {
				grid.performItemClick(null, i, 0);
				// Example: t = 1, i = 2 expects TakeoutMyGoodsActivity, while i = 5 expects
				// SHARED[1], AcountPayServiceActivity, whatever the type.
				assertEquals(i < 4 ? SCREENS[t][i] : SHARED[i - 4], started());
			}
			// The latest popup is the notice from position 7, because positions 8 and 9 start
			// screens instead.
			PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
			assertTrue(pop.isShowing());
			assertEquals(HINTS[t], ((TextView) pop.getContentView().findViewById(R.id.tv_pop_message)).getText().toString());
		}
	}

	@Test
	public void gridChecksLoginStatusAndShopCategory() throws Exception {
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		// Before any login, the first cell leads to LoginActivity instead of its own screen.
		grid(c.get()).performItemClick(null, 0, 0);
		assertEquals("LoginActivity", started());

		loginAs("13800000004");
		// The same activity is reused after logging in as account 4, and resuming gives it
		// goods-type labels. That account is not approved yet, so position 7 shows a toast instead
		// of the popup.
		c.pause().resume();
		assertEquals("订单管理", ((HomeGridViewAdapter) grid(c.get()).getAdapter()).getNameTypes()[0]);
		grid(c.get()).performItemClick(null, 7, 0);
		assertEquals("您还还不是正式的商家", ShadowToast.getTextOfLatestToast());

		loginAs("13800000006");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals("核销管理", ((HomeGridViewAdapter) grid(home).getAdapter()).getNameTypes()[0]);

		synchronized (backend) {
			// Moving group-buy shop 301 to father category 5 makes account 3's grid drop from 10
			// cells to 8 when the screen is built again.
			backend.find("groupon_shops", "id", "301").addProperty("category_father_id", "5");
		}
		loginAs("13800000003");
		home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		assertEquals(8, grid(home).getAdapter().getCount());
	}

	@Test
	public void bannerComesFromTheServerWithItsDots() throws Exception {
		loginAs("13800000001");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		ViewPager pager = (ViewPager) home.findViewById(R.id.home_top_vp);
		FlowIndicator dots = (FlowIndicator) home.findViewById(R.id.flowIndicator_shouye);
		// The banner adapter is set only once the server reply arrives, so the counts are read
		// after it exists.
		waitFor(() -> pager.getAdapter() != null);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, (int) ReflectionHelpers.getField(dots, "mCount"));
		// Advancing the main looper by 3.1 seconds lets the banner's timer turn one page, so both
		// the pager and the dot selection go from 0 to 1.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
		assertEquals(1, pager.getCurrentItem());
		assertEquals(1, (int) ReflectionHelpers.getField(dots, "mSelection"));
	}

	@Test
	public void bannerFailureShowsThePlaceholderAndEndsTheSpinner() throws Exception {
		// A proxy on port 1 makes the banner request fail. The test then expects the dots hidden
		// and the progress dialog dismissed.
		System.setProperty("http.proxyPort", "1");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		View dots = home.findViewById(R.id.flowIndicator_shouye);
		waitFor(() -> dots.getVisibility() == View.GONE);
		assertEquals(View.GONE, dots.getVisibility());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void resumingHomeRewritesTheStoredMerchant() throws Exception {
		loginAs("13800000001");
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		// The first resume's requests settle before the backend is edited, so the new values can
		// only come from the second resume.
		settle();
		synchronized (backend) {
			backend.find("good_shops", "id", "101").addProperty("name", "便民超市二店");
			backend.find("users", "id", "1").addProperty("margin", "500");
		}
		c.pause().resume();
		// Both the shop name and the user's margin must be rewritten in the local database, and
		// the login flag must stay set.
		waitFor(() -> "便民超市二店".equals(UserDBUtils.getGoodShopData().getName()));
		assertEquals("便民超市二店", UserDBUtils.getGoodShopData().getName());
		assertEquals("500", UserDBUtils.getDbUserData().getMargin());
		assertTrue(UserDBUtils.getDbUserData().isLogin_state());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void titleBadgeCountsUnreadMessages() throws Exception {
		loginAs("13800000001");
		ActivityController<HomeActivity> c = Robolectric.buildActivity(HomeActivity.class).setup();
		TextView badge = (TextView) c.get().findViewById(R.id.tv_right_jiaobiao);
		waitFor(() -> badge.getVisibility() == View.VISIBLE);
		// Account 1 is seeded with two unread messages.
		assertEquals("2", badge.getText().toString());
		synchronized (backend) {
			// Once every message is read, the next resume hides the badge instead of showing 0.
			for (JsonElement m : backend.list("messages")) {
				m.getAsJsonObject().addProperty("is_read", true);
			}
		}
		c.pause().resume();
		waitFor(() -> badge.getVisibility() == View.GONE);
		assertEquals(View.GONE, badge.getVisibility());
	}
}
