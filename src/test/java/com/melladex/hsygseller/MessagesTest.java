/*
 * Robolectric tests of the message list and of custom push messages. The list tests read an
 * XListView through helpers that skip its header and footer rows, tap rows, and check the intent
 * each row starts. They also page further with the footer and refresh with a synthetic pull-down
 * drag. The push tests send the custom-message broadcast and compare the notifications before and
 * after to find the one just posted. They then read its content intent to see which screen a tap
 * would open. The push switch on MoreActivity decides whether a notification appears at all.
 */
package com.melladex.hsygseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melladex.hsygseller.activity.MoreActivity;
import com.melladex.hsygseller.activity.TabsActivity;
import com.melladex.hsygseller.activity.account.MessageListActivity;
import com.melladex.hsygseller.activity.erqi.toshoppay.ToShopPayOrderListActivity;
import com.melladex.hsygseller.activity.goods.order.GoodsOrderDetailsActivity;
import com.melladex.hsygseller.activity.goods.tuikuan.GoodsRefundOrderDetailsActivity;
import com.melladex.hsygseller.activity.group.order.GroupbuyOrderDetailsActivityNew;
import com.melladex.hsygseller.activity.takeout.order.FoodOrderDetailActivity;
import com.melladex.hsygseller.widget.XListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.Backend;
import cn.jpush.android.api.JPushInterface;

public class MessagesTest extends AppTestBase {
	private static int rows(XListView list) {
		// The adapter count includes XListView's header and footer views, so both are subtracted
		// to count data rows.
		return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private static View row(XListView list, int i) {
		// Data row i sits after the header views, so the index is shifted before getView builds a
		// fresh row.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	/** Taps row i and returns the screen it opens. */
	private static Intent open(MessageListActivity a, XListView list, int i) {
		row(list, i).performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	/** Logs in as the merchant, opens the message list and taps row i. */
	private static Intent openFor(String phone, int i) throws InterruptedException {
		loginAs(phone);
		MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		XListView list = a.findViewById(R.id.lv_myposts);
		// The list loads asynchronously; row i must exist before it can be tapped.
		waitFor(() -> rows(list) > i);
		return open(a, list, i);
	}

	/**
	 * A null key checks only the target screen, as used for messages that open the tabs.
	 */
	private static void assertOpens(Intent open, Class<?> screen, String key, String id) {
		assertEquals(screen.getName(), open.getComponent().getClassName());
		if (key != null) {
			assertEquals(id, open.getStringExtra(key));
		}
	}

	private static void pullDown(View v) {
		// Drags from y = 100 down to 500: fourteen moves at y = 110, 140, …, 500, each timestamped
		// t + y, and then the release at t + 600.
		long t = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
		for (int y = 110; y <= 500; y += 30) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 500, 0));
	}

	@Test
	public void a5_messagesPageRefreshAndOpenTheirScreenMarkedRead() throws Exception {
		loginAs("13800000001");
		ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class).setup();
		MessageListActivity a = c.get();
		XListView list = a.findViewById(R.id.lv_myposts);
		// The first page holds 10 messages. Tapping the footer hint loads 2 more, and the hint
		// hides because nothing is left.
		waitFor(() -> rows(list) == 10);
		TextView more = a.findViewById(R.id.xlistview_footer_hint);
		more.performClick();
		waitFor(() -> rows(list) == 12);
		assertEquals(View.GONE, more.getVisibility());

		// An unread message shows black text. Opening it marks message 2 read on the server, and
		// after resume the reloaded first page shows that row in gray.
		assertEquals(Color.BLACK, ((TextView) row(list, 1).findViewById(R.id.tv_miaoshu)).getCurrentTextColor());
		assertOpens(open(a, list, 1), GoodsOrderDetailsActivity.class, "id", "1001");
		waitFor(() -> Backend.str(backend.find("messages", "id", "2"), "is_read").equals("true"));
		c.pause().resume();
		waitFor(() -> rows(list) == 10);
		settle();
		assertEquals(10, rows(list));
		assertEquals(Color.parseColor("#808080"), ((TextView) row(list, 1).findViewById(R.id.tv_miaoshu)).getCurrentTextColor());

		// A new unread message for shop 101 is inserted directly, and the pull-down refresh must
		// bring it to the top row.
		JsonObject m = new JsonObject();
		m.addProperty("shop_id", "101");
		m.addProperty("type", "2");
		m.addProperty("push_type", 2);
		m.addProperty("content", "刚刚下的订单");
		m.addProperty("create_time", "2026-03-09 08:00:00");
		m.addProperty("is_read", false);
		backend.insert("messages", m);
		pullDown(list);
		waitFor(() -> "刚刚下的订单".equals(((TextView) row(list, 0).findViewById(R.id.tv_miaoshu)).getText().toString()));
		assertEquals("刚刚下的订单", ((TextView) row(list, 0).findViewById(R.id.tv_miaoshu)).getText().toString());
	}

