/*
 * Exercises the goods merchant's screens under Robolectric: shop profile and settings, goods list
 * and detail, comments, the image viewer, orders by status, the tracking timeline, refunds, global
 * shipping, failed requests, and reloads after load-more. fromHome logs in and opens a home grid
 * item; next and open start the activity that the previous one asked for, then settle. Pager pages
 * are found by their fragment tags, and list rows are built from the adapter. The checks compare
 * screen text with the backend records after each action.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.activity.ImagePagerActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.AppointSenderListActivity;
import com.melladex.hsygseller.activity.goods.dianpu.GoodsSellerStoreManaActivity;
import com.melladex.hsygseller.activity.goods.dianpu.GoodsSellerStoreXiugaiActivity;
import com.melladex.hsygseller.activity.goods.order.GolbalStartExpressActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsDetailsActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderDetailsActivity;
import com.melladex.hsygseller.activity.goods.sp.GoodsCommentActivity;
import com.melladex.hsygseller.activity.goods.tuikuan.GoodsRefundOrderListActivity;
import com.melladex.hsygseller.db.UserDBUtils;
import com.melladex.hsygseller.widget.XListView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.HashSet;

public class GoodsShopTest extends AppTestBase {
	@After
	public void clearKey() {
		// The tracking key property is set by only one test, so clearing it after every test keeps
		// it from leaking into others.
		System.clearProperty("kuaidi100.key");
	}

	/** Logs in the goods merchant and opens the home grid item at the position. */
	private ActivityController<Activity> fromHome(int position) throws Exception {
		// The tests use grid position 0 for the order tabs, 1 for the refund list, 2 for the goods
		// list and 3 for the shop profile.
		loginAs("13800000001");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		((GridView) home.findViewById(R.id.gv_shouye)).performItemClick(null, position, 0);
		return next(home);
	}

	/** Starts the activity that the given one asked for and lets its replies arrive. */
	private static ActivityController<Activity> next(Activity from) throws Exception {
		// getNextStartedActivity consumes the recorded intent, so each started activity can be
		// opened only once this way.
		return open(shadowOf(from).getNextStartedActivity());
	}

	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> open(Intent i) throws Exception {
		// The activity class is resolved by reflection from the intent's component name.
		ActivityController<Activity> c = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
		settle();
		return c;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	private static Fragment tab(FragmentActivity a, int i) {
		// Pager fragments are tagged "android:switcher:<pager id>:<index>", so this finds the page
		// at index i of that pager.
		return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pvr_user_pager + ":" + i);
	}

	private static ListView list(View root, int id) {
		return (ListView) root.findViewById(id);
	}

	private static int rows(ListView lv) {
		// Removes the header and footer counts that XListView adds, leaving only data rows.
		return lv.getAdapter().getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	private static View row(ListView lv, int i) {
		// Builds a new row view from the adapter instead of reading the on-screen children, so
		// rows that have not been laid out can still be checked. The index is shifted past the
		// header.
		return lv.getAdapter().getView(i + lv.getHeaderViewsCount(), null, lv);
	}

	private static boolean busy() {
		// Scans every dialog that was shown, not only the latest one, for a progress dialog that
		// is still visible.
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d instanceof ProgressDialog && d.isShowing()) {
				return true;
			}
		}
		return false;
	}

	private static void confirm() throws Exception {
		AlertDialog dlg = ShadowAlertDialog.getLatestAlertDialog();
		// btn_left of the latest alert dialog is the button these tests use to go ahead with an
		// action.
		dlg.getWindow().findViewById(R.id.btn_left).performClick();
		settle();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Position 3 must open the shop profile, and its texts come from shop 101's offer, delivery
	 * and pickup fields.
	 */
	@Test
	public void c1ShopProfileShowsTheShop() throws Exception {
		Activity a = fromHome(3).get();
		assertTrue(a instanceof GoodsSellerStoreManaActivity);
		assertEquals("便民超市", text(a, R.id.tv_account_name));
		assertEquals("满50元减5(在线支付专享)", text(a, R.id.tv_limit_cut));
		assertEquals("满30元免配送费(本地购专享)", text(a, R.id.tv_local_fee_ship_limit));
		assertEquals("金水路1号前台", text(a, R.id.tv_fetch_location));
		assertFalse(a.isFinishing());
	}

	/**
	 * Sets an offer of 10 off 100, then switches off the free-delivery block. The server stores
	 * the cut as 10.0, and the local limit becomes 0.0. When the profile resumes, it redraws from
	 * this data and hides the free-delivery row.
	 */
	@Test
	public void c2ShopSettingsSaveReloadsTheUserAndCloses() throws Exception {
		ActivityController<Activity> profile = fromHome(3);
		profile.get().findViewById(R.id.ib_title_right).performClick();
		Activity a = next(profile.get()).get();
		assertTrue(a instanceof GoodsSellerStoreXiugaiActivity);
		((EditText) a.findViewById(R.id.et_jian_man)).setText("100");
		((EditText) a.findViewById(R.id.et_jian_jian)).setText("10");
		a.findViewById(R.id.iv_is_mian).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.ll_is_mian).getVisibility());
		a.findViewById(R.id.btn_confirm_xiugai).performClick();
		waitFor(a::isFinishing);
		assertTrue(a.isFinishing());
		assertEquals("10.0", backend.find("good_shops", "id", "101").get("cut").getAsString());
		assertEquals("0.0", UserDBUtils.getGoodShopData().getLocal_fee_ship_limit());
		profile.pause().resume();
		settle();
		assertEquals("满100.0元减10.0(在线支付专享)", text(profile.get(), R.id.tv_limit_cut));
		assertEquals(View.GONE, profile.get().findViewById(R.id.ll_local_fee_ship_limit).getVisibility());
	}

	@Test
	public void c2SettingsChecksAndRefusals() throws Exception {
		loginAs("13800000001");
		Activity a = open(new Intent(RuntimeEnvironment.getApplication(), GoodsSellerStoreXiugaiActivity.class)).get();
		// A first tap hides the offer fields and a second tap shows them again, so the checks
		// below apply to them.
		a.findViewById(R.id.iv_is_jian).performClick();
		assertEquals(View.GONE, a.findViewById(R.id.ll_is_jian).getVisibility());
		a.findViewById(R.id.iv_is_jian).performClick();
		((EditText) a.findViewById(R.id.et_quanwang_money)).setText("");
		a.findViewById(R.id.btn_confirm_xiugai).performClick();
		assertEquals("请输入全网配送费", toast());
		((EditText) a.findViewById(R.id.et_quanwang_money)).setText("8");
		((EditText) a.findViewById(R.id.et_jian_jian)).setText("");
		a.findViewById(R.id.btn_confirm_xiugai).performClick();
		assertEquals("请输入满减的金额", toast());
		((EditText) a.findViewById(R.id.et_jian_jian)).setText("60");
		// A cut of 60 is not below the stored threshold of 50, so the save is refused and the cut
		// on the server stays at 5.
		a.findViewById(R.id.btn_confirm_xiugai).performClick();
		waitFor(() -> "减免金额须小于满减金额".equals(toast()));
		assertEquals("减免金额须小于满减金额", toast());
		assertFalse(a.isFinishing() || busy());
		assertEquals("5", backend.find("good_shops", "id", "101").get("cut").getAsString());
	}

	/**
	 * Each of the two tabs shows 3 rows at first. Calling onLoadMore on the fragment adds one more
	 * to the local tab. The right cell of the first row must open goods 2 with local_or_global 0.
	 */
	@Test
	public void c3GoodsListPagesAndOpensTheDetail() throws Exception {
		FragmentActivity a = (FragmentActivity) fromHome(2).get();
		ListView local = list(tab(a, 0).getView(), R.id.lv_myposts);
		assertEquals(3, rows(local));
		assertEquals(3, rows(list(tab(a, 1).getView(), R.id.lv_myposts)));
		((XListView.IXListViewListener) tab(a, 0)).onLoadMore();
		settle();
		assertEquals(4, rows(local));
		View r = row(local, 0);
		assertEquals("五常有机大米 5kg", text(r, R.id.tv_name_left));
		assertEquals("￥45.8", text(r, R.id.tv_xianjia_left));
		assertEquals("128人付款", text(r, R.id.tv_count_left));
		r.findViewById(R.id.ll_right).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(2, i.getIntExtra("goodsorderid", 0));
		assertEquals(0, i.getIntExtra("local_or_global", -1));
	}

	/** The detail of goods 1 (the first local cell), opened from the goods list. */
	private ActivityController<Activity> goodsDetail() throws Exception {
		FragmentActivity a = (FragmentActivity) fromHome(2).get();
		row(list(tab(a, 0).getView(), R.id.lv_myposts), 0).findViewById(R.id.ll_left).performClick();
		return next(a);
	}

	/**
	 * Taking the goods off the shelf flips the button label and stores on_shelf as 0. Deleting
	 * removes the record and closes the detail. After each confirm, no progress dialog may remain.
	 */
	@Test
	public void c4GoodsDetailGoesOffTheShelfAndIsDeleted() throws Exception {
		Activity a = goodsDetail().get();
		assertEquals("五常有机大米 5kg", text(a, R.id.tv_goods_name));
		assertEquals("￥45.8", text(a, R.id.tv_price));
		assertEquals("￥52.0", text(a, R.id.tv_old_price));
		assertEquals("新用户专享：立减5.0元", text(a, R.id.tv_manjian_type) + text(a, R.id.tv_manjian));
		assertEquals("(6)", text(a, R.id.tv_comment_count));
		assertEquals(3, ((ViewGroup) a.findViewById(R.id.lay_comments)).getChildCount());
		a.findViewById(R.id.btn_sold_out).performClick();
		confirm();
		assertEquals("上架", text(a, R.id.btn_sold_out));
		assertEquals("0", backend.find("goods", "id", "1").get("on_shelf").getAsString());
		assertFalse(busy());
		a.findViewById(R.id.btn_delete).performClick();
		confirm();
		assertEquals("删除商品成功!", toast());
		assertTrue(a.isFinishing());
		assertNull(backend.find("goods", "id", "1"));
		assertFalse(busy());
	}

	/**
	 * Saving the edit form writes the new title and price 42.5. The detail shows them after a
	 * pause and resume.
	 */
	@Test
	public void c5EditGoodsSavesAndTheDetailShowsIt() throws Exception {
		ActivityController<Activity> d = goodsDetail();
		d.get().findViewById(R.id.btn_edit).performClick();
		Activity e = next(d.get()).get();
		assertEquals("五常有机大米 5kg", text(e, R.id.et_goods_title));
		assertEquals("45.8", text(e, R.id.et_goods_price));
		assertEquals("是", text(e, R.id.tv_goods_global));
		assertEquals("粮油调味", text(e, R.id.tv_goods_category));
		((EditText) e.findViewById(R.id.et_goods_title)).setText("稻花香大米 5kg");
		((EditText) e.findViewById(R.id.et_goods_price)).setText("42.5");
		e.findViewById(R.id.btn_ensure).performClick();
		waitFor(e::isFinishing);
		assertEquals("修改商品信息成功！", toast());
		assertEquals(42.5, backend.find("goods", "id", "1").get("price").getAsDouble(), 0);
		d.pause().resume();
		settle();
		assertEquals("稻花香大米 5kg", text(d.get(), R.id.tv_goods_name));
		assertEquals("￥42.5", text(d.get(), R.id.tv_price));
	}

	/**
	 * The all tab shows 5 rows although the goods has 6 comments, because its first page holds 5.
	 * The other tabs hold 4, 1 and 1. Clicking the bad-comment header moves the pager to page 3.
	 */
	@Test
	public void c6CommentsByGrade() throws Exception {
		Activity d = goodsDetail().get();
		d.findViewById(R.id.lay_comments_jinru).performClick();
		FragmentActivity a = (FragmentActivity) next(d).get();
		int[] tabs = { R.id.ll_all_comment, R.id.ll_good_comment, R.id.ll_general_comment, R.id.ll_bad_comment };
		String[] labels = { "全部评价", "好评", "中评", "差评" };
		int[] counts = { 5, 4, 1, 1 };
		for (int i = 0; i < 4; i++) {
			assertEquals(labels[i], text(a.findViewById(tabs[i]), R.id.tv_name));
			assertEquals(counts[i], rows(list(tab(a, i).getView(), R.id.lv_myposts)));
		}
		View first = row(list(tab(a, 3).getView(), R.id.lv_myposts), 0);
		assertEquals("匿名用户", text(first, R.id.tv_name));
		assertEquals("收到时袋子破了，撒了不少。", text(first, R.id.tv_comment));
		a.findViewById(R.id.ll_bad_comment).performClick();
		assertEquals(3, ((ViewPager) a.findViewById(R.id.pvr_user_pager)).getCurrentItem());
	}

	/**
	 * The second thumbnail opens the viewer at index 1, so the indicator reads "2/3". Once the
	 * pages are loaded, a tap of 50 ms at the image centre closes the viewer.
	 */
	@Test
	public void c7ImageViewerFromTheEditThumbnails() throws Exception {
		Activity d = goodsDetail().get();
		d.findViewById(R.id.btn_edit).performClick();
		Activity e = next(d).get();
		ViewGroup thumbs = (ViewGroup) e.findViewById(R.id.lay_goods_images);
		assertEquals(3, thumbs.getChildCount());
		thumbs.getChildAt(1).performClick();
		Activity v = next(e).get();
		assertTrue(v instanceof ImagePagerActivity);
		ViewPager pager = (ViewPager) v.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(1, pager.getCurrentItem());
		assertEquals("2/3", text(v, R.id.indicator));
		waitFor(() -> shown(pager));
		assertTrue(shown(pager));
		View image = pager.getChildAt(0).findViewById(R.id.image);
		float x = image.getWidth() / 2f, y = image.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		settle();
		assertTrue(v.isFinishing());
	}

	private static boolean shown(ViewGroup pager) {
		for (int i = 0; i < pager.getChildCount(); i++) {
			View p = pager.getChildAt(i);
			// A page counts as shown only when its image has a drawable and its loading view is
			// hidden.
			if (((ImageView) p.findViewById(R.id.image)).getDrawable() == null || p.findViewById(R.id.loading).getVisibility() == View.VISIBLE) {
				return false;
			}
		}
		// An empty pager counts as not shown, so waitFor keeps waiting for pages to be added.
		return pager.getChildCount() > 0;
	}

	/** The order list of the outer tab (0 local, 1 global) and the inner status tab (0 all, 1 to ship, 2 to receive, 3 to review). */
	private static Fragment orders(FragmentActivity a, int outer, int inner) {
		// The order pages sit in a second pager inside each outer tab, so they are looked up
		// through that tab's child fragment manager.
		return tab(a, outer).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + inner);
	}

	private static ListView orderRows(FragmentActivity a, int outer, int inner) {
		return list(orders(a, outer, inner).getView(), R.id.lv_myposts);
	}

	/**
	 * After order 1105 is removed, the all tab shows 8 rows and then 9 after load-more. The count
	 * grid holds the to-ship, to-receive and to-review tabs, local first and then global; the
	 * empty global review tab shows the empty view. Starting delivery on the first to-ship order
	 * sets its status to 3. Clicking a row passes the order id "1001".
	 */
	@Test
	public void c8OrderListsByStatusWithPagingAndEmptyView() throws Exception {
		backend.list("good_orders").remove(backend.find("good_orders", "id", "1105"));
		FragmentActivity a = (FragmentActivity) fromHome(0).get();
		ListView all = orderRows(a, 0, 0);
		assertEquals(8, rows(all));
		((XListView.IXListViewListener) orders(a, 0, 0)).onLoadMore();
		settle();
		assertEquals(9, rows(all));
		int[][] counts = { { 3, 2, 1 }, { 1, 1, 0 } };
		for (int t = 0; t < 2; t++) {
			for (int s = 1; s < 4; s++) {
				assertEquals(counts[t][s - 1], rows(orderRows(a, t, s)));
			}
		}
		View empty = orders(a, 1, 3).getView().findViewById(R.id.list_no_data_lay);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("尚无该类型的订单", text(empty, R.id.list_no_data_tv));
		View r = row(orderRows(a, 0, 1), 0);
		assertEquals("未发货", text(r, R.id.tv_state));
		assertEquals("共3件商品，合计：￥105.60（含运费）", text(r, R.id.tv_good_total_price));
		assertEquals(View.VISIBLE, r.findViewById(R.id.btn_appoint_sender).getVisibility());
		r.findViewById(R.id.btn_seller_start_order).performClick();
		settle();
		assertEquals("已发布派送抢单，等待快递员抢单", toast());
		assertEquals("3", backend.find("good_orders", "id", "1001").get("status").getAsString());
		assertEquals("待抢单", text(row(orderRows(a, 0, 1), 0), R.id.tv_state));
		View sent = row(orderRows(a, 0, 2), 1);
		assertEquals("取货快递员：王师傅送货快递员：刘师傅", text(sent, R.id.tv_sender_name) + text(sent, R.id.tv_send_name));
		r.performClick();
		assertEquals("1001", shadowOf(a).getNextStartedActivity().getStringExtra("id"));
	}

	/** The detail of a local order, opened from its row in the order list of the inner tab. */
	private ActivityController<Activity> orderDetail(int inner, int index) throws Exception {
		FragmentActivity a = (FragmentActivity) fromHome(0).get();
		row(orderRows(a, 0, inner), index).performClick();
		return next(a);
	}

	/**
	 * Appointing a sender from the detail of order 1001 sets its status to 4. On resume, the
	 * newest timeline entry comes first. A second detail, opened from a fresh list, shows a
	 * different order at row 0 because order 1001 has left that tab. substring(5) drops the label
	 * in front of the order code.
	 */
	@Test
	public void c9OrderDetailStartsDeliveryAndAppointsASender() throws Exception {
		ActivityController<Activity> c = orderDetail(1, 0);
		Activity a = c.get();
		assertEquals("收件人：李明", text(a, R.id.tv_name));
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.lay_goods)).getChildCount());
		assertEquals("￥5.0(满30.0免配送费)", text(a, R.id.tv_carriage));
		assertEquals("新用户专享：立减5.0元", text(a, R.id.tv_youhui_type) + text(a, R.id.tv_youhui_money));
		assertEquals("￥105.60", text(a, R.id.tv_money));
		assertEquals("未发货", text(a, R.id.tv_state));
		assertEquals(2, ((ViewGroup) a.findViewById(R.id.lay_time)).getChildCount());
		a.findViewById(R.id.btn_appoint_sender).performClick();
		Activity senders = next(a).get();
		assertTrue(senders instanceof AppointSenderListActivity);
		senders.findViewById(R.id.btn_appoint).performClick();
		waitFor(senders::isFinishing);
		assertEquals("4", backend.find("good_orders", "id", "1001").get("status").getAsString());
		c.pause().resume();
		settle();
		assertEquals("待收货", text(a, R.id.tv_state));
		assertEquals("快递员：张师傅", text(a, R.id.tv_sender_name));
		assertEquals("商家已指派快递员张师傅（13700000001）配送", text(((ViewGroup) a.findViewById(R.id.lay_time)).getChildAt(0), R.id.tv_data));

		Activity b = orderDetail(1, 0).get();
		assertEquals("GO20261002", text(b, R.id.tv_order_code).substring(5));
		b.findViewById(R.id.btn_seller_start_order).performClick();
		settle();
		assertEquals("已发布派送抢单，等待快递员抢单", toast());
		assertEquals("待抢单", text(b, R.id.tv_state));
		assertEquals("等待抢单", text(b, R.id.btn_seller_start_order));
		assertFalse(busy());
	}

	/**
	 * Without a key, order 1102 shows 4 timeline entries. With the key set, 4 tracking entries are
	 * merged in, newest first, and the order's creation stays last at index 7.
	 */
	@Test
	public void c9TrackingTimelineAsksTheTrackingServiceWithTheKey() throws Exception {
		loginAs("13800000001");
		Activity a = open(new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsActivity.class).putExtra("id", "1102")).get();
		ViewGroup time = (ViewGroup) a.findViewById(R.id.lay_time);
		assertEquals(4, time.getChildCount());
		assertEquals("商家已发货（顺丰速运 SF1234567890）", text(time.getChildAt(0), R.id.tv_data));
		System.setProperty("kuaidi100.key", "test-key");
		a = open(new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsActivity.class).putExtra("id", "1102")).get();
		time = (ViewGroup) a.findViewById(R.id.lay_time);
		assertEquals(8, time.getChildCount());
		assertEquals("【上海浦东集散中心】快件已到达，正在派送途中", text(time.getChildAt(0), R.id.tv_data));
		assertEquals("2026-02-28 21:10:00", text(time.getChildAt(0), R.id.tv_time));
		assertEquals("用户订单生成", text(time.getChildAt(7), R.id.tv_data));
	}

	/**
	 * Row 5 of the global all tab is a completed order. Its comment button opens a list with a
	 * single comment whose rating bar shows progress 2.
	 */
	@Test
	public void c10OrderCommentsFromTheList() throws Exception {
		FragmentActivity a = (FragmentActivity) fromHome(0).get();
		View r = row(orderRows(a, 1, 0), 5);
		assertEquals("已完成", text(r, R.id.tv_state));
		r.findViewById(R.id.btn_goto_comment).performClick();
		Activity c = next(a).get();
		ListView lv = list(c.getWindow().getDecorView(), R.id.xlistview);
		assertEquals(1, rows(lv));
		View first = row(lv, 0);
		assertEquals("马超", text(first, R.id.tv_user_name));
		assertEquals("进口全脂牛奶 1L×12", text(first, R.id.tv_goods_name));
		assertEquals(2, ((RatingBar) first.findViewById(R.id.ratingBar)).getProgress());
	}

	/**
	 * Agreeing to the first refund sets its status to 2. Refusing the second, a return, changes
	 * its state text. Both rows are rebuilt from the updated data.
	 */
	@Test
	public void c11RefundListAgreesAndRefuses() throws Exception {
		Activity a = fromHome(1).get();
		ListView lv = list(a.getWindow().getDecorView(), R.id.lv_myposts);
		assertEquals(4, rows(lv));
		View r = row(lv, 0);
		assertEquals("待商家确认", text(r, R.id.tv_state));
		assertEquals("验证码:517204", text(r, R.id.tv_wuliu_code));
		r.findViewById(R.id.btn_agress).performClick();
		settle();
		assertEquals("已同意退款，等待平台确认", toast());
		assertEquals("2", backend.find("good_refunds", "id", "1").get("status").getAsString());
		assertEquals("待平台确认", text(row(lv, 0), R.id.tv_state));
		View ret = row(lv, 1);
		assertEquals("拒绝退货", text(ret, R.id.btn_refuse));
		ret.findViewById(R.id.btn_refuse).performClick();
		settle();
		assertEquals("已拒绝退货申请", toast());
		assertEquals("商家已拒绝", text(row(lv, 1), R.id.tv_state));
		assertFalse(busy());
	}

	/**
	 * The refund detail of the first list row, with one goods line and one timeline entry.
	 */
	@Test
	public void c12RefundDetailFromTheList() throws Exception {
		Activity a = fromHome(1).get();
		row(list(a.getWindow().getDecorView(), R.id.lv_myposts), 0).performClick();
		Activity d = next(a).get();
		assertEquals("待商家确认", text(d, R.id.tv_state));
		assertEquals("退款编号：TK20260303001", text(d, R.id.tv_refund_code));
		assertEquals("原订单编号：GO20261002", text(d, R.id.tv_old_order_code));
		assertEquals("收货地址：郑州市金水区农业路20号", text(d, R.id.tv_arddess));
		assertEquals("￥39.90", text(d, R.id.tv_money));
		assertEquals(1, ((ViewGroup) d.findViewById(R.id.lay_goods)).getChildCount());
		assertEquals(1, ((ViewGroup) d.findViewById(R.id.lay_time)).getChildCount());
	}

	/**
	 * The ship form first asks for the courier name and then for the tracking number. A successful
	 * send stores status 4 and the tracking number on order 1101.
	 */
	@Test
	public void c13GlobalShippingChecksAndShips() throws Exception {
		loginAs("13800000001");
		Activity a = open(new Intent(RuntimeEnvironment.getApplication(), GolbalStartExpressActivity.class).putExtra("orderId", "1101")).get();
		a.findViewById(R.id.btn_ensure).performClick();
		assertEquals("请输入快递公司名", toast());
		((EditText) a.findViewById(R.id.et_wuliu_name)).setText("顺丰速运");
		a.findViewById(R.id.btn_ensure).performClick();
		assertEquals("请输入快递单号", toast());
		((EditText) a.findViewById(R.id.et_wuliu_code)).setText("SF5566778899");
		a.findViewById(R.id.btn_ensure).performClick();
		waitFor(a::isFinishing);
		assertEquals("发货成功", toast());
		assertEquals("4", backend.find("good_orders", "id", "1101").get("status").getAsString());
		assertEquals("SF5566778899", backend.find("good_orders", "id", "1101").get("wuliuid").getAsString());
	}

	@Test
	public void failedRequestsCloseTheDialogs() throws Exception {
		loginAs("13800000001");
		// Goods id 99 has no record, so the detail shows the not-found toast, and its progress
		// dialog must be gone.
		Activity goods = open(new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsorderid", 99)).get();
		assertEquals("商品不存在或已删除", toast());
		assertFalse(busy());
		goods.finish();
		// Binding port 0 picks a free port. Closing the socket right away leaves nothing listening
		// there, so every proxied request fails to connect.
		ServerSocket dead = new ServerSocket(0);
		System.setProperty("http.proxyPort", String.valueOf(dead.getLocalPort()));
		dead.close();
		Activity detail = open(new Intent(RuntimeEnvironment.getApplication(), GoodsOrderDetailsActivity.class).putExtra("id", "1001")).get();
		waitFor(() -> "暂无数据，请检查网络或稍候再试".equals(toast()));
		assertFalse(busy());
		detail.finish();
		// Clears the earlier network toast so that the next waitFor can only match a toast from
		// the ship request.
		ShadowToast.reset();
		Activity ship = open(new Intent(RuntimeEnvironment.getApplication(), GolbalStartExpressActivity.class).putExtra("orderId", "1101")).get();
		((EditText) ship.findViewById(R.id.et_wuliu_name)).setText("顺丰速运");
		((EditText) ship.findViewById(R.id.et_wuliu_code)).setText("SF5566778899");
		ship.findViewById(R.id.btn_ensure).performClick();
		waitFor(() -> "暂无数据，请检查网络或稍候再试".equals(toast()));
		assertFalse(busy() || ship.isFinishing());
	}

	/**
	 * The comments tab reaches 6 rows after load-more, and after a pause and resume it drops back
	 * to its first page of 5. The refund list reaches 6 rows. After an agree, it reloads to its
	 * first page of 4, and those 4 rows must all be different, with no page appended twice.
	 */
	@Test
	public void listsReloadFromThe1stPageAfterLoadMore() throws Exception {
		loginAs("13800000001");
		ActivityController<Activity> c = open(new Intent(RuntimeEnvironment.getApplication(), GoodsCommentActivity.class).putExtra("goodsid", "1"));
		Fragment all = tab((FragmentActivity) c.get(), 0);
		((XListView.IXListViewListener) all).onLoadMore();
		settle();
		assertEquals(6, rows(list(all.getView(), R.id.lv_myposts)));
		c.pause().resume();
		settle();
		assertEquals(5, rows(list(all.getView(), R.id.lv_myposts)));

		Activity refunds = open(new Intent(RuntimeEnvironment.getApplication(), GoodsRefundOrderListActivity.class)).get();
		ListView lv = list(refunds.getWindow().getDecorView(), R.id.lv_myposts);
		((XListView.IXListViewListener) refunds).onLoadMore();
		settle();
		assertEquals(6, rows(lv));
		row(lv, 0).findViewById(R.id.btn_agress).performClick();
		settle();
		assertEquals(4, rows(lv));
		HashSet<String> codes = new HashSet<String>();
		for (int i = 0; i < rows(lv); i++) {
			codes.add(text(row(lv, i), R.id.tv_good_total_price) + text(row(lv, i), R.id.tv_wuliu_code));
		}
		assertEquals(4, codes.size());
	}
}
