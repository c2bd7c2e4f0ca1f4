/*
 * Runs the seller app's group-buy screens under Robolectric against the backend held by
 * AppTestBase. Most tests log in, click a cell of the home grid and start whatever activity the
 * click asked for. They then work that screen's views, dialogs and pager tabs. Assertions check
 * both what the screen shows and the records the backend stores, read through goods and order.
 * List helpers skip header and footer views, so row indices count data rows only. Tests call
 * waitFor on the state they expect before asserting it.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import static backend.Backend.str;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melladex.hsygseller.activity.HomeActivity;
import com.melladex.hsygseller.activity.group.dianpu.GroupSellerXiugaiActivity;
import com.melladex.hsygseller.activity.group.goods.GroupGoodsDetailInfoActivity;
import com.melladex.hsygseller.activity.group.order.GroupbuyOrderDetailsActivityNew;
import com.melladex.hsygseller.activity.group.yanzheng.GroupVerityResultActivity;
import com.melladex.hsygseller.widget.MyTitleViewTop;
import com.melladex.hsygseller.widget.TopView;
import com.melladex.hsygseller.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group-buy merchant 13800000003 (shop 301): codes, orders, goods, comments and shop, from the home grid. */
public class GroupBuyTest extends AppTestBase {
	/**
	 * Indexed by digit value, so KEYS[c - '0'] maps the character '3' to btn_three because '3' -
	 * '0' = 3; the entries must stay in order from zero to nine.
	 */
	private static final int[] KEYS = { R.id.btn_zero, R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four,
			R.id.btn_five, R.id.btn_six, R.id.btn_seven, R.id.btn_eight, R.id.btn_nine };