	@Test
	public void a5_eachPushTypeOpensItsScreenAndAnEmptyListSaysSo() throws Exception {
		loginAs("13800000001");
		MessageListActivity a = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		XListView list = a.findViewById(R.id.lv_myposts);
		waitFor(() -> rows(list) == 10);
		// Account 1's seeded rows cover one push type per position: refund, a message that opens
		// the tabs, a goods order, and a pay-at-shop list.
		assertOpens(open(a, list, 0), GoodsRefundOrderDetailsActivity.class, "refundorderid", "1");
		assertOpens(open(a, list, 2), TabsActivity.class, null, null);
		assertOpens(open(a, list, 3), GoodsOrderDetailsActivity.class, "id", "1002");
		assertOpens(open(a, list, 4), ToShopPayOrderListActivity.class, "id", "2");
		// The takeout and group-buy accounts open their own order detail screens with the order id
		// under their own extra key.
		assertOpens(openFor("13800000002", 0), FoodOrderDetailActivity.class, "order_id", "2001");
		assertOpens(openFor("13800000003", 1), GroupbuyOrderDetailsActivityNew.class, "id", "3001");

		loginAs("13800000004");
		MessageListActivity empty = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		TextView none = empty.findViewById(R.id.list_no_data_tv);
		waitFor(() -> "暂无消息".equals(none.getText().toString()));
		assertEquals(View.VISIBLE, empty.findViewById(R.id.list_no_data_lay).getVisibility());
		assertEquals(View.GONE, empty.findViewById(R.id.lv_myposts).getVisibility());

		loginAs("13800000006");
		MessageListActivity noType = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		// Account 6's messages are only checked for leaving no progress dialog showing on this
		// screen.
		settle();
		assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == noType));
	}

	private static List<Notification> shown() {
		return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
	}

	/** Sends the push stand-in's custom-message broadcast and returns the notification it posted, or null. */
	private static Notification push(String title, String body, String extras) {
		// The notifications shown before the broadcast are recorded. After the main looper runs
		// the receiver they are removed from the new list, so only the notification this push
		// added remains, or null when none was posted.
		List<Notification> before = shown();
		Intent i = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
		i.putExtra(JPushInterface.EXTRA_TITLE, title);
		i.putExtra(JPushInterface.EXTRA_MESSAGE, body);
		i.putExtra(JPushInterface.EXTRA_EXTRA, extras);
		RuntimeEnvironment.getApplication().sendBroadcast(i);
		shadowOf(Looper.getMainLooper()).idle();
		List<Notification> added = new ArrayList<Notification>(shown());
		added.removeAll(before);
		return added.isEmpty() ? null : added.get(0);
	}

	private static Intent opens(Notification n) {
		// The pending intent's saved intent is the screen a tap on the notification would open.
		return shadowOf(n.contentIntent).getSavedIntent();
	}

	@Test
	public void a6_customPushPostsANotificationThatOpensItsOrder() throws Exception {
		Notification n = push("新订单", "您有一个外卖新订单", "{\"type\":5,\"id\":\"2001\"}");
		assertEquals("新订单", shadowOf(n).getContentTitle());
		assertEquals("您有一个外卖新订单", shadowOf(n).getContentText());
		// The notification is auto-cancel, so a tap dismisses it.
		assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertOpens(opens(n), FoodOrderDetailActivity.class, "order_id", "2001");
	}

	@Test
	public void a6_pushTypesAndBadExtrasAndTheSwitch() throws Exception {
		// Extras type 8 opens group-buy, 3 a refund, 18 the pay-at-shop list and 4 a goods order,
		// each with the id from the extras.
		assertOpens(opens(push("t", "b", "{\"type\":8,\"id\":\"3001\"}")), GroupbuyOrderDetailsActivityNew.class, "id", "3001");
		assertOpens(opens(push("t", "b", "{\"type\":3,\"id\":\"1\"}")), GoodsRefundOrderDetailsActivity.class, "refundorderid", "1");
		assertOpens(opens(push("t", "b", "{\"type\":18,\"id\":\"2\"}")), ToShopPayOrderListActivity.class, "id", "2");
		assertOpens(opens(push("t", "b", "{\"type\":4,\"id\":\"1002\"}")), GoodsOrderDetailsActivity.class, "id", "1002");
		// With no title, the body becomes the title. Extras that are not JSON open the tabs.
		Notification plain = push(null, "系统维护通知", "not json");
		assertEquals("系统维护通知", shadowOf(plain).getContentTitle());
		assertOpens(opens(plain), TabsActivity.class, null, null);

		MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
		// The first click turns pushes off, so no notification is posted. The second click turns
		// them back on, and the same push is posted.
		more.findViewById(R.id.iv_msg_push).performClick();
		assertEquals(null, push("t", "b", "{\"type\":1,\"id\":\"\"}"));
		more.findViewById(R.id.iv_msg_push).performClick();
		assertOpens(opens(push("t", "b", "{\"type\":1,\"id\":\"\"}")), TabsActivity.class, null, null);
	}
}
