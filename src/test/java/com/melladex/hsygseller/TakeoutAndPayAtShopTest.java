/*
 * Drives the takeout merchant's screens under Robolectric against the in-process backend store.
 * Each test logs in through fromGrid, taps a home-grid cell, builds the activity named by the
 * started intent, waits for the asynchronously loaded data, then checks both the views and the
 * records the backend now holds. Follow-up screens are reached the same way: next() takes the
 * latest started intent and start() builds it. Camera, album and crop steps are answered by hand
 * through the activity shadow. Expected names, counts and statuses are those of the backend's seed
 * data.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ShopWaiterListActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ToShopPayOrderListActivity;
import com.melladex.hsygseller.activity.takeout.dianpu.TakeoutSellerSavaLivePhotoActivity;
import com.melladex.hsygseller.bean.FoodCategory;
import com.melladex.hsygseller.widget.YearMonthView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;

import backend.Backend;

/** Area D: the takeout shop (merchant 13800000002, shop 201), its orders and couriers; pay-at-shop orders and waiters. */
public class TakeoutAndPayAtShopTest extends AppTestBase {

	@Test
	public void d1ShopInfoShowsTheShop() throws Exception {
		// Loading is asynchronous, so the first check waits for the shop name; the remaining
		// fields are filled by the same reply.
		Activity info = fromGrid(3).get();
		waitFor(() -> "好味餐厅".equals(text(info, R.id.tv_account_name)));
		assertEquals("09:00-21:00", text(info, R.id.tv_yingye_time));
		assertEquals("30分钟", text(info, R.id.tv_average_duration));
		assertEquals("￥20", text(info, R.id.tv_start_price));
		assertEquals("花园路8号", text(info, R.id.tv_fetch_address));
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_shshijing).getVisibility());
		assertEquals(View.GONE, info.findViewById(R.id.ll_man_jian).getVisibility());
	}

	@Test
	public void d2SettingsAreSavedAndShownOnReturn() throws Exception {
		// The controller is kept so that pause().resume() below can make the info screen reload
		// after the edit screen closes.
		ActivityController<? extends Activity> infoCtl = fromGrid(3);
		Activity info = infoCtl.get();
		info.findViewById(R.id.ib_title_right).performClick();
		Activity edit = start(next(info)).get();
		// The discount and iv_is_fu switches are tapped once each; the saved record shows is_fu as
		// "1".
		edit.findViewById(R.id.iv_is_jian).performClick();
		type(edit, R.id.et_jian_man, "30");
		type(edit, R.id.et_jian_jian, "5");
		edit.findViewById(R.id.iv_is_fu).performClick();
		type(edit, R.id.et_tuihuo_addr, "花园路8号后门");
		edit.findViewById(R.id.btn_confirm_xiugai).performClick();
		waitFor(edit::isFinishing);
		assertEquals("店铺设置修改成功", ShadowToast.getTextOfLatestToast());
		JsonObject shop = backend.find("food_shops", "id", "201");
		assertEquals("1", Backend.str(shop, "is_fu"));
		assertEquals("花园路8号后门", Backend.str(shop, "fetch_location"));

		// Only the resume reload brings the saved settings back; the entered "30" and "5" come
		// back formatted as 30.0 and 5.0.
		infoCtl.pause().resume();
		waitFor(() -> "花园路8号后门".equals(text(info, R.id.tv_fetch_address)));
		assertEquals("新用户满30.0减5.0(在线用户专享)", text(info, R.id.tv_man_jian));
		assertEquals(View.VISIBLE, info.findViewById(R.id.ll_is_zaixian).getVisibility());
	}

	@Test
	public void d2SettingsAreCheckedBeforeSending() throws Exception {
		Activity info = fromGrid(3).get();
		info.findViewById(R.id.ib_title_right).performClick();
		Activity edit = start(next(info)).get();
		edit.findViewById(R.id.iv_is_jian).performClick();
		// A limit of 3 with a discount of 5 must be refused, since the limit has to exceed the
		// discount.
		type(edit, R.id.et_jian_man, "3");
		type(edit, R.id.et_jian_jian, "5");
		edit.findViewById(R.id.btn_confirm_xiugai).performClick();
		assertEquals("请确认限满金额是否大于满减金额", ShadowToast.getTextOfLatestToast());
		type(edit, R.id.et_jian_man, "30");
		// The box-fee field drops non-numeric input, so it stays empty and the second save is
		// refused for a missing box fee.
		type(edit, R.id.et_box_money, "abc");
		assertEquals("", text(edit, R.id.et_box_money));
		edit.findViewById(R.id.btn_confirm_xiugai).performClick();
		assertEquals("请输入您的餐盒费", ShadowToast.getTextOfLatestToast());
		settle();
		assertFalse(edit.isFinishing());
		// No "limit" on shop 201 proves neither refused save reached the backend.
		assertNull(Backend.str(backend.find("food_shops", "id", "201"), "limit"));
	}

	@Test
	public void d3ScenePhotoFromAlbumIsCroppedSentAndShown() throws Exception {
		Activity info = fromGrid(3).get();
		waitFor(() -> "好味餐厅".equals(text(info, R.id.tv_account_name)));
		info.findViewById(R.id.iv_live_photo_one).performClick();
		Activity photos = start(next(info)).get();
		GridView grid = photos.findViewById(R.id.gv_live_photo);
		// The shop starts with three scene photos; the upload must make it four, both in the grid
		// and in the store.
		waitFor(() -> grid.getAdapter().getCount() == 3);
		photos.findViewById(R.id.ib_title_right).performClick();
		popup().findViewById(R.id.xiangce).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(photos).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		// Answers the album pick with a content Uri; the activity must then ask for a crop, whose
		// 29 aspect matches photo()'s width.
		shadowOf(photos).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
		ShadowActivity.IntentForResult crop = shadowOf(photos).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(29, crop.intent.getIntExtra("aspectX", 0));
		shadowOf(photos).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
		waitFor(() -> grid.getAdapter().getCount() == 4);
		assertEquals("实景图片上传成功", ShadowToast.getTextOfLatestToast());
		assertEquals(4, backend.where("scene_photos", p -> "201".equals(Backend.str(p, "shop_id"))).size());
	}

	@Test
	public void d4MenuListsCategoriesAndScrollsToTheTappedOne() throws Exception {
		// A category with no foods is added so it shows as the fifth entry on the left while
		// adding no rows on the right: 11 food rows for 5 categories.
		JsonObject empty = new JsonObject();
		empty.addProperty("shop_id", "201");
		empty.addProperty("name", "凉菜");
		backend.insert("takeout_food_categories", empty);
		Activity menu = fromGrid(2).get();
		ListView left = menu.findViewById(R.id.lv_Left);
		ListView right = menu.findViewById(R.id.lv_right);
		waitFor(() -> left.getAdapter() != null);
		assertEquals(5, left.getAdapter().getCount());
		assertEquals("凉菜", ((FoodCategory) left.getAdapter().getItem(4)).getName());
		assertEquals(11, right.getAdapter().getCount());
		assertEquals("汤羹", ((FoodCategory) left.getAdapter().getItem(2)).getName());
		// Row 6 opens the 汤羹 section and shows its header; row 7 belongs to the same category, so
		// its header is hidden.
		assertEquals("汤羹", text(row(right, 6), R.id.tv_header));
		assertEquals(View.GONE, row(right, 7).findViewById(R.id.ll_header).getVisibility());
		// Tapping category 2 must scroll the right list to that category's first row, 6, and move
		// the checked flag from entry 0 to entry 2.
		left.performItemClick(null, 2, 2);
		settle();
		assertEquals(6, right.getFirstVisiblePosition());
		assertTrue(((FoodCategory) left.getAdapter().getItem(2)).isChecked());
		assertFalse(((FoodCategory) left.getAdapter().getItem(0)).isChecked());
	}

	@Test
	public void d5NewOrdersAreAcceptedOrRefused() throws Exception {
		Activity news = fromGrid(0).get();
		ListView list = news.findViewById(R.id.xListView1);
		waitFor(() -> rows(list) == 3);
		// Accepting the first new order, 2003, sets its status to 3 and removes it, so refusing
		// the new first row then acts on 2002, giving status 7.
		row(list, 0).findViewById(R.id.btn_caozuo2).performClick();
		waitFor(() -> rows(list) == 2);
		assertEquals("接单成功，等待快递员抢单", ShadowToast.getTextOfLatestToast());
		assertEquals("3", Backend.str(backend.find("takeout_orders", "id", "2003"), "status"));
		row(list, 0).findViewById(R.id.btn_caozuo1).performClick();
		waitFor(() -> rows(list) == 1);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("7", Backend.str(backend.find("takeout_orders", "id", "2002"), "status"));
	}

	@Test
	public void d6AllOrdersInThreeTabs() throws Exception {
		FragmentActivity orders = (FragmentActivity) fromGrid(1).get();
		// The three order tabs load separately, so the wait covers all of them: 2, 2 and 1 rows.
		waitFor(() -> rows(tab(orders, 0)) == 2 && rows(tab(orders, 1)) == 2 && rows(tab(orders, 2)) == 1);
		assertEquals("赵先生", text(row(tab(orders, 0), 0), R.id.tv_user_name));
		orders.findViewById(R.id.ll_daipingjia).performClick();
		// Tapping ll_daipingjia must move the pager to page 2.
		assertEquals(2, ((android.support.v4.view.ViewPager) orders.findViewById(R.id.pvr_user_pager)).getCurrentItem());
		row(tab(orders, 2), 0).performClick();
		Intent detail = next(orders);
		assertEquals("2008", detail.getStringExtra("order_id"));
	}

	@Test
	public void d7DetailShowsTheButtonsOfItsStatusAndCancels() throws Exception {
		FragmentActivity orders = (FragmentActivity) fromGrid(1).get();
		waitFor(() -> rows(tab(orders, 0)) == 2);
		// The first row of tab 0 is order 2004; its detail shows the button bar with btn_caozuo3
		// hidden, and cancelling it hides the bar and stores status 7.
		row(tab(orders, 0), 0).performClick();
		Activity detail = start(next(orders)).get();
		waitFor(() -> text(detail, R.id.tv_name).contains("赵先生"));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_btn).getVisibility());
		assertEquals("等待抢单", text(detail, R.id.btn_caozuo2));
		assertEquals(View.GONE, detail.findViewById(R.id.btn_caozuo3).getVisibility());
		assertEquals("支付方式：账户余额支付", text(detail, R.id.tv_pay_way));
		detail.findViewById(R.id.btn_caozuo1).performClick();
		waitFor(() -> detail.findViewById(R.id.ll_btn).getVisibility() == View.GONE);
		assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
		assertEquals("7", Backend.str(backend.find("takeout_orders", "id", "2004"), "status"));
	}

	@Test
	public void d8CourierIsAppointedFromTheNewOrder() throws Exception {
		Activity news = fromGrid(0).get();
		ListView list = news.findViewById(R.id.xListView1);
		waitFor(() -> rows(list) == 3);
		row(list, 0).performClick();
		// The controller is kept so the detail can be resumed after the courier screen closes.
		ActivityController<? extends Activity> detailCtl = start(next(news));
		Activity detail = detailCtl.get();
		// btn_caozuo3 appears only once the new order's detail has loaded.
		waitFor(() -> detail.findViewById(R.id.btn_caozuo3).getVisibility() == View.VISIBLE);
		detail.findViewById(R.id.btn_caozuo3).performClick();
		Activity senders = start(next(detail)).get();
		ListView lv = senders.findViewById(R.id.lv_sender);
		waitFor(() -> rows(lv) == 4);
		// Courier row 2 is picked; settle() lets the selection register before appointing, and the
		// order then stores sender_id "3".
		row(lv, 2).performClick();
		settle();
		senders.findViewById(R.id.btn_appoint).performClick();
		waitFor(senders::isFinishing);
		assertEquals("指派快递员成功", ShadowToast.getTextOfLatestToast());
		JsonObject order = backend.find("takeout_orders", "id", "2003");
		assertEquals("3", Backend.str(order, "sender_id"));
		// Resuming reloads the detail, which must now show the courier and hide the action
		// buttons.
		detailCtl.pause().resume();
		waitFor(() -> "刘师傅".equals(text(detail, R.id.tv_sender_name)));
		assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_sender_info).getVisibility());
		assertEquals(View.GONE, detail.findViewById(R.id.ll_btn).getVisibility());
	}

	@Test
	public void courierButtonOfARecycledRowCancelsNothing() throws Exception {
		FragmentActivity orders = (FragmentActivity) fromGrid(1).get();
		ListView list = tab(orders, 0);
		waitFor(() -> rows(list) == 2);
		// Binds row 1 into the view made for row 0, as ListView recycling would. The recycled
		// button must act only on the order bound last, and the click must leave 2004 at status 3
		// and 2005 at status 4.
		ListAdapter adapter = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
		View waiting = adapter.getView(0, null, list);
		View delivering = adapter.getView(1, waiting, list);
		assertEquals("联系快递员", text(delivering, R.id.btn_caozuo1));
		delivering.findViewById(R.id.btn_caozuo1).performClick();
		settle();
		assertEquals("3", Backend.str(backend.find("takeout_orders", "id", "2004"), "status"));
		assertEquals("4", Backend.str(backend.find("takeout_orders", "id", "2005"), "status"));
	}

	@Test
	public void d9PayAtShopOrdersByMonth() throws Exception {
		Activity pay = fromGrid(8).get();
		ListView list = pay.findViewById(R.id.lv_myposts);
		YearMonthView month = pay.findViewById(R.id.ym_date);
		// After setDate, tapping child 2 of the month view must list 4 orders totalling 272.36.
		// Tapping child 0 then fills a 10-row first page, and the footer adds the remaining 2
		// rows.
		month.setDate(2026, 11);
		month.getChildAt(2).performClick();
		waitFor(() -> rows(list) == 4);
		assertEquals("272.36", text(pay, R.id.tv_money));
		assertEquals("王五", text(row(list, 0), R.id.tv_shop_name));
		month.getChildAt(0).performClick();
		waitFor(() -> rows(list) == 10);
		list.findViewById(R.id.xlistview_footer_hint).performClick();
		waitFor(() -> rows(list) == 12);
		month.setDate(2026, 10);
		month.getChildAt(0).performClick();
		// After the date is set again, the empty month must hide the list and show the no-orders
		// message.
		waitFor(() -> "本月尚无订单".equals(text(pay, R.id.list_no_data_tv)) && rows(list) == 0);
		assertEquals(View.VISIBLE, pay.findViewById(R.id.list_no_data_lay).getVisibility());
	}

	@Test
	public void d10WaitersAreListedWithTheirRating() throws Exception {
		Activity waiters = fromGrid(9).get();
		ListView list = waiters.findViewById(R.id.lv_shop_waiter);
		waitFor(() -> rows(list) == 3);
		View first = row(list, 0);
		assertEquals("小李", text(first, R.id.tv_waiter_name));
		assertEquals(4.5f, ((RatingBar) first.findViewById(R.id.rb_comment_waiter)).getRating(), 0.01f);
		// A waiter without ratings, row 2, must show 0 stars.
		assertEquals(0f, ((RatingBar) row(list, 2).findViewById(R.id.rb_comment_waiter)).getRating(), 0.01f);
	}

	@Test
	public void d11WaiterIsAddedWithACameraPhotoAndAName() throws Exception {
		ActivityController<? extends Activity> listCtl = fromGrid(9);
		Activity waiters = listCtl.get();
		waiters.findViewById(R.id.ib_title_right).performClick();
		Activity add = start(next(waiters)).get();
		type(add, R.id.et_waiter_name, "小张");
		add.findViewById(R.id.btn_ensure_add).performClick();
		// The first save, without a photo, must be refused.
		assertEquals("请上传头像", ShadowToast.getTextOfLatestToast());
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		add.findViewById(R.id.iv_waiter_header).performClick();
		popup().findViewById(R.id.paizhao).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		// The camera result carries no data Intent, yet the activity must still go on to request a
		// crop.
		shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, null);
		ShadowActivity.IntentForResult crop = shadowOf(add).getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		shadowOf(add).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
		add.findViewById(R.id.btn_ensure_add).performClick();
		waitFor(add::isFinishing);
		assertEquals("营业员添加成功", ShadowToast.getTextOfLatestToast());
		assertEquals("201", Backend.str(backend.find("waiters", "name", "小张"), "shop_id"));
		// Resuming the list reloads it, so the new waiter makes four rows.
		listCtl.pause().resume();
		ListView list = waiters.findViewById(R.id.lv_shop_waiter);
		waitFor(() -> rows(list) == 4);
	}

	@Test
	public void d12WaiterDetailPagesItsComments() throws Exception {
		Activity waiters = fromGrid(9).get();
		ListView list = waiters.findViewById(R.id.lv_shop_waiter);
		waitFor(() -> rows(list) == 3);
		row(list, 0).performClick();
		Activity detail = start(next(waiters)).get();
		assertEquals("小李", text(detail, R.id.tv_waiter_name));
		assertEquals(4.5f, ((RatingBar) detail.findViewById(R.id.rb_comment_waiter)).getRating(), 0.01f);
		ListView comments = detail.findViewById(R.id.lv_myposts);
		waitFor(() -> rows(comments) == 10);
		comments.findViewById(R.id.xlistview_footer_hint).performClick();
		// 10 rows on the first page, then 3 more; with fewer than a full page returned, the footer
		// must hide.
		waitFor(() -> rows(comments) == 13);
		assertEquals(View.GONE, comments.findViewById(R.id.xlistview_footer_hint).getVisibility());
	}

	@Test
	public void emptyServerRepliesEndInTheFailureMessage() throws Exception {
		ActivityController<? extends Activity> listCtl = fromGrid(9);
		Activity waiters = listCtl.get();
		ListView list = waiters.findViewById(R.id.lv_shop_waiter);
		waitFor(() -> rows(list) == 3);
		// Port 0 lets the system pick a free port, and a -1 length sends a 200 reply with no body.
		HttpServer blank = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		blank.createContext("/", ex -> {
			ex.sendResponseHeaders(200, -1);
			ex.close();
		});
		blank.start();
		// The app's requests go through the HTTP proxy port, so swapping it sends every request to
		// the blank server.
		System.setProperty("http.proxyPort", String.valueOf(blank.getAddress().getPort()));
		try {
			// With empty replies the reload must leave no rows and the no-waiters message, and a
			// save must give the failure toast and leave the add screen open.
			listCtl.pause().resume();
			waitFor(() -> rows(list) == 0);
			assertEquals("尚无营业员", text(waiters, R.id.list_no_data_tv));
			waiters.findViewById(R.id.ib_title_right).performClick();
			Activity add = start(next(waiters)).get();
			add.findViewById(R.id.iv_waiter_header).performClick();
			popup().findViewById(R.id.xiangce).performClick();
			shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
					new Intent().setData(Uri.parse("content://media/external/images/media/7")));
			shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
					new Intent().putExtra("data", photo()));
			type(add, R.id.et_waiter_name, "小张");
			add.findViewById(R.id.btn_ensure_add).performClick();
			waitFor(() -> "暂无数据，请检查网络或稍候再试".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(add.isFinishing());
		} finally {
			// Restoring the backend's port and stopping the server in finally keeps later tests
			// off the blank server even when an assertion fails.
			System.setProperty("http.proxyPort", String.valueOf(backend.port()));
			blank.stop(0);
		}
	}

	@Test
	public void noSpinnerIsLeftUpWithoutAStoredUser() throws Exception {
		// No loginAs here; after settle, every dialog the two screens showed must have been
		// dismissed.
		Robolectric.buildActivity(ToShopPayOrderListActivity.class).setup();
		Robolectric.buildActivity(ShopWaiterListActivity.class).setup();
		settle();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			assertFalse(dialog.isShowing());
		}
	}

	@Test
	public void noSpinnerIsLeftUpForAShopWithoutScenePhotos() throws Exception {
		// Edits shop 201's record in place before the screen loads, so its request sees a shop
		// without scene photos.
		backend.find("food_shops", "id", "201").remove("scenery_image");
		loginAs("13800000002");
		Robolectric.buildActivity(TakeoutSellerSavaLivePhotoActivity.class).setup();
		waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	// ---- helpers -----------------------------------------------------------------------------

	/** Logs in the takeout merchant and taps the home grid's item at the position; returns the screen it opened. */
	private ActivityController<? extends Activity> fromGrid(int position) throws Exception {
		loginAs("13800000002");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// settle() lets the home screen finish loading before the grid cell is tapped.
		settle();
		GridView grid = home.findViewById(R.id.gv_shouye);
		grid.performItemClick(null, position, position);
		return start(next(home));
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<? extends Activity> start(Intent intent) throws Exception {
		ActivityController<? extends Activity> c = Robolectric.buildActivity(
				(Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
		settle();
		return c;
	}

	/** The screen the activity started last (older starts are dropped). */
	private static Intent next(Activity from) {
		// Robolectric hands out the most recent start first, so the loop drops the older ones; the
		// result is null when nothing was started.
		Intent last = shadowOf(from).getNextStartedActivity();
		while (shadowOf(from).getNextStartedActivity() != null) {
		}
		return last;
	}

	private static ListView tab(FragmentActivity a, int i) {
		// The tag follows FragmentPagerAdapter's naming, and the lookup gives null for a page not
		// yet created.
		Fragment f = a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pvr_user_pager + ":" + i);
		return (ListView) f.getView().findViewById(R.id.lv_myposts);
	}

	private static int rows(ListView list) {
		ListAdapter a = list.getAdapter();
		// Counts data rows only, and reports 0 when there is no adapter or the list is hidden. For
		// example, 12 adapter items with 1 header and 1 footer count as 10.
		return a == null || list.getVisibility() != View.VISIBLE ? 0 : a.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	/** The row view of the list's data item, bound by the list's adapter as the list would. */
	private static View row(ListView list, int i) {
		// Each call inflates a fresh view with no convertView, so two calls never share a view.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private static String text(Activity a, int id) {
		// Searches the whole window through the decor view; the id must name a TextView or
		// subclass such as Button.
		return text(a.getWindow().getDecorView(), id);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/**
	 * Replaces the whole text in one setText call, with no key events.
	 */
	private static void type(Activity a, int id, String s) {
		((EditText) a.findViewById(id)).setText(s);
	}

	private static View popup() {
		// Gives the content of the newest popup window, such as the photo-source menu; this fails
		// with a NullPointerException if none was shown.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	private static Bitmap photo() {
		// Bitmap returned as the crop's "data" extra; its 29-pixel width matches the crop aspect
		// checked in d3.
		return Bitmap.createBitmap(29, 18, Bitmap.Config.ARGB_8888);
	}
}