	/**
	 * Logs in, builds and sets up HomeActivity, clicks grid cell position and returns the intent
	 * that click produced without starting it. The tests use cells 0 to 3 for code entry, orders,
	 * goods and shop info.
	 */
	private Intent fromHome(int position) throws Exception {
		loginAs("13800000003");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		settle();
		// The empty body drains every queued start request, so the read after the grid click
		// cannot return the screen started by the login.
		while (shadowOf(home).getNextStartedActivity() != null) {
			// drops the tabs screen started by the login
		}
		((GridView) home.findViewById(R.id.gv_shouye)).performItemClick(null, position, 0);
		// Null when the click started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	/**
	 * Loads the target class named in the intent's component and sets the activity up with that
	 * intent; the cast is unchecked because Class.forName yields Class<?>. Returning the
	 * controller lets callers drive its lifecycle later, as e10 and e12 do.
	 */
	@SuppressWarnings("unchecked")
	private static ActivityController<Activity> open(Intent i) throws Exception {
		return Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup();
	}

	private static Activity start(Intent i) throws Exception {
		return open(i).get();
	}

	/**
	 * Builds an explicit intent in the app package carrying one string extra, so a test can open a
	 * screen directly instead of going through the home grid.
	 */
	private static Intent to(Class<?> c, String key, String value) {
		return new Intent().setClassName("com.melladex.hsygseller", c.getName()).putExtra(key, value);
	}

	/**
	 * Searches from the decor view so any view in the window is found.
	 */
	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Fails with a ClassCastException when the id is not a TextView.
	 */
	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/**
	 * Gets the fragment for page from the pager's adapter and finds lv_myposts in that fragment's
	 * view, so the fragment's view must already exist.
	 */
	private static XListView tab(Activity a, int pager, int page) {
		ViewPager vp = a.findViewById(pager);
		return ((FragmentPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.lv_myposts);
	}

	/**
	 * Counts data rows only: a list reporting 12 items with one header and one footer gives 10.
	 */
	private static int rows(ListView lv) {
		return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
	}

	/**
	 * Asks the adapter for a new view with no view to reuse, shifted past the headers, so i = 0 is
	 * the first data row. The result is not the view on screen, so tests call row again after each
	 * change to read current data.
	 */
	private static View row(ListView lv, int i) {
		return lv.getAdapter().getView(lv.getHeaderViewsCount() + i, null, lv);
	}

	/**
	 * Linear scan on tv_goods_name where the first match wins; an AssertionError naming the title
	 * fails the test when no row matches.
	 */
	private static int index(ListView lv, String title) {
		for (int i = 0; i < rows(lv); i++) {
			if (title.equals(text(row(lv, i), R.id.tv_goods_name))) {
				return i;
			}
		}
		throw new AssertionError("no row " + title);
	}

	private static View row(ListView lv, String title) {
		return row(lv, index(lv, title));
	}

	/** Clicks the view and returns the dialog it brings up. */
	private static Dialog dialogOf(View v) {
		v.performClick();
		// Runs posted main-thread work so the dialog exists before it is read; if the click showed
		// no dialog, the latest earlier dialog is returned.
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	/**
	 * Months are zero-based as in DatePicker, so passing 11 stores month 12 in e8, and passing 5
	 * stores month 06 in e9.
	 */
	private static void pickDate(Dialog dlg, int year, int month, int day) {
		((DatePicker) dlg.findViewById(R.id.datepicker)).updateDate(year, month, day);
		dlg.findViewById(R.id.btn_confirm).performClick();
	}

	/**
	 * Returns the backend's record itself, so changes a test makes to it, such as e13's new
	 * address, show up in later responses.
	 */
	private JsonObject goods(String id) {
		return backend.find("groupon_goods", "id", id);
	}

	private JsonObject order(String id) {
		return backend.find("groupon_orders", "id", id);
	}

	/**
	 * Types each digit through KEYS, confirms, and expects the result screen to receive the typed
	 * code.
	 */
	@Test
	public void e1CodeTypedOnTheKeypadOpensTheResult() throws Exception {
		Activity a = start(fromHome(0));
		for (char c : "8800300301".toCharArray()) {
			a.findViewById(KEYS[c - '0']).performClick();
		}
		a.findViewById(R.id.btn_confrim).performClick();
		// peek leaves the intent queued, so the next line can still take it.
		waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals(GroupVerityResultActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("8800300301", next.getStringExtra("uncheck_code"));
	}

	/**
	 * Confirming a valid code records it with a trailing semicolon in the order's check_code and
	 * changes the stored status. A second open of the same intent shows the repeat-verification
	 * toast, finishes and hides the confirm button.
	 */
	@Test
	public void e2ConfirmVerifiesTheCodeOnce() throws Exception {
		loginAs("13800000003");
		Intent i = to(GroupVerityResultActivity.class, "uncheck_code", "8800300301");
		Activity a = start(i);
		waitFor(() -> "主题包厢预订".equals(text(a, R.id.tv_goods_name)));
		assertEquals("主题包厢预订", text(a, R.id.tv_goods_name));
		assertEquals("￥299.00", text(a, R.id.tv_good_price));
		a.findViewById(R.id.btn_confirm_verify).performClick();
		waitFor(a::isFinishing);
		assertEquals("验证成功", ShadowToast.getTextOfLatestToast());
		assertEquals("8800300301;", str(order("3003"), "check_code"));
		assertEquals("4", str(order("3003"), "status"));
		Activity again = start(i);
		waitFor(again::isFinishing);
		assertEquals("该验证码已验证过，不能重复验证", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, again.findViewById(R.id.btn_confirm_verify).getVisibility());
	}

	/**
	 * An empty field only shows a prompt toast. An already-used code shows the refusal toast,
	 * starts nothing and leaves the screen open. iv_clear then empties the field.
	 */
	@Test
	public void codeEntryRefusesAnEmptyAndAUsedCode() throws Exception {
		Activity a = start(fromHome(0));
		EditText code = a.findViewById(R.id.et_yanzhengma);
		a.findViewById(R.id.btn_confrim).performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		code.setText("8800300501");
		a.findViewById(R.id.btn_confrim).performClick();
		waitFor(() -> "该验证码已验证过，不能重复验证".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("该验证码已验证过，不能重复验证", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
		a.findViewById(R.id.iv_clear).performClick();
		assertEquals("", code.getText().toString());
	}

	/**
	 * The order screen has three tabs, and each fills its own list, so the wait covers all three
	 * counts.
	 */
	@Test
	public void e3OrderTabsFilterByState() throws Exception {
		Activity a = start(fromHome(1));
		assertEquals("已验证订单", ((TopView) a.findViewById(R.id.topview_yanzheng_yes)).getTv_name().getText().toString());
		assertEquals(3, ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter().getCount());
		XListView all = tab(a, R.id.viewpager, 0), verified = tab(a, R.id.viewpager, 1), open = tab(a, R.id.viewpager, 2);
		waitFor(() -> rows(all) == 10 && rows(verified) == 3 && rows(open) == 4);
		assertEquals(10, rows(all));
		assertEquals(3, rows(verified));
		assertEquals(4, rows(open));
		assertEquals("待确认", text(row(all, 0), R.id.tv_order_status));
		assertEquals("未验证", text(row(open, 1), R.id.tv_order_status));
	}

	/**
	 * Accepting row 0 and refusing row 1 each go through a confirmation dialog whose btn_right
	 * confirms. Each row's shown status and its stored order status must change.
	 */
	@Test
	public void e4AcceptAndCancelFromTheList() throws Exception {
		Activity a = start(fromHome(1));
		XListView all = tab(a, R.id.viewpager, 0);
		waitFor(() -> rows(all) == 10);
		Dialog dlg = dialogOf(row(all, 0).findViewById(R.id.btn_order_agree));
		assertEquals("确定要确认接单吗？", text(dlg.getWindow().getDecorView(), R.id.tv_title));
		dlg.findViewById(R.id.btn_right).performClick();
		waitFor(() -> "已确认".equals(text(row(all, 0), R.id.tv_order_status)));
		assertEquals("已确认", text(row(all, 0), R.id.tv_order_status));
		assertEquals("2", str(order("3001"), "status"));
		assertEquals("确认接单成功", ShadowToast.getTextOfLatestToast());
		dialogOf(row(all, 1).findViewById(R.id.btn_order_refuse)).findViewById(R.id.btn_right).performClick();
		waitFor(() -> "商家已取消".equals(text(row(all, 1), R.id.tv_order_status)));
		assertEquals("商家已取消", text(row(all, 1), R.id.tv_order_status));
		assertEquals("7", str(order("3002"), "status"));
	}

	/**
	 * The fifth row passes its order id as the "id" extra. The detail screen lists three codes and
	 * hides the ll_btn button bar.
	 */
	@Test
	public void e5RowOpensTheOrderDetailWithItsCodes() throws Exception {
		Activity a = start(fromHome(1));
		XListView all = tab(a, R.id.viewpager, 0);
		waitFor(() -> rows(all) == 10);
		row(all, 4).performClick();
		Intent next = shadowOf(a).getNextStartedActivity();
		assertEquals("3005", next.getStringExtra("id"));
		Activity d = start(next);
		waitFor(() -> text(d, R.id.tv_group_order_detail_order_code).contains("T202612003005"));
		assertEquals("有效日期：2027-03-31", text(d, R.id.tv_group_order_detail_date).trim());
		assertEquals("数量：3", text(d, R.id.tv_group_order_detail_number));
		ListView codes = d.findViewById(R.id.lew_yanzhengma);
		assertEquals(3, codes.getAdapter().getCount());
		assertEquals("已验证", text(codes.getAdapter().getView(2, null, codes), R.id.tv_yanzhen_zhuangtai));
		assertEquals(View.GONE, d.findViewById(R.id.ll_btn).getVisibility());
	}

	/**
	 * ll_hotel shows on row 0 but not on row 3. A pending order's detail shows the button bar and
	 * access time.
	 */
	@Test
	public void orderDetailShowsButtonsOnlyWhenPendingHotelTimesAndNoTypeSafely() throws Exception {
		Activity a = start(fromHome(1));
		XListView all = tab(a, R.id.viewpager, 0);
		waitFor(() -> rows(all) == 10);
		View first = row(all, 0);
		assertEquals(View.VISIBLE, first.findViewById(R.id.ll_hotel).getVisibility());
		assertEquals(View.GONE, row(all, 3).findViewById(R.id.ll_hotel).getVisibility());
		Activity d = start(to(GroupbuyOrderDetailsActivityNew.class, "id", "3001"));
		waitFor(() -> d.findViewById(R.id.ll_btn).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, d.findViewById(R.id.ll_btn).getVisibility());
		assertEquals(View.VISIBLE, d.findViewById(R.id.ll_hotel).getVisibility());
		assertEquals("2026-12-20 18:00:00", text(d, R.id.tv_access_time));
		// The field is removed before the screen opens so its request sees a record with no
		// order_type; the screen must still load and keep the buttons hidden.
		order("3003").remove("order_type");
		Activity n = start(to(GroupbuyOrderDetailsActivityNew.class, "id", "3003"));
		waitFor(() -> text(n, R.id.tv_group_order_detail_order_code).contains("T202612003003"));
		assertEquals(View.GONE, n.findViewById(R.id.ll_btn).getVisibility());
	}

	/**
	 * The all tab holds 6 rows, the 4 online plus the 2 offline. An offline row's expiry button is
	 * grey (0xFFE0E0E0) and not clickable.
	 */
	@Test
	public void e6GoodsTabsAllOnlineOffline() throws Exception {
		Activity a = start(fromHome(2));
		XListView all = tab(a, R.id.viewpager, 0), on = tab(a, R.id.viewpager, 1), off = tab(a, R.id.viewpager, 2);
		waitFor(() -> rows(all) == 6 && rows(on) == 4 && rows(off) == 2);
		assertEquals(6, rows(all));
		View r = row(off, "通宵欢唱套餐");
		assertEquals("已下线", text(r, R.id.tv_status));
		assertEquals("设置可用", text(r, R.id.btn_is_not_use));
		assertEquals(0xFFE0E0E0, ((ColorDrawable) r.findViewById(R.id.btn_is_expiry_date).getBackground()).getColor());
		assertFalse(r.findViewById(R.id.btn_is_expiry_date).isClickable());
		assertEquals("设置不可用", text(row(on, "欢唱3小时套餐"), R.id.btn_is_not_use));
	}

	/**
	 * Taking an item offline drops the online list from 4 to 3 and sets on_shelf to "0" in the
	 * backend.
	 */
	@Test
	public void e7TakenOfflineShowsUnderOffline() throws Exception {
		Activity a = start(fromHome(2));
		XListView on = tab(a, R.id.viewpager, 1), off = tab(a, R.id.viewpager, 2);
		waitFor(() -> rows(on) == 4 && rows(off) == 2);
		Dialog dlg = dialogOf(row(on, "欢唱3小时套餐").findViewById(R.id.btn_is_not_use));
		assertEquals("确定要下线该商品吗？", text(dlg.getWindow().getDecorView(), R.id.tv_title));
		dlg.findViewById(R.id.btn_right).performClick();
		waitFor(() -> rows(on) == 3);
		assertEquals(3, rows(on));
		assertEquals("商品下架成功", ShadowToast.getTextOfLatestToast());
		assertEquals("0", str(goods("3101"), "on_shelf"));
		((XListView.IXListViewListener) ((FragmentPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter()).getItem(2)).onRefresh();
		// The offline list reaches 3 only after its fragment is refreshed by the onRefresh call
		// just before, made by casting the fragment to IXListViewListener.
		waitFor(() -> rows(off) == 3);
		assertEquals(3, rows(off));
		assertEquals("已下线", text(row(off, "欢唱3小时套餐"), R.id.tv_status));
	}

	/**
	 * Putting an item online opens a confirmation dialog and then a date dialog; the stored expiry
	 * keeps the picked day with 23:59:00 appended.
	 */
	@Test
	public void e8PutOnlineWithAnExpiryDate() throws Exception {
		Activity a = start(fromHome(2));
		XListView off = tab(a, R.id.viewpager, 2);
		waitFor(() -> rows(off) == 2);
		dialogOf(row(off, "通宵欢唱套餐").findViewById(R.id.btn_is_not_use)).findViewById(R.id.btn_right).performClick();
		// Lets the date dialog appear before getLatestDialog reads it; without this the
		// confirmation dialog would be returned.
		shadowOf(Looper.getMainLooper()).idle();
		pickDate(ShadowDialog.getLatestDialog(), 2099, 11, 31);
		waitFor(() -> rows(off) == 1);
		assertEquals(1, rows(off));
		assertEquals("商品上线成功", ShadowToast.getTextOfLatestToast());
		assertEquals("1", str(goods("3103"), "on_shelf"));
		assertEquals("2099-12-31 23:59:00", str(goods("3103"), "expiry_date"));
	}

	@Test
	public void e9ChangeTheExpiryDate() throws Exception {
		Activity a = start(fromHome(2));
		XListView on = tab(a, R.id.viewpager, 1);
		waitFor(() -> rows(on) == 4);
		pickDate(dialogOf(row(on, "双人欢唱套餐").findViewById(R.id.btn_is_expiry_date)), 2099, 5, 30);
		waitFor(() -> "2099-06-30 23:59:00".equals(text(row(on, "双人欢唱套餐"), R.id.tv_end_time)));
		assertEquals("2099-06-30 23:59:00", text(row(on, "双人欢唱套餐"), R.id.tv_end_time));
		assertEquals("有效日期修改成功", ShadowToast.getTextOfLatestToast());
		assertEquals("2099-06-30 23:59:00", str(goods("3102"), "expiry_date"));
	}

	/**
	 * settle lets any pending work finish, so the unchanged stored expiry shows that nothing was
	 * sent for the past date.
	 */
	@Test
	public void pastExpiryDateIsRefusedAndTheDialogStays() throws Exception {
		Activity a = start(fromHome(2));
		XListView on = tab(a, R.id.viewpager, 1);
		waitFor(() -> rows(on) == 4);
		Dialog dlg = dialogOf(row(on, "双人欢唱套餐").findViewById(R.id.btn_is_expiry_date));
		pickDate(dlg, 2000, 0, 1);
		settle();
		assertEquals("选择日期不能小于当前日期", ShadowToast.getTextOfLatestToast());
		assertTrue(dlg.isShowing());
		assertEquals("2027-03-31 23:59:00", str(goods("3102"), "expiry_date"));
	}

	/**
	 * The controller is kept so the list activity can be cycled back to resumed after the calendar
	 * screen finishes. Only after that cycle does the test expect the chosen dates in the backend.
	 */
	@Test
	public void e10AppointmentDatesFromTheCalendarReachTheServerAndCanBeTurnedOff() throws Exception {
		ActivityController<Activity> c = open(fromHome(2));
		XListView all = tab(c.get(), R.id.viewpager, 0);
		waitFor(() -> rows(all) == 6);
		View r = row(all, "豪华包厢夜场");
		assertEquals("设置可预约", text(r, R.id.btn_is_or_not_appointment));
		r.findViewById(R.id.btn_is_or_not_appointment).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Activity cal = start(shadowOf(c.get()).getNextStartedActivity());
		((DatePicker) cal.findViewById(R.id.dp_date_in)).updateDate(2099, 0, 1);
		((DatePicker) cal.findViewById(R.id.dp_date_out)).updateDate(2099, 0, 10);
		// Months are zero-based here too, so 0 gives -01- in the stored times; the start is stored
		// at 12:00:00 and the end at 23:59:00.
		cal.findViewById(R.id.btn_calendar_confirm).performClick();
		assertTrue(cal.isFinishing());
		// Runs the list activity from pause back to resume, the same steps as returning from the
		// calendar screen.
		c.pause().stop().restart().start().resume();
		waitFor(() -> "1".equals(str(goods("3105"), "is_appointment")));
		assertEquals("2099-01-01 12:00:00", str(goods("3105"), "appointmen_start_time"));
		assertEquals("2099-01-10 23:59:00", str(goods("3105"), "appointmen_end_time"));
		waitFor(() -> "2099.01.01-2099.01.10".equals(text(row(all, "豪华包厢夜场"), R.id.tv_appointment_time)));
		assertEquals("2099.01.01-2099.01.10", text(row(all, "豪华包厢夜场"), R.id.tv_appointment_time));
		View booked = row(all, "主题包厢预订");
		assertEquals("2026.12.20-2027.01.31", text(booked, R.id.tv_appointment_time));
		// Turning appointments off needs no dialog; one click sets is_appointment to "0".
		booked.findViewById(R.id.btn_is_or_not_appointment).performClick();
		waitFor(() -> "0".equals(str(goods("3104"), "is_appointment")));
		waitFor(() -> "设置可预约".equals(text(row(all, "主题包厢预订"), R.id.btn_is_or_not_appointment)));
		// Passes the old row as the view to reuse, to check that the adapter clears the date range
		// text rather than keeping the stale one.
		View recycled = all.getAdapter().getView(all.getHeaderViewsCount() + index(all, "主题包厢预订"), booked, all);
		assertEquals("设置可预约", text(recycled, R.id.btn_is_or_not_appointment));
		assertEquals("", text(recycled, R.id.tv_appointment_time));
	}

	/**
	 * The detail price has one decimal here, while the verification screen in e2 shows two.
	 */
	@Test
	public void e11GoodsDetailFromTheList() throws Exception {
		Activity a = start(fromHome(2));
		XListView all = tab(a, R.id.viewpager, 0);
		waitFor(() -> rows(all) == 6);
		row(all, "主题包厢预订").performClick();
		Activity d = start(shadowOf(a).getNextStartedActivity());
		ImageView logo = d.findViewById(R.id.iv_home_top_vp);
		waitFor(() -> "￥299.0".equals(text(d, R.id.tv_price)) && ((LinearLayout) d.findViewById(R.id.lay_comments)).getChildCount() == 1);
		assertEquals("￥299.0", text(d, R.id.tv_price));
		assertEquals(1, ((LinearLayout) d.findViewById(R.id.lay_comments)).getChildCount());
		assertEquals("欢乐KTV", text(d, R.id.tv_home_top_shop_name));
		assertEquals("1人评论", text(d, R.id.tv_comment_count));
		assertEquals(View.VISIBLE, d.findViewById(R.id.lay_hotel_yuyue).getVisibility());
		assertEquals(4, ((GridView) d.findViewById(R.id.gv_facility)).getAdapter().getCount());
		// getCreatedFromResId returns -1 for a drawable not built from a resource, so the logo was
		// replaced by a loaded image rather than the no_logo placeholder.
		waitFor(() -> shadowOf(logo.getDrawable()).getCreatedFromResId() != R.drawable.no_logo);
		assertEquals(-1, shadowOf(logo.getDrawable()).getCreatedFromResId());
	}

	/**
	 * The detail screen loads its 4 comments first, and only then are 10 more comments inserted.
	 * The full list then totals 14 and shows its first page of 10 until load-more brings in the
	 * rest.
	 */
	@Test
	public void e12CommentsInTwoTabs() throws Exception {
		loginAs("13800000003");
		Activity d = start(to(GroupGoodsDetailInfoActivity.class, "groupbuygoodsid", "3101"));
		waitFor(() -> ((LinearLayout) d.findViewById(R.id.lay_comments)).getChildCount() == 4);
		// Each copy of comment 2 gets a different create_time by the digit n from 0 to 9.
		for (int n = 0; n < 10; n++) {
			JsonObject comment = backend.find("groupon_comments", "id", "2").deepCopy();
			comment.addProperty("create_time", "2026-10-1" + n + " 10:00:00");
			backend.insert("groupon_comments", comment);
		}
		d.findViewById(R.id.lay_comments_jinru).performClick();
		ActivityController<Activity> c = open(shadowOf(d).getNextStartedActivity());
		XListView all = tab(c.get(), R.id.pvr_user_pager, 0), pics = tab(c.get(), R.id.pvr_user_pager, 1);
		waitFor(() -> rows(all) == 10 && rows(pics) == 2);
		assertEquals(2, rows(pics));
		MyTitleViewTop title = c.get().findViewById(R.id.top_title);
		assertEquals("评价(14)", title.top_view1.getTv_name().getText().toString());
		assertEquals("晒图(2)", title.top_view2.getTv_name().getText().toString());
		((XListView.IXListViewListener) ((FragmentPagerAdapter) ((ViewPager) c.get().findViewById(R.id.pvr_user_pager)).getAdapter()).getItem(0)).onLoadMore();
		waitFor(() -> rows(all) == 14);
		assertEquals(14, rows(all));
		// Cycling the lifecycle reloads from the first page, so the list falls back to 10; settle
		// before the last assert makes sure no later load adds rows.
		c.pause().stop().restart().start().resume();
		waitFor(() -> rows(all) == 10);
		settle();
		assertEquals(10, rows(all));
	}

	/**
	 * The intent is taken before the address changes and started after. Name and hours read at
	 * once, but the address matches only after waiting, so the screen requests fresh shop data
	 * when it opens.
	 */
	@Test
	public void e13ShopInfoIsRefreshedFromTheServer() throws Exception {
		Intent i = fromHome(3);
		backend.find("groupon_shops", "id", "301").addProperty("address", "经三路5号");
		Activity a = start(i);
		assertEquals("欢乐KTV", text(a, R.id.tv_account_name));
		assertEquals("10:00-24:00", text(a, R.id.tv_yingye_time));
		waitFor(() -> "经三路5号".equals(text(a, R.id.tv_address)));
		assertEquals("经三路5号", text(a, R.id.tv_address));
	}

	/**
	 * Built with no intent and no login; the left title button finishes the screen.
	 */
	@Test
	public void e14ShopEditScreenRunsAndGoesBack() throws Exception {
		Activity a = Robolectric.buildActivity(GroupSellerXiugaiActivity.class).setup().get();
		assertEquals("修改设置", text(a, R.id.tv_title));
		a.findViewById(R.id.ib_title_left).performClick();
		assertTrue(a.isFinishing());
	}
}
